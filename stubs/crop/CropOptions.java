// Stand-in for Android-Image-Cropper's CropImageOptions (not served).
package crop;

import android.os.Parcel;
import android.os.Parcelable;

public class CropOptions implements Parcelable {
    public static final Creator<CropOptions> CREATOR = new Creator<CropOptions>() {
        @Override
        public CropOptions createFromParcel(Parcel in) {
            CropOptions options = new CropOptions();
            options.guidelines = Guidelines.values()[in.readInt()];
            return options;
        }

        @Override
        public CropOptions[] newArray(int size) {
            return new CropOptions[size];
        }
    };

    public Guidelines guidelines = Guidelines.ON_TOUCH;

    /**
     * Only guidelines are checked; the library's validate also rejects bad zoom, aspect ratio,
     * border and output sizes.
     */
    public void validate() {
        if (guidelines == null) {
            throw new IllegalArgumentException("Cannot set guidelines to null");
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(guidelines.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
