// Stand-in for an internal consumer interface of Google Play services (not rebuilt).
package widget;

public interface Provider {
    void d(Object value);
}
