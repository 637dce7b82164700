/*
 * Screen where the user types or dictates text for the platform text-to-speech engine to read
 * aloud. onCreate may show or load an app-open ad, finds its views, and creates the engine with a
 * TtsInitListener. It then gives five views each their own ButtonClickListener, where their
 * handling lives. A result with request code 1 is read as speech-recognition output and replaces
 * the field text. Speech stops when the screen pauses or stops, and the engine is shut down in
 * onDestroy.
 */
package com.fensaren.imagetotextconverter.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.fensaren.imagetotextconverter.MainActivity;
import com.fensaren.imagetotextconverter.MyApplication;
import com.fensaren.imagetotextconverter.R;

import app.adapter.BaseActivity;

import config.AppLinks;

import listener.ButtonClickListener;
import listener.TtsInitListener;

import java.util.ArrayList;
import java.util.Objects;

public class TextToSpeech extends BaseActivity{
    public EditText textInput;
    public CardView deleteCard;
    public Button speakButton, speakNotButton;
    public ImageView backButton;
    public CardView carviewCard;

    public android.speech.tts.TextToSpeech textToSpeech;
    public AdView adView;
    public RelativeLayout relLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_to_speech);

        // The flag is cleared before the ad step, so this runs once until something sets
        // AppLinks.showAdOnLaunch again; a cached ad is shown, otherwise one is loaded.
        if (AppLinks.showAdOnLaunch) {
            AppLinks.showAdOnLaunch = false;
            if (MyApplication.appOpenAd != null) {
                MyApplication.showAppOpenAd(TextToSpeech.this);
            } else {
                MyApplication.loadAppOpenAd(TextToSpeech.this);
            }
        }

        speakButton = findViewById(R.id.speakBtn);
        speakNotButton = findViewById(R.id.speakNotBtn);
        textInput = findViewById(R.id.textET);
        backButton = findViewById(R.id.icBack);
        deleteCard = findViewById(R.id.delete);
        carviewCard = findViewById(R.id.carview);
        adView = findViewById(R.id.adView);
        relLayout = findViewById(R.id.relLayout);

        // The engine initialises asynchronously and reports to TtsInitListener. It must exist
        // before any lifecycle callback, because onPause, onStop and onDestroy call it directly.
        textToSpeech = new android.speech.tts.TextToSpeech(this, new TtsInitListener(this, 2));

        speakButton.setOnClickListener(new ButtonClickListener(this,0));
        speakNotButton.setOnClickListener(new ButtonClickListener(this,1));
        backButton.setOnClickListener(new ButtonClickListener(this,2));
        deleteCard.setOnClickListener(new ButtonClickListener(this,3));
        carviewCard.setOnClickListener(new ButtonClickListener(this,4));

        if (MainActivity.shouldShowAds(this)) {
            adView.loadAd(new AdRequest.Builder().build());
        } else {
            relLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when it is accepting text and some view has focus, since the
        // window token comes from that focused view.
        if (imm.isAcceptingText() && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),0);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> text = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // Only the first entry of the recognition results is used; requireNonNull throws if
            // the results extra is missing.
            textInput.setText(Objects.requireNonNull(text).get(0));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        if (textToSpeech.isSpeaking()) {
            textToSpeech.stop();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();

        if (textToSpeech.isSpeaking()) {
            textToSpeech.stop();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // shutdown releases the engine, and the instance cannot be used afterwards.
        textToSpeech.shutdown();
    }
}
