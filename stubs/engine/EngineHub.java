// Stand-in for Google Play services' module hub of a context (used by ML Kit's downloader): one per context.
package engine;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class EngineHub {
    private static final Map<Context, EngineHub> HUBS = new HashMap<>();
    public final Context context;

    private EngineHub(Context context) {
        this.context = context;
    }

    public static synchronized EngineHub forContext(Context context) {
        return HUBS.computeIfAbsent(context, EngineHub::new);
    }
}
