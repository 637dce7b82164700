package permission;

import android.app.Activity;

import checks.SelfPermissions;
import permissions.PermissionRequester;

public final class PermissionHelper {
    public static int checkReadImagesPermission(Activity activity) {
        return SelfPermissions.check(activity, "android.permission.READ_MEDIA_IMAGES");
    }

    public static int checkWriteStoragePermission(Activity activity) {
        return SelfPermissions.check(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /** Requested under 100, the code QrBarCodeGeneratorActivity.onRequestPermissionsResult handles. */
    public static void requestPermissions(Activity activity, String[] permissions) {
        PermissionRequester.request(activity, permissions, 100);
    }
}
