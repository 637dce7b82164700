// Stand-in for Firebase Analytics' flag registry (not rebuilt): every flag created so far.
package measurement;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FlagRegistry {
    public static final List<Flag> flags = new CopyOnWriteArrayList<>();
}
