/*
 * Stores the tapped dropdown entry on the generator activity, in ssid for kind 0 or in
 * hiddenStatus for kind 1.
 */
package listeners;

import android.view.View;
import android.widget.AdapterView;

import com.fensaren.imagetotextconverter.Activities.QrBarCodeGeneratorActivity;

/**
 * Kind 0 picks the Wi-Fi encryption, kind 1 whether the password is hidden, from the choice the
 * user taps in a dropdown field. The list shows only the choices that match what was typed, so
 * the choice is read from the list rather than from the full array.
 */
public class SpinnerItemListener implements AdapterView.OnItemClickListener {
    public final QrBarCodeGeneratorActivity activity;
    public final int kind;

    public SpinnerItemListener(QrBarCodeGeneratorActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (kind == 0) {
            // The adapter's entries must be strings for this cast to hold.
            activity.ssid = (String) parent.getItemAtPosition(position);
        } else if (kind == 1) {
            activity.hiddenStatus = (String) parent.getItemAtPosition(position);
        }
    }
}
