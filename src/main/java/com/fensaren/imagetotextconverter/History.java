/*
 * Reads the saved history list from Paper and shows only each entry's text, one row per entry, in
 * stored order.
 */
package com.fensaren.imagetotextconverter;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.adapter.BaseActivity;
import io.paperdb.Paper;
import model.HistoryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the text of every scan saved under Paper's "history".
 */
public class History extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history);
        // Paper needs a context before book() can be used.
        Paper.init(this);
        // With nothing saved yet, the empty default list comes back and the list view shows no
        // rows.
        List<HistoryItem> history = Paper.book().read("history", new ArrayList<>());
        List<String> texts = new ArrayList<>();
        for (HistoryItem item : history) {
            texts.add(item.text);
        }
        ((ListView) findViewById(R.id.list)).setAdapter(new ArrayAdapter<>(this, R.layout.list_item, texts));
    }
}
