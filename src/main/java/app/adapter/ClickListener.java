/*
 * A click handler whose action is picked by an integer kind, holding the activity it acts on; only
 * kind 7 does anything, starting the camera for a result.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

public class ClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; a click with any kind other than 7 is a no-op.
     */
    public final int kind;
    public final Activity activity;

    public ClickListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Kind 7: rescan, the camera opens again under the request code QrBarCodeScanActivity reads.
        if (kind == 7) {
            activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1888);
        }
    }
}
