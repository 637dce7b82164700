// Stand-in for AndroidX Activity's ActivityResult (not rebuilt): result code and data.
package androidx.activity.result;

import android.content.Intent;

public class b_2 {
    public final int A;
    public final Intent B;

    public b_2(int resultCode, Intent data) {
        A = resultCode;
        B = data;
    }
}
