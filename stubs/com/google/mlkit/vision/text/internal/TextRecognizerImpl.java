// Stand-in for ML Kit's TextRecognizerImpl: runs the recognizer task on its executor and logs each run.
package com.google.mlkit.vision.text.internal;

import android.os.SystemClock;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

import app.component.LoggerClient;
import image.VisionImage;
import textoptions.RecognizerOptions;
import textrecognition.RecognizerTask;

public class TextRecognizerImpl {
    public final RecognizerTask task;
    public final Executor executor;
    public final LoggerClient logger;
    public final RecognizerOptions options;

    public TextRecognizerImpl(RecognizerTask task, Executor executor, LoggerClient logger, RecognizerOptions options) {
        this.task = task;
        this.executor = executor;
        this.logger = logger;
        this.options = options;
    }

    /** A task whose result is the recognised text. */
    public Task<String> c(VisionImage image) {
        // The result is a plain String, where ML Kit's text recognizer gives a Text with blocks,
        // lines and elements.
        return Tasks.call(executor, () -> {
            long start = SystemClock.elapsedRealtime();
            String text = task.recognize(image);
            logger.log("recognized " + text.length() + " chars from " + image.width + "x" + image.height
                    + " in " + (SystemClock.elapsedRealtime() - start) + " ms");
            return text;
        });
    }
}
