// Stand-in for ML Kit's CloseGuard.Factory: keeps the cleaner it was given.
package kit;


public class GuardFactory {
    public final Cleaner cleaner;

    public GuardFactory(Cleaner cleaner) {
        this.cleaner = cleaner;
    }
}
