/*
 * Has no layout of its own: onCreate opens the system picker for any image, and all the work
 * happens in onActivityResult. The picked Uri is loaded into a VisionImage, scanned by a fresh
 * zzh, and ResultMapper turns the output into a list of strings. The screen finishes on every
 * outcome: cancel, no code, success or error.
 */
package com.fensaren.imagetotextconverter.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.vision.barcode.internal.zzh;

import app.adapter.BaseActivity;
import app.component.ScannerFactory;
import barcode.BarcodeOptions;
import image.VisionImage;
import mapping.ResultMapper;

import java.io.IOException;

/**
 * Picks an image from the gallery and scans it for QR or bar codes; a found code opens
 * ScanResultActivity with the decoded text and the image.
 */
public class QRCodeScanFromGallary extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a missing result intent leaves nothing to scan, so the screen just
        // closes.
        if (resultCode != RESULT_OK || data == null) {
            finish();
            return;
        }
        Uri imageUri = data.getData();
        try {
            VisionImage image = VisionImage.fromFilePath(this, imageUri);
            // A new scanner for each pick; ResultMapper receives it together with the image size.
            zzh scanner = ScannerFactory.create(new BarcodeOptions(0, false, null));
            scanner.c(image).continueWith(new ResultMapper(scanner, image.width, image.height))
                    .addOnSuccessListener(TaskExecutors.MAIN_THREAD, texts -> {
                        if (texts.isEmpty()) {
                            Toast.makeText(this, "No QR or bar code found", Toast.LENGTH_SHORT).show();
                        } else {
                            Intent intent = new Intent(this, ScanResultActivity.class);
                            intent.putExtra("scanText", String.join("\n", texts));
                            // Uri is Parcelable, so the result screen gets the same image
                            // reference.
                            intent.putExtra("UriImage", imageUri);
                            startActivity(intent);
                        }
                        // Finishing here keeps Back from returning to this empty screen.
                        finish();
                    })
                    .addOnFailureListener(e -> {
                        Toast.makeText(this, "Failed to scan " + e.getMessage(), Toast.LENGTH_SHORT).show();
                        finish();
                    });
        } catch (IOException e) {
            Toast.makeText(this, "Failed to scan " + e.getMessage(), Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
