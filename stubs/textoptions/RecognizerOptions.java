// Stand-in for ML Kit's TextRecognizerOptions: the default options (no executor of their own).
package textoptions;

import java.util.concurrent.Executor;

public class RecognizerOptions {
    public static final RecognizerOptions DEFAULT = new RecognizerOptions();
    public Executor executor;

    public String getLoggingName() {
        return "play-services-mlkit-text-recognition";
    }
}
