// Stand-in for Google Mobile Ads' IAdManagerCreator proxy (not rebuilt): wraps the binder.
package ads;

import android.os.IBinder;
import android.os.IInterface;

public class AdManagerCreatorProxy implements IInterface {
    private final IBinder binder;

    public AdManagerCreatorProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
