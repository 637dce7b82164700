// Stand-in for AndroidX Fragment's FragmentManager (its internals are not public): pending IntentSender launches and the active fragments.
package androidx.fragment.app;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

public class FragmentManager {
    public final ArrayDeque<LaunchedFragmentInfo> mLaunchedFragments = new ArrayDeque<>();
    public final FragmentStore mFragmentStore = new FragmentStore();

    public static class FragmentStore {
        public final Map<String, Fragment> active = new HashMap<>();

        /**
         * Checks only the active map, unlike the library, which also searches child fragments.
         */
        public Fragment findFragmentByWho(String who) {
            return active.get(who);
        }
    }
}
