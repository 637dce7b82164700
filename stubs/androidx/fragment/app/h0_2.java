// Stand-in for AndroidX Fragment's FragmentManager (not rebuilt): pending IntentSender launches and the active fragments.
package androidx.fragment.app;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

public class h0_2 {
    public final ArrayDeque<e0_2> C = new ArrayDeque<>();
    public final Store c = new Store();

    public static class Store {
        public final Map<String, q_2> active = new HashMap<>();

        public q_2 findFragment(String who) {
            return active.get(who);
        }
    }
}
