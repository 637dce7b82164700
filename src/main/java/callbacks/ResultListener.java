/*
 * One class serves two screens, and which callback fires decides the cast: onSuccess expects its
 * activity to be a QrBarCodeScanActivity and its result a list of decoded strings, while onFailure
 * expects a ScanImageActivity. Both paths dismiss that screen's progress dialog once the task has
 * ended.
 */
package callbacks;

import android.app.Activity;
import android.widget.Toast;

import com.fensaren.imagetotextconverter.Activities.QrBarCodeScanActivity;
import com.fensaren.imagetotextconverter.Activities.ScanImageActivity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;

/**
 * Success listener of the camera scan (QrBarCodeScanActivity) and failure listener of text
 * recognition (ScanImageActivity).
 */
public class ResultListener implements OnSuccessListener, OnFailureListener {
    public final Activity activity;

    public ResultListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        QrBarCodeScanActivity scanActivity = (QrBarCodeScanActivity) activity;
        List<String> texts = (List<String>) result;
        // An empty list means no readable code; the result view and hasResult keep their earlier
        // values.
        if (texts.isEmpty()) {
            Toast.makeText(scanActivity, "No QR or bar code found", Toast.LENGTH_SHORT).show();
        } else {
            // Several codes from one image show one per line, e.g. ["abc", "123"] becomes abc,
            // then 123 on the next line.
            scanActivity.binding.result.setText(String.join("\n", texts));
            scanActivity.hasResult = true;
        }
        // Runs on both branches, so the dialog closes whether or not a code was found.
        scanActivity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(Exception e) {
        ScanImageActivity scanActivity = (ScanImageActivity) activity;
        scanActivity.progressDialog.dismiss();
        Toast.makeText(scanActivity, "Failed to scanning " + e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
