/*
 * Shows no layout: stores the package name in a static field, loads both full-screen ads before
 * the home screen opens, then finishes so that Back from the home screen leaves the app.
 */
package com.fensaren.imagetotextconverter;

import android.content.Intent;
import android.os.Bundle;

import app.adapter.BaseActivity;

/**
 * Launcher: records the package name for the store links, loads the one-time full-screen ads
 * (shown by the first scan and text-to-speech screens) and opens the home screen.
 */
public class SplashScreen extends BaseActivity {
    public static String packageName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored statically so later screens can read it without a context.
        packageName = getPackageName();
        MyApplication.loadInterstitial(this);
        MyApplication.loadAppOpenAd(this);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
