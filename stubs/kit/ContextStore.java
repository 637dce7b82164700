// Stand-in for ML Kit's SharedPrefManager: keeps the context it was given.
package kit;

import android.content.Context;

public class ContextStore {
    public final Context context;

    public ContextStore(Context context) {
        this.context = context;
    }
}
