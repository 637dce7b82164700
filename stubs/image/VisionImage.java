// Stand-in for ML Kit's InputImage: a bitmap with its size.
package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class VisionImage {
    public final Bitmap bitmap;
    public final int width;
    public final int height;

    public VisionImage(Bitmap bitmap) {
        this.bitmap = bitmap;
        width = bitmap.getWidth();
        height = bitmap.getHeight();
    }

    public static VisionImage fromFilePath(Context context, Uri uri) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // Decoded as stored, with no EXIF rotation, unlike ML Kit's fromFilePath, which turns
            // the image upright.
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Not an image: " + uri);
            }
            return new VisionImage(bitmap);
        }
    }

    public static void logMetrics(int format, int height, int width, int bytes, long start) {
        Log.d("VisionImage", "format " + format + ", " + width + "x" + height + ", " + bytes + " bytes, "
                + (SystemClock.elapsedRealtime() - start) + " ms");
    }
}
