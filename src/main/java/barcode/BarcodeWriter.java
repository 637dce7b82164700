/*
 * Wraps one MultiFormatWriter and forwards both ZXing encode calls to it unchanged, so this object
 * can be passed wherever a Writer is expected.
 */
package barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

/**
 * ZXing's MultiFormatWriter is final, so this hands each call on to one.
 */
public class BarcodeWriter implements Writer {
    /**
     * Stored for callers only; neither encode method reads it.
     */
    public final int kind;
    private final MultiFormatWriter writer = new MultiFormatWriter();

    public BarcodeWriter(int kind) {
        this.kind = kind;
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        // Exceptions, such as a WriterException for contents the format can't hold, reach the
        // caller as thrown.
        return writer.encode(contents, format, width, height);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
            Map<EncodeHintType, ?> hints) throws WriterException {
        // Hints such as margin or error correction pass straight through to MultiFormatWriter.
        return writer.encode(contents, format, width, height, hints);
    }
}
