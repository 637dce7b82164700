/*
 * Drives the QR and bar code scanner through its camera, gallery and permission paths, starting
 * from the home screen. photo and draw render real codes with ZXing so the app's detector has
 * something to find. await pumps the main looper while decoding finishes, and lines compares
 * multi-line results as sets. Permission answers are fed in by calling onRequestPermissionsResult
 * directly, after granting through the shadow application wherever the app must see a grant.
 */
package com.fensaren.imagetotextconverter.Activities;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.fensaren.imagetotextconverter.AppFlow;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class CodeScanTest {
    /**
     * The texts encoded in photo(true). Results are compared as sets, so the order in which codes
     * are found does not matter.
     */
    private static final Set<String> CODES = Set.of("https://example.com/qr", "CODE128-42");

    /** A white photo holding a QR code and a Code 128 bar code, or no code. */
    private static Bitmap photo(boolean codes) throws Exception {
        // The sizes fit both codes. The 220 by 220 QR code at x 10 ends at x 230, and the 360 by
        // 120 Code 128 at x 270 ends at x 630, within width 640. Both start at y 20 and end at y
        // 240 or 140, inside height 260.
        Bitmap photo = Bitmap.createBitmap(640, 260, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        if (codes) {
            draw(photo, new MultiFormatWriter().encode("https://example.com/qr", BarcodeFormat.QR_CODE, 220, 220), 10);
            draw(photo, new MultiFormatWriter().encode("CODE128-42", BarcodeFormat.CODE_128, 360, 120), 270);
        }
        return photo;
    }

    /**
     * Copies each set module of the matrix as a black pixel, offset by left across and 20 down.
     * The matrix has the size asked of the writer.
     */
    private static void draw(Bitmap photo, BitMatrix code, int left) {
        for (int x = 0; x < code.getWidth(); x++) {
            for (int y = 0; y < code.getHeight(); y++) {
                if (code.get(x, y)) {
                    photo.setPixel(left + x, 20 + y, Color.BLACK);
                }
            }
        }
    }

    /**
     * Alternates main-looper idling with 25 ms sleeps, up to 200 times (about five seconds), so
     * work finishing on other threads can post back. Fails if done still reads false afterwards.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Splits on newlines into a set, so a repeated line collapses into one.
     */
    private static Set<String> lines(CharSequence text) {
        return Set.of(text.toString().split("\n"));
    }

    @Test
    public void cameraScanShowsEveryCode() throws Exception {
        ScanImageActivity scan = AppFlow.fromHome("Scan QR / Bar Code");
        // Before any scan, binding.l is shown and binding.c is hidden.
        assertEquals(View.VISIBLE, ((View) scan.binding.l).getVisibility());
        assertEquals(View.GONE, ((View) scan.binding.c).getVisibility());
        ((View) scan.binding.j).performClick();
        // The grant is made first so the app sees the permission. The result is then delivered by
        // hand for request 100 with 0, the granted value.
        shadowOf(scan.getApplication()).grantPermissions(CAMERA);
        scan.onRequestPermissionsResult(100, new String[]{CAMERA}, new int[]{0});
        QrBarCodeScanActivity qr = AppFlow.follow(scan);
        IntentForResult camera = shadowOf(qr).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera is asked for under request code 1888, and the result below goes back to that
        // same intent.
        assertEquals(1888, camera.requestCode);

        // Copying before any result only toasts a prompt.
        qr.binding.copy.performClick();
        assertEquals("Scan Qr OR Bar Code", ShadowToast.getTextOfLatestToast());
        // The camera returns its picture as the "data" extra, and the progress dialog closing
        // marks decoding as done.
        shadowOf(qr).receiveResult(camera.intent, RESULT_OK, new Intent().putExtra("data", photo(true)));
        await(() -> !qr.progressDialog.isShowing());
        assertEquals(CODES, lines(qr.binding.result.getText()));
        qr.binding.copy.performClick();
        assertEquals(CODES, lines(qr.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText()));
        qr.binding.share.performClick();
        Intent share = shadowOf(qr).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(CODES, lines(share.getStringExtra(Intent.EXTRA_TEXT)));

        // Rescan starts the camera again under 1888. A photo with no code ends in a toast rather
        // than a result.
        qr.binding.rescan.performClick();
        camera = shadowOf(qr).getNextStartedActivityForResult();
        assertEquals(1888, camera.requestCode);
        shadowOf(qr).receiveResult(camera.intent, RESULT_OK, new Intent().putExtra("data", photo(false)));
        await(() -> !qr.progressDialog.isShowing());
        assertEquals("No QR or bar code found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelledCameraFinishesOnResume() {
        // setup already starts the camera, so the paused activity's next started intent is the
        // capture to cancel. Resuming after the cancel finishes the screen.
        ActivityController<QrBarCodeScanActivity> qr = Robolectric.buildActivity(QrBarCodeScanActivity.class).setup().pause();
        shadowOf(qr.get()).receiveResult(shadowOf(qr.get()).getNextStartedActivity(), RESULT_CANCELED, null);
        assertTrue(qr.resume().get().isFinishing());
    }

    @Test
    public void galleryScanOpensResult() throws Exception {
        ScanImageActivity scan = AppFlow.fromHome("Scan QR / Bar Code");
        // With media access granted in advance, the gallery button opens QRCodeScanFromGallary
        // without a permission request.
        shadowOf(scan.getApplication()).grantPermissions(READ_MEDIA_IMAGES);
        ((View) scan.binding.k).performClick();
        QRCodeScanFromGallary gallery = AppFlow.follow(scan);
        Intent pick = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri image = AppFlow.imageFile(photo(true));
        shadowOf(gallery).receiveResult(pick, RESULT_OK, new Intent().setData(image));
        // The gallery screen finishes once it has handed the decoded codes and the image Uri to
        // ScanResultActivity.
        await(gallery::isFinishing);
        ScanResultActivity result = AppFlow.follow(gallery);
        assertEquals(CODES, lines(result.binding.setScanText.getText()));
        assertEquals(image, result.imageUri);

        // A fresh gallery screen is used per case, with started activities and toasts cleared, so
        // the checks see only what this result caused. No screen opens for a codeless image or a
        // cancel, and only the OK case toasts.
        for (int code : new int[]{RESULT_OK, RESULT_CANCELED}) {
            gallery = Robolectric.buildActivity(QRCodeScanFromGallary.class).setup().get();
            shadowOf(gallery).clearNextStartedActivities();
            ShadowToast.reset();
            shadowOf(gallery).receiveResult(pick, code, new Intent().setData(AppFlow.imageFile(photo(false))));
            await(gallery::isFinishing);
            assertNull(shadowOf(gallery).getNextStartedActivity());
            assertEquals(code == RESULT_OK ? "No QR or bar code found" : null, ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void deniedPermissionOpensNothing() {
        ScanImageActivity scan = AppFlow.fromHome("Scan QR / Bar Code");
        ((View) scan.binding.j).performClick();
        // Without a grant, the camera button asks for CAMERA under request 100. A denial of -1
        // toasts and opens nothing.
        PermissionsRequest asked = shadowOf(scan).getLastRequestedPermission();
        assertEquals(100, asked.requestCode);
        assertArrayEquals(new String[]{CAMERA}, asked.requestedPermissions);
        shadowOf(scan).clearNextStartedActivities();
        scan.onRequestPermissionsResult(100, asked.requestedPermissions, new int[]{-1});
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(scan).getNextStartedActivity());

        ((View) scan.binding.k).performClick();
        // The gallery button asks for READ_MEDIA_IMAGES under request 101, and a grant of 0 opens
        // QRCodeScanFromGallary.
        asked = shadowOf(scan).getLastRequestedPermission();
        assertEquals(101, asked.requestCode);
        assertArrayEquals(new String[]{READ_MEDIA_IMAGES}, asked.requestedPermissions);
        shadowOf(scan).clearNextStartedActivities();
        scan.onRequestPermissionsResult(101, asked.requestedPermissions, new int[]{0});
        assertEquals(QRCodeScanFromGallary.class.getName(), shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
    }
}
