// Stand-in for a tab-style widget's item state (not rebuilt): its index and whether it is selected.
package state;

public class ItemState {
    public final int index;
    public final boolean selected;

    public ItemState(int index, boolean selected) {
        this.index = index;
        this.selected = selected;
    }
}
