/*
 * Holds the result screen's views, passed in ready-made: an editable field for the scanned text,
 * cards and bars that frame it, and the copy, save, share, translate and history controls.
 */
package databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdView;

public final class ScanResultBinding {
    public final RelativeLayout root;
    public final AdView adView;
    public final CardView bottomCard;
    public final CardView card;
    /**
     * copy, save, share and translate are TextViews, not Buttons; history and icBack are
     * ImageViews.
     */
    public final TextView copy;
    public final ImageView history;
    public final ImageView icBack;
    public final TextView name;
    public final RelativeLayout relLayout;
    public final TextView save;
    /**
     * An EditText rather than a TextView, so the recognised text stays editable on screen.
     */
    public final EditText setScanText;
    public final TextView share;
    public final RelativeLayout toolbar;
    public final TextView translate;

    /**
     * Only stores the references; nothing checks that any of them is non-null or belongs to the
     * same layout.
     */
    public ScanResultBinding(RelativeLayout root, AdView adView, CardView bottomCard, CardView card, TextView copy,
            ImageView history, ImageView icBack, TextView name, RelativeLayout relLayout, TextView save,
            EditText setScanText, TextView share, RelativeLayout toolbar, TextView translate) {
        this.root = root;
        this.adView = adView;
        this.bottomCard = bottomCard;
        this.card = card;
        this.copy = copy;
        this.history = history;
        this.icBack = icBack;
        this.name = name;
        this.relLayout = relLayout;
        this.save = save;
        this.setScanText = setScanText;
        this.share = share;
        this.toolbar = toolbar;
        this.translate = translate;
    }
}
