// Stand-in for an item of a Google Play services source list (not rebuilt).
package item;

public interface SourceItem {
    boolean isAvailable();
}
