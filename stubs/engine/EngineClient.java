// Stand-in for ML Kit's module install client: keeps the context it was given.
package engine;

import android.content.Context;

public class EngineClient {
    public final Context context;

    public EngineClient(Context context) {
        this.context = context;
    }
}
