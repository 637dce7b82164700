// Stand-in for ML Kit's cleaner action of its own entry (kind 3, an R8 merge tag): nothing to release.
package kit;

public class NoOpCleanup implements Runnable {
    public final int kind;

    public NoOpCleanup(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
