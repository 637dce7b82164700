// Stand-in for ML Kit's TaskExecutors (Google Play services Tasks): the main-thread executor.
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskThreads {
    public static final Executor MAIN_THREAD = new Handler(Looper.getMainLooper())::post;
}
