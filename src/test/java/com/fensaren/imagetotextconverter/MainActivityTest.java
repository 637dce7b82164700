/*
 * Checks that the launcher screen starts home, and that each home button starts the right screen
 * with the right extra. tap builds a fresh home screen for every button, taps it by its label
 * through AppFlow and returns the intent it started. The next screen is never built, so only
 * intents are compared.
 */
package com.fensaren.imagetotextconverter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fensaren.imagetotextconverter.Activities.QrBarCodeGeneratorActivity;
import com.fensaren.imagetotextconverter.Activities.ScanImageActivity;
import com.fensaren.imagetotextconverter.Activities.SettingActivity;
import com.fensaren.imagetotextconverter.Activities.TextToSpeech;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * A new home screen per call keeps its started list empty, so the returned intent is the one
     * this tap produced. A label that starts nothing gives null, and the caller then fails on
     * getComponent.
     */
    private static Intent tap(String button) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppFlow.tap(home, button);
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void launcherOpensHome() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals("com.fensaren.imagetotextconverter", SplashScreen.packageName);
    }

    @Test
    public void eachButtonOpensItsScreen() {
        // Both scan buttons open the same screen, and only the QrBarCodeScanner extra tells them
        // apart: it is absent for text and equal to its own key for codes.
        Intent scanText = tap("Scan Text");
        assertEquals(ScanImageActivity.class.getName(), scanText.getComponent().getClassName());
        assertEquals(null, scanText.getStringExtra("QrBarCodeScanner"));
        Intent scanCode = tap("Scan QR / Bar Code");
        assertEquals(ScanImageActivity.class.getName(), scanCode.getComponent().getClassName());
        assertEquals("QrBarCodeScanner", scanCode.getStringExtra("QrBarCodeScanner"));
        // Each of the eight generator labels must open the generator screen with that exact label
        // as its generatorName extra; for example, "Wifi QR" gives generatorName "Wifi QR".
        for (String generator : new String[]{"Location QR", "SMS QR", "URL QR", "Bar Code", "Wifi QR", "Product QR",
                "E-mail QR", "Contact QR"}) {
            Intent intent = tap(generator);
            assertEquals(QrBarCodeGeneratorActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(generator, intent.getStringExtra("generatorName"));
        }
        assertEquals(TextToSpeech.class.getName(), tap("Text to Speech").getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(), tap("Settings").getComponent().getClassName());
    }
}
