// Stand-in for ML Kit's dynamite module loader: keeps the context it was given.
package engine;

import android.content.Context;

public class EngineLoader {
    public final Context context;

    public EngineLoader(Context context) {
        this.context = context;
    }
}
