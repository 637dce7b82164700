package checks;

import android.app.Activity;

public final class SelfPermissions {
    public static int check(Activity activity, String permission) {
        return activity.checkSelfPermission(permission);
    }
}
