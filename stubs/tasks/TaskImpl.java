// Stand-in for ML Kit's Task (Google Play services Tasks): a result that completes once, on any thread.
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class TaskImpl {
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception error;

    /** Runs work on executor; its return value or exception completes the task. */
    public static TaskImpl run(Executor executor, java.util.concurrent.Callable<?> work) {
        TaskImpl task = new TaskImpl();
        executor.execute(() -> {
            try {
                task.complete(work.call(), null);
            } catch (Exception e) {
                task.complete(null, e);
            }
        });
        return task;
    }

    public void complete(Object value, Exception failure) {
        List<Runnable> toRun;
        synchronized (this) {
            if (complete) {
                return;
            }
            complete = true;
            result = value;
            error = failure;
            toRun = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : toRun) {
            r.run();
        }
    }

    private void whenComplete(Runnable r) {
        synchronized (this) {
            if (!complete) {
                waiting.add(r);
                return;
            }
        }
        r.run();
    }

    public TaskImpl addOnSuccessListener(Executor executor, SuccessListener listener) {
        whenComplete(() -> {
            if (error == null) {
                executor.execute(() -> listener.onSuccess(result));
            }
        });
        return this;
    }

    /** Failures are delivered on the main thread. */
    public TaskImpl addOnFailureListener(FailureListener listener) {
        whenComplete(() -> {
            if (error != null) {
                TaskThreads.MAIN_THREAD.execute(() -> listener.onFailure(error));
            }
        });
        return this;
    }

    /** A task completed by function applied to this task's result; a failure passes through. */
    public TaskImpl map(MapFunction function) {
        TaskImpl mapped = new TaskImpl();
        whenComplete(() -> {
            if (error != null) {
                mapped.complete(null, error);
                return;
            }
            try {
                mapped.complete(function.apply(result), null);
            } catch (Exception e) {
                mapped.complete(null, e);
            }
        });
        return mapped;
    }
}
