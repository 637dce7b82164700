// Stand-in for ML Kit's BarcodeScanner (obfuscated zzh): decodes every code in the image with ZXing.
package com.google.mlkit.vision.barcode.internal;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import barcode.BarcodeOptions;
import image.VisionImage;
import kit.ThreadPool;

public class zzh {
    private static final Executor BACKGROUND = new ThreadPool();
    public final BarcodeOptions options;

    public zzh(BarcodeOptions options) {
        this.options = options;
    }

    /** A task whose result is the list of com.google.zxing.Result found in the image. */
    public Task<List<Result>> c(VisionImage image) {
        Executor executor = options.executor != null ? options.executor : BACKGROUND;
        return Tasks.call(executor, () -> {
            Bitmap bitmap = image.bitmap;
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
            try {
                // Decodes with ZXing and returns its Result objects, where ML Kit's scanner uses
                // its own model and returns Barcode objects.
                return Arrays.asList(new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(binary));
            } catch (NotFoundException e) {
                return new ArrayList<Result>();
            }
        });
    }
}
