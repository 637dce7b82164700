/*
 * Exercises the Settings and Text to Speech screens under Robolectric, reaching each one through
 * AppFlow from the home screen as a user would. The Settings test taps each row through tapRow and
 * checks the intent that tap started. It then follows one row into a built AppInfo screen and
 * reopens Settings after writing the ads-removed preference. The speech test drives the screen's
 * engine through its Robolectric shadow, calls the init listener by hand and answers the voice
 * request with a canned result. Both tests set static app fields first, because those outlive a
 * single screen.
 */
package com.fensaren.imagetotextconverter.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.TextView;

import com.fensaren.imagetotextconverter.AppFlow;
import com.fensaren.imagetotextconverter.AppInfo;
import com.fensaren.imagetotextconverter.History;
import com.fensaren.imagetotextconverter.MainActivity;
import com.fensaren.imagetotextconverter.MyApplication;
import com.fensaren.imagetotextconverter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import config.AppLinks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndSpeechTest {

    /**
     * Clicks the row, then pops the next intent that the Settings screen started. Each call
     * removes the intent it returns, so one tap's intent never answers for a later tap, and null
     * means the tap started nothing. The row arrives as Object and is cast, so any binding field
     * can be passed in.
     */
    private static Intent tapRow(SettingActivity settings, Object row) {
        ((View) row).performClick();
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void settingsRowsOpenTheirIntents() {
        // The native ad is static app state, so it is cleared here rather than left to whatever an
        // earlier test put there. With it cleared, the screen is expected to show a plain "Ad"
        // label, which is checked just below.
        MyApplication.nativeAd = null;
        AppFlow.fromHome("Settings");
        SettingActivity settings = AppFlow.fromHome("Settings");
        assertNotNull(AppFlow.find((View) settings.binding.f, "Ad"));
        // The same store address is expected both at the end of the shared text and as the data of
        // a view intent that another row starts.
        String storeLink = "https://play.google.com/store/apps/details?id=com.fensaren.imagetotextconverter";
        assertNull(tapRow(settings, settings.binding.l));
        assertEquals(History.class.getName(), tapRow(settings, settings.binding.c).getComponent().getClassName());
        // This row starts a chooser, so the real send intent is unwrapped from the chooser's
        // EXTRA_INTENT extra before its text and subject are read.
        Intent share = tapRow(settings, settings.binding.k).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(storeLink));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(share.getStringExtra(Intent.EXTRA_SUBJECT)));
        assertEquals(storeLink, tapRow(settings, settings.binding.h).getDataString());
        assertEquals("https://example.com/privacy-policy", tapRow(settings, settings.binding.g).getDataString());
        ((View) settings.binding.b).performClick();
        Activity appInfo = AppFlow.follow(settings);
        assertTrue(appInfo instanceof AppInfo);
        assertEquals("Image to Text Converter\nVersion 1.0", ((TextView) appInfo.findViewById(R.id.info)).getText().toString());
        ((View) settings.binding.d).performClick();
        assertTrue(settings.isFinishing());

        // commit writes the flag before it returns. A fresh Settings screen is then built through
        // home, so it starts with the flag already set; the old screen is not reused.
        settings.getSharedPreferences(MainActivity.PREFERENCES, 0).edit().putBoolean(MainActivity.ADS_REMOVED, true).commit();
        assertEquals(View.GONE, ((View) AppFlow.<SettingActivity>fromHome("Settings").binding.i).getVisibility());
    }

    @Test
    public void speaksTypedTextAndTakesVoiceInput() {
        // Registers the default locale as available with the shadow engine, so the screen's
        // language request for that locale is answered as available after a successful init.
        ShadowTextToSpeech.addLanguageAvailability(Locale.getDefault());
        // This switch is static, so it stays on for any later screen in the same run. Here it
        // makes opening the screen show the launch ad as a toast, after which the static ad is
        // expected to be used up.
        AppLinks.showAdOnLaunch = true;
        TextToSpeech screen = AppFlow.fromHome("Text to Speech");
        assertEquals("App open ad", ShadowToast.getTextOfLatestToast());
        assertNull(MyApplication.appOpenAd);
        // The screen's field holds the platform TextToSpeech engine. The activity class is also
        // named TextToSpeech, which is why the engine's status constants below are written with
        // their full package name.
        ShadowTextToSpeech engine = shadowOf(screen.textToSpeech);
        // The captured listener is called by hand, failing first and then succeeding, so one
        // screen covers both the error toast and the language set on success.
        engine.getOnInitListener().onInit(android.speech.tts.TextToSpeech.ERROR);
        assertEquals("Text to speech failed to start", ShadowToast.getTextOfLatestToast());
        engine.getOnInitListener().onInit(android.speech.tts.TextToSpeech.SUCCESS);
        assertEquals(Locale.getDefault(), engine.getCurrentLanguage());

        // Empty input must give a prompt and speak nothing. The padded text that follows shows the
        // input is trimmed before speaking: " Good morning " becomes "Good morning".
        screen.speakButton.performClick();
        assertEquals("Enter text to speak", ShadowToast.getTextOfLatestToast());
        assertNull(engine.getLastSpokenText());
        screen.textInput.setText(" Good morning ");
        screen.speakButton.performClick();
        assertEquals("Good morning", engine.getLastSpokenText());
        screen.speakNotButton.performClick();
        assertTrue(engine.isStopped());

        // The card starts speech recognition for a result. The canned reply holds two candidates,
        // and only the first, "spoken words", is expected in the input; deleting then empties it.
        screen.carviewCard.performClick();
        Intent listen = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, listen.getAction());
        shadowOf(screen).receiveResult(listen, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("spoken words", "other"))));
        assertEquals("spoken words", screen.textInput.getText().toString());
        screen.deleteCard.performClick();
        assertEquals("", screen.textInput.getText().toString());
    }
}
