/*
 * Routes every home-screen button through open(), which picks the target screen from the clicked
 * view's id. Both scan buttons open ScanImageActivity, and only the "QrBarCodeScanner" extra tells
 * the code scan apart from text recognition. Also offers a check of whether ads should show, read
 * from the "settings" preferences.
 */
package com.fensaren.imagetotextconverter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.fensaren.imagetotextconverter.Activities.QrBarCodeGeneratorActivity;
import com.fensaren.imagetotextconverter.Activities.ScanImageActivity;
import com.fensaren.imagetotextconverter.Activities.SettingActivity;
import com.fensaren.imagetotextconverter.Activities.TextToSpeech;

import app.adapter.BaseActivity;

/**
 * Home screen: one button per job. The generator buttons pass their own text as "generatorName".
 */
public class MainActivity extends BaseActivity {
    public static final String PREFERENCES = "settings";
    /** Set only by an ad-removal purchase; the app has no billing, so nothing here sets it. */
    public static final String ADS_REMOVED = "adsRemoved";

    /**
     * Ads show unless ADS_REMOVED is stored as true; an absent key reads as false, so a fresh
     * install shows ads.
     */
    public static boolean shouldShowAds(Context context) {
        return !context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean(ADS_REMOVED, false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    /**
     * Public with a single View parameter, the signature a layout's onClick attribute needs.
     */
    public void open(View view) {
        Intent intent;
        int id = view.getId();
        if (id == R.id.scanText) {
            intent = new Intent(this, ScanImageActivity.class);
        } else if (id == R.id.scanCode) {
            intent = new Intent(this, ScanImageActivity.class);
            // The value repeats the key.
            intent.putExtra("QrBarCodeScanner", "QrBarCodeScanner");
        } else if (id == R.id.textToSpeech) {
            intent = new Intent(this, TextToSpeech.class);
        } else if (id == R.id.settings) {
            intent = new Intent(this, SettingActivity.class);
        } else {
            intent = new Intent(this, QrBarCodeGeneratorActivity.class);
            // The button's displayed label becomes the generator name, so the name follows
            // whatever text the button shows.
            intent.putExtra("generatorName", ((Button) view).getText().toString());
        }
        startActivity(intent);
    }
}
