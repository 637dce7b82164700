/*
 * Static settings shared across screens: the folder where generated codes are saved, the two
 * one-shot ad flags, and the store and policy links.
 */
package config;

import android.os.Environment;

import java.io.File;

public final class AppLinks {
    /**
     * Resolved once when the class loads, as a "QR Codes" subfolder of the shared Pictures
     * directory; only the path is built here, not the folder.
     */
    public static final String saveFolderPath = new File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "QR Codes").getPath();
    /** The interstitial shows once, on the first scan screen. */
    public static boolean shouldShow = true;
    /** The app-open ad shows once, on the first text-to-speech screen. */
    public static boolean showAdOnLaunch = true;
    /**
     * The app's package name is appended to form a store page link.
     */
    public static final String playStoreUrl = "https://play.google.com/store/apps/details?id=";
    /** The real page is unknown. */
    public static final String privacyPolicyUrl = "https://example.com/privacy-policy";
}
