// Stand-in for a Google Play services source built from items (not rebuilt).
package source;

import java.util.List;

import item.SourceItem;

public abstract class Source {
    public final List<SourceItem> items;

    protected Source(List<SourceItem> items) {
        this.items = items;
    }
}
