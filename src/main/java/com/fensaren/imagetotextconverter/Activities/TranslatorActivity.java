/*
 * A screen with no UI: it passes the "TranstaleText" extra, through a chooser, to any app that
 * handles ACTION_TRANSLATE and then finishes at once.
 */
package com.fensaren.imagetotextconverter.Activities;

import android.content.Intent;
import android.os.Bundle;

import app.adapter.BaseActivity;

/**
 * Hands the text to the system's translate action.
 */
public class TranslatorActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent translate = new Intent(Intent.ACTION_TRANSLATE);
        translate.putExtra(Intent.EXTRA_TEXT, getIntent().getStringExtra("TranstaleText"));
        // A missing extra leaves EXTRA_TEXT null, so the chosen app gets no text.
        startActivity(Intent.createChooser(translate, "Translate with"));
        finish();
    }
}
