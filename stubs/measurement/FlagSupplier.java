// Stand-in for Firebase Analytics' flag accessor (not rebuilt).
package measurement;

public interface FlagSupplier {
    Object getFlag();
}
