/*
 * Drives the code generator screen for each QR kind and for the bar code, starting from the home
 * screen. Each test fills fields by id name, taps Generate, and decodes the shown image with ZXing
 * to check both format and text. fill, choose and pick stand in for typing, dropdown choices and
 * date picking, while generate and decode serve every output check. Further tests cover the
 * first-empty-field error, the download permission path with media scanning, and whether the
 * banner ad loads.
 */
package com.fensaren.imagetotextconverter.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.fensaren.imagetotextconverter.AppFlow;
import com.fensaren.imagetotextconverter.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import config.AppLinks;
import databinding.QrBarCodeGeneratorBinding;

@RunWith(RobolectricTestRunner.class)
public class QrBarCodeGeneratorActivityTest {

    /** Pairs of id name and text: "from", "A", "to", "B"... */
    private static void fill(Activity screen, String... idText) {
        for (int i = 0; i < idText.length; i += 2) {
            // Ids are looked up by resource name, so each pair names its view as the layout does.
            int id = screen.getResources().getIdentifier(idText[i], "id", screen.getPackageName());
            ((TextView) screen.findViewById(id)).setText(idText[i + 1]);
        }
    }

    private static Result decode(Bitmap image) throws Exception {
        int w = image.getWidth(), h = image.getHeight();
        int[] px = new int[w * h];
        // The pixels are read as ARGB rows of width w and binarized for MultiFormatReader. The
        // reader throws when it finds no code, so a blank image fails the test at this point.
        image.getPixels(px, 0, w, 0, 0, w, h);
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px))));
    }

    private static Result generate(QrBarCodeGeneratorActivity screen) throws Exception {
        AppFlow.tap(screen, "Generate");
        // A visible download button shows a code was made. The image is read from the drawable
        // shown in qrImage.
        assertEquals(View.VISIBLE, screen.binding.downloadBtn.getVisibility());
        return decode(((BitmapDrawable) screen.binding.qrImage.getDrawable()).getBitmap());
    }

    /** Types into a dropdown field and taps the one choice left in its list, which Robolectric's hidden window does not open itself. */
    private static void choose(AutoCompleteTextView field, String typed) throws InterruptedException {
        field.setText(typed);
        // The adapter filters on another thread, so the loop sleeps and idles the main looper
        // until exactly one choice remains. It tries up to 500 times, 10 ms each.
        for (int wait = 0; wait < 500 && field.getAdapter().getCount() != 1; wait++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, field.getAdapter().getCount());
        field.showDropDown();
        // The opened dropdown is the latest popup window, whose content is the choice list;
        // clicking row 0 picks the one choice left.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
    }

    @Test
    public void qrKindsShowTheirFormAndDecodeToTheirText() throws Exception {
        // Each row holds the title tapped on home, the index in forms of the one layout that
        // should show, the placeholder drawable, the expected decoded text, and the id and text
        // pairs to type. Location, SMS and E-mail share layout 0, and Product shows the Wi-Fi
        // drawable. Non-ASCII text checks that characters survive encoding, and the padded " Site
        // " checks that the URL name is trimmed.
        Object[][] kinds = {
            {"Location QR", 0, R.drawable.ic_location, "From :  Home\nTo :  Work\nMessage:  5 Main St",
                new String[]{"from", "Home", "to", "Work", "textHint", "5 Main St"}},
            {"SMS QR", 0, R.drawable.ic_sms_qr, "From :  Ann\nTo :  Bob\nMessage:  Café",
                new String[]{"from", "Ann", "to", "Bob", "textHint", "Café"}},
            {"URL QR", 1, R.drawable.ic_url, "Website Name:  Site\nWebsite URL:  https://a.org",
                new String[]{"urlName", " Site ", "urlLink", "https://a.org"}},
            {"Wifi QR", 3, R.drawable.ic_wifi_qr, "Encryption ssid :  WPA2\nNetwork name :  Net\nPassword:  pw\nPassword hidden:  No",
                new String[]{"networkName", "Net", "password", "pw"}},
            {"Product QR", 4, R.drawable.ic_wifi_qr, "Manufacture Date :  01/02/2024\nExpire Date :  \nProduct Code:  P7\nCompany Name:  Acme",
                new String[]{"productName", "P7", "companyName", "Acme", "selectDate", "01/02/2024"}},
            {"E-mail QR", 0, R.drawable.ic_email, "From :  a@x\nTo :  b@y\nMessage:  Hi",
                new String[]{"from", "a@x", "to", "b@y", "textHint", "Hi"}},
            {"Contact QR", 5, R.drawable.ic_contact,
                "Name:  Ken\nE-mail:  k@x\nPhone:   1\nWhatsapp:  2\nAddress:  東京\nCompany Name:  Ac\nCountry:  JP",
                new String[]{"etName", "Ken", "etEmail", "k@x", "etPhNo", "1", "whatsNo", "2", "etAddress", "東京", "etCN", "Ac", "etCountry", "JP"}},
        };
        for (Object[] kind : kinds) {
            QrBarCodeGeneratorActivity screen = AppFlow.fromHome((String) kind[0]);
            QrBarCodeGeneratorBinding b = screen.binding;
            assertEquals(kind[0], b.name.getText().toString());
            // Before generating, qrImage shows the drawable resource for that kind.
            assertEquals(kind[2], shadowOf(b.qrImage.getDrawable()).getCreatedFromResId());
            View[] forms = {b.smsQrLyout, b.urlQrLyout, b.barCodeLyout, b.wifiQRLayout, b.productQRLayout, b.contactQrLyout};
            // Only the layout named by the row is visible. The bar code layout at index 2 stays
            // hidden for every QR kind.
            for (int i = 0; i < forms.length; i++) {
                assertEquals(i == (int) kind[1], forms[i].getVisibility() == View.VISIBLE);
            }
            fill(screen, (String[]) kind[4]);
            // A Wi-Fi code first fails on the empty encryption choice with "Required Field". Then
            // WPA2 is chosen, and typing "N" narrows the hidden-password choice to the one the
            // text shows as "No".
            if (kind[0].equals("Wifi QR")) {
                AppFlow.tap(screen, "Generate");
                assertEquals("Required Field", b.encyption.getError());
                choose(b.encyption, "WPA2");
                choose(b.ssidText, "N");
            }
            Result result = generate(screen);
            assertEquals(BarcodeFormat.QR_CODE, result.getBarcodeFormat());
            assertEquals(kind[3], result.getText());
            // The back icon finishes the screen, so the next row starts from a fresh one.
            b.icBack.performClick();
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void barCodeIsCode128OfItsText() throws Exception {
        // The bar code kind yields Code 128, whose text joins title and details with a newline and
        // one leading space before "Details".
        QrBarCodeGeneratorActivity screen = AppFlow.fromHome("Bar Code");
        fill(screen, "etTitle", "Running shoe", "etDetail", "Size 42, red");
        Result result = generate(screen);
        assertEquals(BarcodeFormat.CODE_128, result.getBarcodeFormat());
        assertEquals("Title:  Running shoe\n Details:  Size 42, red", result.getText());
    }

    @Test
    public void firstEmptyFieldIsMarkedAndNoCodeIsMade() {
        QrBarCodeGeneratorActivity screen = AppFlow.fromHome("Contact QR");
        // The WhatsApp number and company name are both left empty, but only whatsNo gets the
        // error. No bitmap or download button appears.
        fill(screen, "etName", "Ken", "etEmail", "k@x", "etPhNo", "1", "etAddress", "Tokyo");
        AppFlow.tap(screen, "Generate");
        assertEquals("Required Field", screen.binding.whatsNo.getError());
        assertNull(screen.binding.etCN.getError());
        assertNull(screen.qrBitmap);
        assertEquals(View.GONE, screen.binding.downloadBtn.getVisibility());
    }

    /**
     * Opens the field's date picker, sets a date with a zero-based month and confirms it. It then
     * idles so the chosen date reaches the field.
     */
    private static void pick(TextView field, int year, int month, int day) {
        field.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void productDatesStartTodayAndTakePickedDates() throws Exception {
        QrBarCodeGeneratorActivity screen = AppFlow.fromHome("Product QR");
        // The manufacture date starts as today, in dd/MM/yyyy form.
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), screen.binding.selectDate.getText().toString());
        // Months are zero-based: (2031, 1, 28) becomes 28/02/2031 and (2024, 11, 3) becomes
        // 03/12/2024, the dates in the expected text.
        pick(screen.binding.expireDate, 2031, 1, 28);
        pick(screen.binding.selectDate, 2024, 11, 3);
        fill(screen, "productName", "P7", "companyName", "Acme");
        assertEquals("Manufacture Date :  03/12/2024\nExpire Date :  28/02/2031\nProduct Code:  P7\nCompany Name:  Acme",
                generate(screen).getText());
    }

    @Test
    public void downloadAsksPermissionThenSavesAndScans() throws Exception {
        QrBarCodeGeneratorActivity screen = AppFlow.fromHome("URL QR");
        fill(screen, "urlName", "Site", "urlLink", "https://a.org");
        AppFlow.tap(screen, "Generate");
        // Without the media permission, Download only asks for READ_MEDIA_IMAGES under request 100
        // and saves nothing.
        AppFlow.tap(screen, "Download");
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertEquals("android.permission.READ_MEDIA_IMAGES", request.requestedPermissions[0]);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());

        shadowOf(screen.getApplication()).grantPermissions(request.requestedPermissions);
        // Once the permission is granted and answered, the code is written into
        // AppLinks.saveFolderPath and handed to the media scanner. Decoding the saved file gives
        // the same text the screen produced.
        screen.onRequestPermissionsResult(100, request.requestedPermissions, new int[]{0});
        String saved = ShadowMediaScannerConnection.getSavedPaths().iterator().next();
        assertEquals(AppLinks.saveFolderPath, new File(saved).getParent());
        assertEquals("Website Name:  Site\nWebsite URL:  https://a.org", decode(BitmapFactory.decodeFile(saved)).getText());

        // Toasts are reset so the check sees only the second Download, which saves directly
        // because the permission is held.
        ShadowToast.reset();
        AppFlow.tap(screen, "Download");
        assertEquals("Download Complete", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerLoadsUnlessAdsAreRemoved() {
        QrBarCodeGeneratorActivity screen = AppFlow.fromHome("SMS QR");
        assertEquals(1, screen.binding.adView.getChildCount());
        // commit writes the setting synchronously, so the screen opened next reads adsRemoved as
        // true, hides relLayout and adds no ad view.
        screen.getSharedPreferences("settings", 0).edit().putBoolean("adsRemoved", true).commit();
        screen = AppFlow.fromHome("SMS QR");
        assertEquals(View.GONE, screen.binding.relLayout.getVisibility());
        assertEquals(0, screen.binding.adView.getChildCount());
    }
}
