// Stand-in for a merged runnable (R8; kind 19 is ML Kit's cleaner thread): cleans each queued reference until none is left.
package measurement;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

import kit.CleanableReference;

public class QueueTask implements Runnable {
    public final ReferenceQueue<Object> queue;
    public final int kind;
    public final Set<?> references;

    public QueueTask(ReferenceQueue<Object> queue, int kind, Set<?> references) {
        this.queue = queue;
        this.kind = kind;
        this.references = references;
    }

    @Override
    public void run() {
        try {
            while (!references.isEmpty()) {
                ((CleanableReference) queue.remove()).clean();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
