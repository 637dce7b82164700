// Stand-in for AndroidX Fragment's Fragment (not rebuilt): s is onActivityResult, which does nothing unless overridden.
package androidx.fragment.app;

import android.content.Intent;

public class q_2 {
    public void s(int requestCode, int resultCode, Intent data) {
    }
}
