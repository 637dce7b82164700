// Stand-in for Android-Image-Cropper's CropImageView.Guidelines (not served).
package crop;

public enum Guidelines {
    OFF, ON_TOUCH, ON
}
