// Stand-in for a Google Play services holder of the Application (not rebuilt).
package inject;

import android.app.Application;

public class ContextHandle {
    public final Application application;

    public ContextHandle(Application application) {
        this.application = application;
    }
}
