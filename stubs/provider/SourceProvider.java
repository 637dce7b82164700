// Stand-in for a Google Play services provider of sources (not rebuilt).
package provider;

import java.util.List;

import item.SourceItem;
import source.Source;

public interface SourceProvider {
    List<SourceItem> getList();

    boolean isSingleMatch();

    Source buildSource();
}
