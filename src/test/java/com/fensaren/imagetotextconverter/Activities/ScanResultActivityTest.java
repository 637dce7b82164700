/*
 * Opens the scan result screen the way text recognition does, by handing recognized text and an
 * image Uri to RecognizeSuccessListener. It then checks Save, History, Share, Copy and Translate.
 * Save stores the image under the app's external files and adds the text to history. A repeat of
 * the same text is refused, and an unreadable image leaves history unchanged. Shared, copied and
 * translated text is trimmed.
 */
package com.fensaren.imagetotextconverter.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.ListView;

import com.fensaren.imagetotextconverter.AppFlow;
import com.fensaren.imagetotextconverter.History;
import com.fensaren.imagetotextconverter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Objects;

import ocr.RecognizeSuccessListener;

/** Native graphics: ImageDecoder, which Save uses, decodes nothing in the legacy mode. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanResultActivityTest {

    /** Opens the result screen as text recognition does, with an image of the scan. */
    private static ScanResultActivity result(String text) throws Exception {
        ScanImageActivity scan = AppFlow.fromHome("Scan Text");
        // The 40 by 30 blue bitmap is written to a file, and the listener passes that file's Uri
        // to the result screen.
        Bitmap image = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.BLUE);
        new RecognizeSuccessListener(scan, AppFlow.imageFile(image)).onSuccess(text);
        return AppFlow.follow(scan);
    }

    @Test
    public void saveKeepsTextAndImageInHistoryOnce() throws Exception {
        ScanResultActivity screen = result("Hello history");
        assertEquals("Hello history", screen.binding.setScanText.getText().toString());
        AppFlow.tap(screen, "Save");
        assertEquals("Images Saved", ShadowToast.getTextOfLatestToast());
        // Saved images land in Scan Image/IMAGES under the app's external files directory, one
        // file per save.
        File images = new File(screen.getExternalFilesDir(null), "Scan Image/IMAGES");
        assertEquals(1, Objects.requireNonNull(images.list()).length);

        ScanResultActivity again = result("Hello history");
        AppFlow.tap(again, "Save");
        // Saving the same text from a second screen is refused and writes no new image. After
        // editing, the text counts as new and saves.
        assertEquals("Already save!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Objects.requireNonNull(images.list()).length);
        again.binding.setScanText.setText("Hello edits");
        AppFlow.tap(again, "Save");
        assertEquals("Images Saved", ShadowToast.getTextOfLatestToast());

        screen.binding.history.performClick();
        // History is opened from the first screen and lists both saved texts in the order they
        // were saved.
        History history = AppFlow.follow(screen);
        ListView list = history.findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Hello history", list.getAdapter().getItem(0));
        assertEquals("Hello edits", list.getAdapter().getItem(1));
    }

    @Test
    public void unreadableImageLeavesHistoryAsItWas() throws Exception {
        ScanImageActivity scan = AppFlow.fromHome("Scan Text");
        // The Uri points at a file that does not exist, so preparing the image fails. The toast
        // starts with a fixed prefix and nothing reaches history.
        new RecognizeSuccessListener(scan, Uri.fromFile(new File("/missing.png"))).onSuccess("Lost");
        ScanResultActivity screen = AppFlow.follow(scan);
        AppFlow.tap(screen, "Save");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to prepare image"));
        assertTrue(screen.history.isEmpty());
    }

    @Test
    public void shareCopyAndTranslateCarryTheText() throws Exception {
        ScanResultActivity screen = result("  Words to pass on ");
        AppFlow.tap(screen, "Share");
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the scanned text trimmed of its surrounding spaces, wrapped in a
        // chooser.
        assertEquals("Words to pass on", share.getStringExtra(Intent.EXTRA_TEXT));

        screen.binding.setScanText.setText(" Words, edited");
        AppFlow.tap(screen, "Copy");
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy takes the current edited text, also trimmed, and confirms with a toast.
        assertEquals("Words, edited", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied!", ShadowToast.getTextOfLatestToast());

        AppFlow.tap(screen, "Translate");
        TranslatorActivity translator = AppFlow.follow(screen);
        // TranslatorActivity passes the edited text on in an ACTION_TRANSLATE intent inside a
        // chooser, then finishes itself.
        Intent translate = shadowOf(translator).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_TRANSLATE, translate.getAction());
        assertEquals("Words, edited", translate.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(translator.isFinishing());
    }
}
