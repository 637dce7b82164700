/*
 * Runs the app from the launch intent the package manager reports, prints the home screen's
 * buttons and saves a picture of that screen; it asserts nothing. The splash screen is built with
 * that intent, and the intent it starts is turned into the home activity by class name. The home
 * window's decor view is then walked for Button views and drawn into a bitmap of its own size,
 * which needs native graphics mode to hold real pixels.
 */
package com.fensaren.imagetotextconverter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as its launcher does: `mvn -q test -Dtest=StartApp`. Prints the home screen's
 * buttons and draws the screen to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The launch intent is the one the app's manifest gives Robolectric, so the splash screen
        // starts exactly as the launcher would start it.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(SplashScreen.class, launcher).setup().get();
        Intent home = shadowOf(splash).getNextStartedActivity();
        // Home is built from whatever class the splash screen started, looked up by name, and it
        // receives that same intent with its extras.
        Activity main = Robolectric.buildActivity(Class.forName(home.getComponent().getClassName())
                .asSubclass(Activity.class), home).setup().get();
        View screen = main.getWindow().getDecorView();
        System.out.println("Home screen (" + main.getClass().getSimpleName() + ") buttons:");
        printButtons(screen);
        // The bitmap takes the decor view's laid-out size. A zero width or height, as before
        // layout, would make createBitmap throw an IllegalArgumentException.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory, so a target folder must already exist
        // there, as it does under Maven; otherwise opening the stream fails.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the home screen: target/start.png");
    }

    /**
     * Only Button views are printed; other TextViews that act as buttons are skipped.
     */
    private static void printButtons(View view) {
        if (view instanceof Button) {
            System.out.println("  [" + ((Button) view).getText() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printButtons(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
