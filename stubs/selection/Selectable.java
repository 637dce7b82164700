// Stand-in for a selection accessor of a tab-style widget (not rebuilt).
package selection;

public interface Selectable {
    int getIndex(Object item);

    boolean isSelected(Object item);
}
