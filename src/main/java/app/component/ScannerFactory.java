/*
 * Builds a new zzh from the given BarcodeOptions on every call; nothing is cached or shared.
 */
package app.component;

import com.google.mlkit.vision.barcode.internal.zzh;

import barcode.BarcodeOptions;

public class ScannerFactory {
    public static zzh create(BarcodeOptions options) {
        return new zzh(options);
    }
}
