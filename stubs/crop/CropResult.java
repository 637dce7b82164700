// Stand-in for Android-Image-Cropper's crop result (not served).
package crop;

import android.net.Uri;

public class CropResult {
    public final Uri uri;

    public CropResult(Uri uri) {
        this.uri = uri;
    }
}
