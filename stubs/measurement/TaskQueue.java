// Stand-in for Firebase Analytics' worker queue (not rebuilt): flush runs the pending tasks in order.
package measurement;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class TaskQueue {
    public final Queue<Runnable> pending = new ConcurrentLinkedQueue<>();

    public void flush() {
        Runnable task;
        while ((task = pending.poll()) != null) {
            task.run();
        }
    }
}
