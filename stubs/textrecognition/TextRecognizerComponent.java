// Stand-in for ML Kit's TextRecognizer component: the task cache and the executor provider.
package textrecognition;

import common.ExecutorProvider;
import processing.ProcessorFactory;

public class TextRecognizerComponent {
    public final ProcessorFactory taskCache;
    public final ExecutorProvider executorProvider;

    public TextRecognizerComponent(ProcessorFactory taskCache, ExecutorProvider executorProvider) {
        this.taskCache = taskCache;
        this.executorProvider = executorProvider;
    }
}
