// Stand-in for AndroidX Fragment's LaunchedFragmentInfo (not rebuilt): the fragment's who and request code.
package androidx.fragment.app;

public class e0_2 {
    public final String A;
    public final int B;

    public e0_2(String who, int requestCode) {
        A = who;
        B = requestCode;
    }
}
