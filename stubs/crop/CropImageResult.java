// Stand-in for Android-Image-Cropper's ActivityResult (not served): the result handed back in an Intent.
package crop;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class CropImageResult extends CropResult implements Parcelable {
    public static final Creator<CropImageResult> CREATOR = new Creator<CropImageResult>() {
        @Override
        public CropImageResult createFromParcel(Parcel in) {
            return new CropImageResult(in.readParcelable(Uri.class.getClassLoader()));
        }

        @Override
        public CropImageResult[] newArray(int size) {
            return new CropImageResult[size];
        }
    };

    public CropImageResult(Uri uri) {
        super(uri);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the uri is parceled; the library's result also carries crop rectangle, rotation and
        // error.
        dest.writeParcelable(uri, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
