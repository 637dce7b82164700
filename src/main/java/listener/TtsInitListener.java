/*
 * Called once the engine has finished starting: on success it sets the language to the device's
 * default locale, otherwise it shows a toast.
 */
package listener;

import android.speech.tts.TextToSpeech.OnInitListener;
import android.widget.Toast;

import com.fensaren.imagetotextconverter.Activities.TextToSpeech;

import java.util.Locale;

/**
 * Kind 2: once the engine has started, sets its language.
 */
public class TtsInitListener implements OnInitListener {
    public final TextToSpeech activity;
    /**
     * Stored only; onInit behaves the same for every kind.
     */
    public final int kind;

    public TtsInitListener(TextToSpeech activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onInit(int status) {
        if (status == android.speech.tts.TextToSpeech.SUCCESS) {
            activity.textToSpeech.setLanguage(Locale.getDefault());
        } else {
            Toast.makeText(activity, "Text to speech failed to start", Toast.LENGTH_SHORT).show();
        }
    }
}
