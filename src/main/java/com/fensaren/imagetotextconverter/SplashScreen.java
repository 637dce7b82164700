package com.fensaren.imagetotextconverter;

import android.content.Intent;
import android.os.Bundle;

import app.adapter.BaseActivity;

/**
 * Launcher: records the package name for the store links and opens the home screen.
 */
public class SplashScreen extends BaseActivity {
    public static String packageName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        packageName = getPackageName();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
