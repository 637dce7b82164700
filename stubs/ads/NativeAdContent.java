// Stand-in for Google Mobile Ads' NativeAd (not rebuilt): a placeholder ad with a headline, shown as a toast.
package ads;

import android.app.Activity;
import android.widget.Toast;

public class NativeAdContent {
    public final String headline;

    public NativeAdContent(String headline) {
        this.headline = headline;
    }

    /** Shows a full-screen ad's placeholder. */
    public void show(Activity activity) {
        Toast.makeText(activity, headline, Toast.LENGTH_SHORT).show();
    }
}
