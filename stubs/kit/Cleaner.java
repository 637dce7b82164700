// Stand-in for ML Kit's CloseGuard cleaner: the reference queue and the live references it watches.
package kit;

import java.lang.ref.ReferenceQueue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Cleaner {
    public final ReferenceQueue<Object> queue = new ReferenceQueue<>();
    public final Set<CleanableReference> references = ConcurrentHashMap.newKeySet();
}
