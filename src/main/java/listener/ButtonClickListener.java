/*
 * One click listener class for the text-to-speech screen's five buttons; the kind given at
 * construction picks the action, and every action works through the activity's textInput and
 * textToSpeech fields.
 */
package listener;

import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.Toast;

import com.fensaren.imagetotextconverter.Activities.TextToSpeech;

import util.EditTextUtils;

/**
 * The text-to-speech screen's buttons: 0 speak, 1 stop, 2 back, 3 clear, 4 voice input.
 */
public class ButtonClickListener implements View.OnClickListener {
    public final TextToSpeech activity;
    public final int kind;

    public ButtonClickListener(TextToSpeech activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                String text = EditTextUtils.getInputText(activity.textInput);
                // Empty input gets a toast and is never sent to the engine.
                if (text.isEmpty()) {
                    Toast.makeText(activity, "Enter text to speak", Toast.LENGTH_SHORT).show();
                } else {
                    // QUEUE_FLUSH drops whatever is still being spoken, so a second tap restarts
                    // speech rather than queueing it.
                    activity.textToSpeech.speak(text, android.speech.tts.TextToSpeech.QUEUE_FLUSH, null, null);
                }
                break;
            case 1:
                // Stops the current utterance and discards anything queued.
                activity.textToSpeech.stop();
                break;
            case 2:
                activity.finish();
                break;
            case 3:
                // Clears the field but leaves any speech already under way running.
                activity.textInput.setText("");
                break;
            case 4:
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                // The free-form model fits dictation rather than short commands.
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                // The result comes back to TextToSpeech.onActivityResult under 1.
                activity.startActivityForResult(intent, 1);
                break;
        }
    }
}
