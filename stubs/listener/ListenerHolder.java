// Stand-in for Google Play services' ListenerHolder (not rebuilt): holds one listener.
package listener;

public class ListenerHolder {
    public final Object listener;

    public ListenerHolder(Object listener) {
        this.listener = listener;
    }
}
