/*
 * Checks the scan flow from cropping an image to the result screen, with real text recognition run
 * on a drawn image. words draws black text on a white bitmap and saves it through
 * AppFlow.imageFile, and cropped wraps a Uri as the crop screen's result. awaitDismissed pumps the
 * main looper until recognition ends. The first test walks the real crop screen, answering its own
 * image request and handing its result back; the second feeds results straight to the scan screen
 * and swaps in a recognizer that always fails.
 */
package com.fensaren.imagetotextconverter.Activities;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.fensaren.imagetotextconverter.AppFlow;
import com.google.mlkit.vision.text.internal.TextRecognizerImpl;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

import crop.CropImageResult;
import crop.CropOptions;
import crop.Guidelines;
import image.VisionImage;
import textrecognition.RecognizerTask;

/** Native graphics: the legacy mode draws no text for tesseract to read. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextRecognitionTest {

    /** Large black words on white, as a PNG file. */
    private static Uri words(String text) throws IOException {
        // With text size 80 and the baseline at y 130, capitals rise to roughly y 75 and stay
        // inside the 200-pixel height, starting 20 pixels in from the left edge.
        Bitmap image = Bitmap.createBitmap(700, 200, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(80);
        new Canvas(image).drawText(text, 20, 130, paint);
        return AppFlow.imageFile(image);
    }

    /**
     * Builds the intent the crop screen returns: the image Uri inside a CropImageResult, under the
     * extra key the scan screen is given.
     */
    private static Intent cropped(Uri uri) {
        return new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", new CropImageResult(uri));
    }

    /**
     * Results reach the screen through the main looper, which Robolectric runs only when it is
     * idled. Each round therefore runs pending main-looper tasks and then sleeps; 400 rounds of 25
     * ms allow about 10 seconds before the final assertion fails.
     */
    private static void awaitDismissed(ScanImageActivity scan) throws InterruptedException {
        for (int i = 0; i < 400 && scan.progressDialog.isShowing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertFalse(scan.progressDialog.isShowing());
    }

    @Test
    public void croppedImageIsRecognisedToItsWords() throws Exception {
        ScanImageActivity scan = AppFlow.fromHome("Scan Text");
        assertEquals(View.GONE, ((View) scan.binding.l).getVisibility());
        ((View) scan.binding.c).performClick();
        CropImageActivity cropper = AppFlow.follow(scan);
        CropOptions options = cropper.getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE").getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
        assertEquals(Guidelines.ON, options.guidelines);
        Uri image = words("HELLO WORLD");
        // The crop screen first asks for an image. Answering that request with the PNG's Uri lets
        // it set its own result, which is then handed to the scan screen as the answer to the
        // intent that started the crop screen.
        shadowOf(cropper).receiveResult(shadowOf(cropper).getNextStartedActivity(), RESULT_OK, new Intent().setData(image));
        shadowOf(scan).receiveResult(cropper.getIntent(), shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // A showing progress dialog right after the result marks that recognition has started.
        assertTrue(scan.progressDialog.isShowing());
        awaitDismissed(scan);
        ScanResultActivity result = AppFlow.follow(scan);
        // The recognised text must match the drawn words exactly, and the result screen must hold
        // the same Uri that was cropped.
        assertEquals("HELLO WORLD", result.binding.setScanText.getText().toString());
        assertEquals(image, result.imageUri);
    }

    @Test
    public void cancelledUnreadableOrFailedRecognitionOpensNothing() throws Exception {
        ScanImageActivity scan = AppFlow.fromHome("Scan Text");
        ((View) scan.binding.c).performClick();
        Intent crop = shadowOf(scan).getNextStartedActivity();
        // A cancelled crop with no data, and then a crop pointing at a file that does not exist,
        // must both end without the dialog showing.
        shadowOf(scan).receiveResult(crop, RESULT_CANCELED, null);
        shadowOf(scan).receiveResult(crop, RESULT_OK, cropped(Uri.fromFile(new File("/missing.png"))));
        assertFalse(scan.progressDialog.isShowing());

        // Swaps in a recognizer whose task always throws and runs inline through Runnable::run,
        // keeping the current logger and options so that only the task differs. The dialog is
        // still showing after the result, so the failure still reaches the screen through the main
        // looper.
        scan.textRecognizer = new TextRecognizerImpl(new RecognizerTask(null) {
            @Override
            public String recognize(VisionImage image) throws IOException {
                throw new IOException("no engine");
            }
        }, Runnable::run, scan.textRecognizer.logger, scan.textRecognizer.options);
        shadowOf(scan).receiveResult(crop, RESULT_OK, cropped(words("X")));
        assertTrue(scan.progressDialog.isShowing());
        awaitDismissed(scan);
        // The toast joins the screen's fixed prefix with the exception's message, "no engine", and
        // no result screen may be started.
        assertEquals("Failed to scanning no engine", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(scan).getNextStartedActivity());
    }
}
