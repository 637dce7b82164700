// Stand-in for AndroidX Fragment's FragmentManager.LaunchedFragmentInfo (its internals are not public): the fragment's who and request code.
package androidx.fragment.app;

/**
 * Not Parcelable here, unlike the library's class.
 */
public class LaunchedFragmentInfo {
    public final String mWho;
    public final int mRequestCode;

    public LaunchedFragmentInfo(String who, int requestCode) {
        mWho = who;
        mRequestCode = requestCode;
    }
}
