// Stand-in for a Dagger-style factory of Google Play services (not rebuilt).
package inject;

public interface TrueFactory {
    Object provide();
}
