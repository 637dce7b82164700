/*
 * Turns a finished text recognition into navigation: it dismisses the scan screen's progress
 * dialog and starts ScanResultActivity with the text under "scanText" and the image Uri under
 * "UriImage", the same keys the gallery code scan uses.
 */
package ocr;

import android.content.Intent;
import android.net.Uri;

import com.fensaren.imagetotextconverter.Activities.ScanImageActivity;
import com.fensaren.imagetotextconverter.Activities.ScanResultActivity;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Opens the recognised text, with its image, in ScanResultActivity.
 */
public class RecognizeSuccessListener implements OnSuccessListener {
    public final ScanImageActivity activity;
    public final Uri imageUri;

    public RecognizeSuccessListener(ScanImageActivity activity, Uri imageUri) {
        this.activity = activity;
        this.imageUri = imageUri;
    }

    @Override
    public void onSuccess(Object text) {
        activity.progressDialog.dismiss();
        Intent intent = new Intent(activity, ScanResultActivity.class);
        // The listener is raw-typed and receives Object, so the recognition result has to be a
        // String for this cast.
        intent.putExtra("scanText", (String) text);
        intent.putExtra("UriImage", imageUri);
        activity.startActivity(intent);
    }
}
