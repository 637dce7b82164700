package listeners;

import android.view.View;
import android.widget.AdapterView;

import com.fensaren.imagetotextconverter.Activities.QrBarCodeGeneratorActivity;

/**
 * Kind 0 picks the Wi-Fi encryption, kind 1 whether the password is hidden.
 */
public class SpinnerItemListener implements AdapterView.OnItemSelectedListener {
    public final QrBarCodeGeneratorActivity activity;
    public final int kind;

    public SpinnerItemListener(QrBarCodeGeneratorActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (kind == 0) {
            activity.ssid = activity.encryptionSelector[position];
        } else if (kind == 1) {
            activity.hiddenStatus = activity.hiddenPassword[position];
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
