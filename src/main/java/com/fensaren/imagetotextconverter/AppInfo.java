/*
 * Fills a single text view with the app's label and its installed version name.
 */
package com.fensaren.imagetotextconverter;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import app.adapter.BaseActivity;

/**
 * Shows the app's name and version.
 */
public class AppInfo extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_info);
        String version;
        try {
            // Flags 0 ask for no extra package data; only versionName is read.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, the second line reads "Version " with nothing after it.
            version = "";
        }
        ((TextView) findViewById(R.id.info)).setText(getString(R.string.app_name) + "\nVersion " + version);
    }
}
