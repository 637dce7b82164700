/*
 * Each click checks the storage permission that suits the running Android version, then either
 * saves activity.qrBitmap or requests the permission and stops.
 */
package listeners;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import com.fensaren.imagetotextconverter.Activities.QrBarCodeGeneratorActivity;

import permission.PermissionHelper;

/**
 * Download button: saves the shown code once the storage permission is held, else asks for it
 * (onRequestPermissionsResult then saves). Index 1 is a QR code, 0 a bar code.
 */
public class ActionClickListener implements View.OnClickListener {
    public final QrBarCodeGeneratorActivity activity;
    /**
     * Stored only; onClick saves qrBitmap whatever the index.
     */
    public final int index;

    public ActionClickListener(QrBarCodeGeneratorActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // From Android 13 (TIRAMISU) storage access is split into per-media permissions, so
        // READ_MEDIA_IMAGES is checked there and WRITE_EXTERNAL_STORAGE on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (PermissionHelper.checkReadImagesPermission(activity) != PackageManager.PERMISSION_GRANTED) {
                PermissionHelper.requestPermissions(activity, new String[]{"android.permission.READ_MEDIA_IMAGES"});
                // Returning leaves the save to the permission callback; once granted, later taps
                // save directly.
                return;
            }
        } else if (PermissionHelper.checkWriteStoragePermission(activity) != PackageManager.PERMISSION_GRANTED) {
            PermissionHelper.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
            return;
        }
        // Reached only when the needed permission is already held.
        activity.saveImage(activity.qrBitmap);
    }
}
