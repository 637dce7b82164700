// Stand-in for a Dagger-style application context provider of Google Play services (not rebuilt).
package inject;

import android.content.Context;

public class AppContextProvider implements TrueFactory {
    private final Context context;

    public AppContextProvider(Context context) {
        this.context = context;
    }

    @Override
    public Object provide() {
        return context.getApplicationContext();
    }
}
