// Stand-in for Google Play services' GmsClient (not rebuilt): the connecting side supplies scopes and dispatch.
package connection;

public abstract class ErrorChannel {
    public FailureListener failureListener;

    public abstract Object getScopes();

    public abstract void dispatch(Object account, Object scopes);
}
