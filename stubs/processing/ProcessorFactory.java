// Stand-in for ML Kit's text recognizer task LazyInstanceMap: one recognizer task per options.
package processing;

import java.util.HashMap;
import java.util.Map;

import kit.KitContext;
import textrecognition.RecognizerTask;

public class ProcessorFactory {
    public final KitContext kitContext;
    private final Map<Object, RecognizerTask> tasks = new HashMap<>();

    public ProcessorFactory(KitContext kitContext) {
        this.kitContext = kitContext;
    }

    public synchronized RecognizerTask get(Object options) {
        return tasks.computeIfAbsent(options, RecognizerTask::new);
    }
}
