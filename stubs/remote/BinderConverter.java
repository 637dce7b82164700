// Stand-in for Google Play services' binder-to-interface converter (RemoteCreator): wraps a binder in its proxy.
package remote;

public interface BinderConverter {
    Object asInterface(Object binder);
}
