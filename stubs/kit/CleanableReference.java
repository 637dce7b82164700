// Stand-in for ML Kit's cleaner reference: once its referent is gone, it leaves the set and runs its action.
package kit;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public class CleanableReference extends PhantomReference<Object> {
    private final Set<?> references;
    private final Runnable action;

    public CleanableReference(Object referent, ReferenceQueue<Object> queue, Set<?> references, Runnable action) {
        super(referent, queue);
        this.references = references;
        this.action = action;
    }

    public void clean() {
        references.remove(this);
        action.run();
    }
}
