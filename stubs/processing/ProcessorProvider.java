// Stand-in for ML Kit's TextRecognizerImpl.Factory: the registered text recognizer component.
package processing;

import kit.ExecutorSelector;
import kit.KitContext;
import textrecognition.TextRecognizerComponent;

public class ProcessorProvider extends TextRecognizerComponent {
    public final KitContext kitContext;

    public ProcessorProvider(ProcessorFactory taskCache, ExecutorSelector executors, KitContext kitContext) {
        super(taskCache, executors);
        this.kitContext = kitContext;
    }
}
