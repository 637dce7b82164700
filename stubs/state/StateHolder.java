// Stand-in for a merged state holder (R8; kind is the merge tag): a fresh one per InstanceSource.get().
package state;

public class StateHolder {
    public final int kind;

    public StateHolder(int kind) {
        this.kind = kind;
    }
}
