// Stand-in for ML Kit's barcode result mapping (continuation of the scan task): ZXing results to their texts.
package mapping;

import com.google.mlkit.vision.barcode.internal.zzh;
import com.google.zxing.Result;

import java.util.ArrayList;
import java.util.List;

import tasks.MapFunction;

public class ResultMapper implements MapFunction {
    public final zzh scanner;
    public final int width;
    public final int height;

    public ResultMapper(zzh scanner, int width, int height) {
        this.scanner = scanner;
        this.width = width;
        this.height = height;
    }

    @Override
    public Object apply(Object result) {
        List<String> texts = new ArrayList<>();
        for (Object r : (List<?>) result) {
            texts.add(((Result) r).getText());
        }
        return texts;
    }
}
