/*
 * Holds the camera scan screen's views, passed in already found, plus a kind tag. ResultListener
 * writes the decoded text into result; the other fields are plain references that the screen wires
 * up.
 */
package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

public final class ActivityQrBarCodeScanBinding {
    public final RelativeLayout root;
    public final AdView adView;
    public final ImageView copy;
    public final ImageView icBack;
    public final RelativeLayout relLayout;
    public final ImageView rescan;
    public final TextView result;
    public final ImageView resultImageUri;
    public final ImageView share;
    /**
     * An integer tag kept with the views; this class never reads it.
     */
    public final int kind;

    /**
     * All views are expected to come from one inflated layout; the constructor only stores them
     * and checks nothing.
     */
    public ActivityQrBarCodeScanBinding(RelativeLayout root, AdView adView, ImageView copy, ImageView icBack,
            RelativeLayout relLayout, ImageView rescan, TextView result, ImageView resultImageUri, ImageView share,
            int kind) {
        this.root = root;
        this.adView = adView;
        this.copy = copy;
        this.icBack = icBack;
        this.relLayout = relLayout;
        this.rescan = rescan;
        this.result = result;
        this.resultImageUri = resultImageUri;
        this.share = share;
        this.kind = kind;
    }
}
