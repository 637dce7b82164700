/*
 * Drives screens by hand for the tests. fromHome builds the launcher's splash screen, follows it
 * to home, taps a button found by its text and follows again. follow turns the last intent a
 * screen started into a built activity, while tap and find search the view tree depth first for a
 * TextView whose text matches. imageFile saves a bitmap so a test can hand it over as a file Uri.
 * Each follow consumes the started intent it reads, so calls must come in the order the screens
 * started things.
 */
package com.fensaren.imagetotextconverter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Walks the app as a user does: taps a view by its text and opens the screen it started.
 */
public final class AppFlow {

    /** Starts the app at its launcher, taps the home screen's button with this text and opens the screen it starts. */
    public static <T extends Activity> T fromHome(String button) {
        // The splash screen must have started home. If it started anything else, this assignment
        // fails with a ClassCastException.
        MainActivity home = follow(Robolectric.buildActivity(SplashScreen.class).setup().get());
        tap(home, button);
        return follow(home);
    }

    /** Opens the activity that from started last, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) {
        // Taking the intent removes it from the screen's list. If nothing was started, it is null
        // and the next line throws a NullPointerException.
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // The intent is passed on so that its extras reach the new activity, and setup runs
            // the screen through create, start and resume. The cast to T is unchecked, so a wrong
            // type shows up only where the caller assigns the result.
            return (T) Robolectric.buildActivity(screen, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("No view shows " + text);
        }
        view.performClick();
    }

    /**
     * The search goes depth first in child order, so when two views show the same text the first
     * one in the tree wins. The match is exact and case-sensitive, with no trimming, and Buttons
     * count because they are TextViews.
     */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Writes the bitmap as a PNG file and returns its Uri, as a gallery would hand it over. */
    public static Uri imageFile(Bitmap bitmap) throws IOException {
        // The file goes in the app's cache folder under a unique temporary name, so repeated calls
        // never overwrite each other. PNG is lossless, so the quality value of 100 has no effect.
        File file = File.createTempFile("image", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }
}
