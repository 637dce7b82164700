// Stand-in for a Google Play services source whose first item is available (not rebuilt).
package source;

import java.util.List;

import item.SourceItem;

public class SingleSource extends Source {
    public final int kind;

    public SingleSource(int kind, List<SourceItem> items) {
        super(items);
        this.kind = kind;
    }
}
