/*
 * Inflates the generator layout and looks up every view once, so the screen reads fields instead
 * of calling findViewById again and again. The layout holds one input section per code type, the
 * LinearLayout fields, each followed by its own inputs: SMS, URL, bar code, Wi-Fi, product and
 * contact. The only way to build one is inflate(), and getRoot() gives the view to hand to
 * setContentView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fensaren.imagetotextconverter.R;
import com.google.android.gms.ads.AdView;

/**
 * Views of R.layout.qr_bar_code_generator.
 */
public final class QrBarCodeGeneratorBinding {
    /**
     * Private and reached through getRoot(), unlike every other field here.
     */
    private final View root;
    public final ImageView icBack;
    public final TextView name;
    public final ImageView qrImage;
    public final Button downloadBtn;
    public final Button generateBtn;
    public final RelativeLayout relLayout;
    public final AdView adView;
    /**
     * SMS section; from, to and textHint are its inputs.
     */
    public final LinearLayout smsQrLyout;
    public final EditText from;
    public final EditText to;
    public final EditText textHint;
    /**
     * URL section: a display name and the link.
     */
    public final LinearLayout urlQrLyout;
    public final EditText urlName;
    public final EditText urlLink;
    /**
     * Bar code section: a title and a detail field.
     */
    public final LinearLayout barCodeLyout;
    public final EditText etTitle;
    public final EditText etDetail;
    /**
     * Wi-Fi section; its two AutoCompleteTextView fields are dropdowns whose tapped entries
     * SpinnerItemListener stores on the activity.
     */
    public final LinearLayout wifiQRLayout;
    public final AutoCompleteTextView ssidText;
    public final AutoCompleteTextView encyption;
    public final EditText networkName;
    public final EditText password;
    /**
     * Product section; selectDate and expireDate are TextViews that DatePickedListener fills, not
     * typed fields.
     */
    public final LinearLayout productQRLayout;
    public final EditText productName;
    public final EditText companyName;
    public final TextView selectDate;
    public final TextView expireDate;
    /**
     * Contact section: name, email, phone, a second number, address, etCN and etCountry.
     */
    public final LinearLayout contactQrLyout;
    public final EditText etName;
    public final EditText etEmail;
    public final EditText etPhNo;
    public final EditText whatsNo;
    public final EditText etAddress;
    public final EditText etCN;
    public final EditText etCountry;

    /**
     * findViewById returns null for an id missing from the layout, and nothing here checks for
     * that.
     */
    private QrBarCodeGeneratorBinding(View root) {
        this.root = root;
        icBack = root.findViewById(R.id.icBack);
        name = root.findViewById(R.id.name);
        qrImage = root.findViewById(R.id.qrImage);
        downloadBtn = root.findViewById(R.id.downloadBtn);
        generateBtn = root.findViewById(R.id.generateBtn);
        relLayout = root.findViewById(R.id.relLayout);
        adView = root.findViewById(R.id.adView);
        smsQrLyout = root.findViewById(R.id.smsQrLyout);
        from = root.findViewById(R.id.from);
        to = root.findViewById(R.id.to);
        textHint = root.findViewById(R.id.textHint);
        urlQrLyout = root.findViewById(R.id.urlQrLyout);
        urlName = root.findViewById(R.id.urlName);
        urlLink = root.findViewById(R.id.urlLink);
        barCodeLyout = root.findViewById(R.id.barCodeLyout);
        etTitle = root.findViewById(R.id.etTitle);
        etDetail = root.findViewById(R.id.etDetail);
        wifiQRLayout = root.findViewById(R.id.wifiQRLayout);
        ssidText = root.findViewById(R.id.ssidText);
        encyption = root.findViewById(R.id.encyption);
        networkName = root.findViewById(R.id.networkName);
        password = root.findViewById(R.id.password);
        productQRLayout = root.findViewById(R.id.productQRLayout);
        productName = root.findViewById(R.id.productName);
        companyName = root.findViewById(R.id.companyName);
        selectDate = root.findViewById(R.id.selectDate);
        expireDate = root.findViewById(R.id.expireDate);
        contactQrLyout = root.findViewById(R.id.contactQrLyout);
        etName = root.findViewById(R.id.etName);
        etEmail = root.findViewById(R.id.etEmail);
        etPhNo = root.findViewById(R.id.etPhNo);
        whatsNo = root.findViewById(R.id.whatsNo);
        etAddress = root.findViewById(R.id.etAddress);
        etCN = root.findViewById(R.id.etCN);
        etCountry = root.findViewById(R.id.etCountry);
    }

    public static QrBarCodeGeneratorBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's own layout attributes aren't turned into layout params
        // yet; setContentView supplies the parent later.
        return new QrBarCodeGeneratorBinding(inflater.inflate(R.layout.qr_bar_code_generator, null, false));
    }

    /**
     * Always the same view that every field was found under.
     */
    public View getRoot() {
        return root;
    }
}
