/*
 * Helper held by the scanning screens. As a failure listener it expects its owner to be a
 * QrBarCodeScanActivity, closes that screen's progress dialog and shows the error message.
 * handlePermissionResult turns a permission answer into the matching scanner: the camera screen
 * for 100, the gallery screen for 101.
 */
package helpers;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.fensaren.imagetotextconverter.Activities.QRCodeScanFromGallary;
import com.fensaren.imagetotextconverter.Activities.QrBarCodeScanActivity;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Opens a scanner once its permission is granted; also the camera scan's failure listener.
 */
public class ActivityHelper implements OnFailureListener {
    /**
     * Typed Object, so each method casts it to the activity type it needs.
     */
    public final Object owner;

    public ActivityHelper(Activity owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Exception e) {
        QrBarCodeScanActivity activity = (QrBarCodeScanActivity) owner;
        activity.progressDialog.dismiss();
        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /** 100 is the camera permission, 101 the gallery's. */
    public void handlePermissionResult(int requestCode, int[] grantResults) {
        Activity activity = (Activity) owner;
        // The platform delivers an empty array when the request is interrupted, which counts as a
        // denial here; only the first permission's answer is read.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(activity, "Permission denied", Toast.LENGTH_SHORT).show();
        } else if (requestCode == 100) {
            activity.startActivity(new Intent(activity, QrBarCodeScanActivity.class));
        } else if (requestCode == 101) {
            activity.startActivity(new Intent(activity, QRCodeScanFromGallary.class));
        }
    }
}
