/*
 * Static wrappers over the AndroidX compat calls for the two image-storage permissions; each check
 * returns PERMISSION_GRANTED or PERMISSION_DENIED.
 */
package permission;

import android.app.Activity;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class PermissionHelper {
    public static int checkReadImagesPermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_IMAGES");
    }

    public static int checkWriteStoragePermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /** Requested under 100, the code QrBarCodeGeneratorActivity.onRequestPermissionsResult handles. */
    public static void requestPermissions(Activity activity, String[] permissions) {
        // Returns at once; the answer arrives later in the activity's onRequestPermissionsResult.
        ActivityCompat.requestPermissions(activity, permissions, 100);
    }
}
