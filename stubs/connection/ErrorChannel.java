// Stand-in for Google Play services' BaseGmsClient (its listener field is not public): the connecting side supplies scopes and the remote service.
package connection;

import com.google.android.gms.common.internal.BaseGmsClient;

public abstract class ErrorChannel {
    public BaseGmsClient.BaseOnConnectionFailedListener failureListener;

    public abstract Object getScopes();

    public abstract void getRemoteService(Object account, Object scopes);
}
