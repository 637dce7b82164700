/*
 * Initialises ComponentContext once when the process starts and keeps the ad objects in static
 * fields that every screen shares. The load methods create an ad object; the show methods display
 * the held one and then clear its field, so each loaded full-screen ad is shown once.
 */
package com.fensaren.imagetotextconverter;

import android.app.Activity;
import android.app.Application;

import ads.NativeAdContent;
import common.ComponentContext;

/**
 * Starts the ML Kit component registry and keeps the ads loaded through the ads stand-in.
 */
public class MyApplication extends Application {
    public static NativeAdContent nativeAd;
    public static Object interstitialAd, appOpenAd;

    @Override
    public void onCreate() {
        super.onCreate();
        ComponentContext.init(this);
    }

    public static void loadNativeAd(Activity activity) {
        // The activity argument is not used; each call replaces the ad held before.
        nativeAd = new NativeAdContent("Ad");
    }

    public static void loadInterstitial(Activity activity) {
        interstitialAd = new NativeAdContent("Interstitial ad");
    }

    public static void loadAppOpenAd(Activity activity) {
        appOpenAd = new NativeAdContent("App open ad");
    }

    public static void showInterstitial(Activity activity) {
        ((NativeAdContent) interstitialAd).show(activity);
        // Cleared after showing, so the same ad object is never shown again.
        interstitialAd = null;
    }

    public static void showAppOpenAd(Activity activity) {
        ((NativeAdContent) appOpenAd).show(activity);
        appOpenAd = null;
    }
}
