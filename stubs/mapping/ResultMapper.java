// Stand-in for ML Kit's barcode result mapping (continuation of the scan task): ZXing results to their texts.
package mapping;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.internal.zzh;
import com.google.zxing.Result;

import java.util.ArrayList;
import java.util.List;

public class ResultMapper implements Continuation<List<Result>, List<String>> {
    public final zzh scanner;
    public final int width;
    public final int height;

    public ResultMapper(zzh scanner, int width, int height) {
        this.scanner = scanner;
        this.width = width;
        this.height = height;
    }

    @Override
    public List<String> then(Task<List<Result>> task) {
        List<String> texts = new ArrayList<>();
        // A failed scan throws here, and the mapped task fails with its cause.
        for (Result r : task.getResult()) {
            texts.add(r.getText());
        }
        return texts;
    }
}
