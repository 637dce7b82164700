// Stand-in for a Google Play services source over the whole list (not rebuilt).
package source;

import java.util.List;

import item.SourceItem;

public class ListSource extends Source {
    public ListSource(List<SourceItem> items) {
        super(items);
    }
}
