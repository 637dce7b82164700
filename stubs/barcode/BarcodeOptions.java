// Stand-in for ML Kit's BarcodeScannerOptions: the formats to look for (0 = all) and the executor to scan on.
package barcode;

import java.util.concurrent.Executor;

public class BarcodeOptions {
    public final int formats;
    public final boolean allPotentialBarcodes;
    public final Executor executor;

    public BarcodeOptions(int formats, boolean allPotentialBarcodes, Executor executor) {
        this.formats = formats;
        this.allPotentialBarcodes = allPotentialBarcodes;
        this.executor = executor;
    }
}
