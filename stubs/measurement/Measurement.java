// Stand-in for Firebase Analytics' measurement core (not rebuilt): one per app, holding its parts.
package measurement;

import android.content.Context;
import android.os.Bundle;

public class Measurement extends ServiceHolder {
    private static Measurement instance;

    public final Context context;
    public final Logger logger = new Logger();
    public final SessionPrefs sessionPrefs;
    public final TaskQueue taskQueue = new TaskQueue();
    public final EventLogger eventLogger = new EventLogger();
    public final ExperimentFlags config = new ExperimentFlags();
    // While true, storeReferrer keeps nothing; nothing here sets it.
    public boolean initialized;

    private Measurement(Context context) {
        this.context = context;
        sessionPrefs = new SessionPrefs(context);
    }

    /** params and timestamp are not used by the stand-in. */
    public static synchronized Measurement getInstance(Context context, Bundle params, Long timestamp) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new Measurement(app);
        }
        return instance;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public static void checkInitialized(Object part) {
        if (part == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkStorage(Object part) {
        if (part == null) {
            throw new IllegalStateException("Storage not created");
        }
    }

    public static void checkComponent(Object part) {
        if (part == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
