// Stand-in for AndroidX Fragment's Fragment (its internals are not public): onActivityResult does nothing unless overridden.
package androidx.fragment.app;

import android.content.Intent;

public class Fragment {
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
