/*
 * Builds a text payload from the form chosen by the "generatorName" intent extra, encodes it as a
 * QR code or, for "Bar Code", also as CODE_128, shows it, and can write the last image to storage
 * as a JPEG. onCreate must run first, because it sets up binding, progressDialog and filePath,
 * reads generatorName and shows the matching input layout. onClick checks that form's fields in
 * order, joins them into qrContent and passes it to generateQrCode. generateQrCode stores the
 * result in qrBitmap and reveals the download button. saveImage writes whatever qrBitmap holds;
 * onRequestPermissionsResult calls it once the requested permission is granted.
 */
package com.fensaren.imagetotextconverter.Activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.fensaren.imagetotextconverter.R;
import com.fensaren.imagetotextconverter.MainActivity;

import barcode.BarcodeWriter;

import app.adapter.BaseActivity;
import common.DateFormats;

import util.EditTextUtils;

import permission.PermissionHelper;

import config.AppLinks;

import listeners.ActionClickListener;
import listeners.DatePickedListener;
import listeners.MediaScanListener;
import listeners.SpinnerItemListener;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.EnumMap;
import java.util.Map;

import databinding.QrBarCodeGeneratorBinding;

public class QrBarCodeGeneratorActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Backs the encryption dropdown set up in onCreate; its clicks go to a SpinnerItemListener
     * built with index 0.
     */
    public final String[] encryptionSelector = {"WPA", "WPA2", "WPA3", "WEP", "None"};
    /**
     * Backs the second dropdown (ssidText), whose clicks go to a SpinnerItemListener built with
     * index 1.
     */
    public final String[] hiddenPassword = {"Yes", "No"};
    /**
     * Both are only read, when onClick builds the Wifi QR payload.
     */
    public String ssid, hiddenStatus;
    /**
     * Holds the last payload built by onClick; it is overwritten only when every required field of
     * the active form is filled.
     */
    public String qrContent;
    /**
     * Holds the last generated image, or null after a failed or empty encode; saveImage reads it
     * after a permission grant.
     */
    public Bitmap qrBitmap;
    /**
     * Created in onCreate, shown only by the URL branch of onClick, and dismissed at the end of
     * every generateQrCode call.
     */
    public ProgressDialog progressDialog;
    /**
     * Target folder for saveImage; onCreate builds it from AppLinks.saveFolderPath and tries to
     * create it.
     */
    public File filePath;
    /**
     * Captured once when the activity is created; nothing here changes it, so each date picker
     * opens on that same day.
     */
    public final Calendar calendar = Calendar.getInstance();
    /**
     * Selects the form in onCreate and onClick; both switch on it, and a switch on a null String
     * throws NullPointerException, so the extra must be present.
     */
    public String generatorName;

    public QrBarCodeGeneratorBinding binding;

    /**
     * Compresses the bitmap as a JPEG at quality 100 into filePath, then asks the media scanner to
     * index the new file. A null bitmap is only logged, with no toast.
     */
    public final void saveImage(Bitmap image) {
        if (image != null) {
            Log.d("TAGdfg", "saveImage1: " + image);

            // The name has second resolution, so two saves within the same second get the same
            // name, and FileOutputStream replaces the earlier file.
            String name = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
            File file = new File(filePath, name);

            // try-with-resources closes the stream again after the explicit close; a second close
            // on a FileOutputStream has no effect.
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                image.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();

                Toast.makeText(this, "Download Complete", Toast.LENGTH_SHORT).show();
                // Hiding the keyboard has its own try, so a null getCurrentFocus() cannot turn a
                // completed write into "Download failed".
                try {
                    ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            } catch (Exception e) {
                Log.d("TAGdfggg", "saveImage1: " + e.getMessage());
                e.printStackTrace();
                Toast.makeText(this, "Download failed", Toast.LENGTH_SHORT).show();
                return;
            }
            // A failed write returns above, so the scan is requested only for a written file.
            MediaScannerConnection.scanFile(this, new String[]{file.toString()}, null, new MediaScanListener());
        } else {
            Log.d("sdfsdddddddd", "Bitmap is null. Cannot save image.");
        }
    }

    /**
     * The tag is either "select" or "expire", as passed by onClick, and goes to the
     * DatePickedListener. Calendar.MONTH is zero-based, which matches what DatePickerDialog
     * expects.
     */
    public final void showDatePicker(String tag) {
        DatePickerDialog.OnDateSetListener listener = new DatePickedListener(this, tag);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DatePickerDialogTheme, listener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }


    /**
     * Encodes content as CODE_128 sized to the current qrImage view, so the view must already be
     * laid out. An IllegalArgumentException from the writer is shown and returns null, which the
     * caller then sets as the image. WriterException propagates to the caller.
     */
    public final Bitmap generateBarCode(String content) throws WriterException {
        BarcodeWriter barcodeWriter = new BarcodeWriter(5);
        BitMatrix bitMatrix;
        try {
            // The encode size is the view's current pixel size, which is zero before layout; the
            // hints map is null.
            bitMatrix = barcodeWriter.encode(content, BarcodeFormat.CODE_128, binding.qrImage.getWidth(), binding.qrImage.getHeight(), null);
        } catch (IllegalArgumentException e) {
            Toast.makeText(this, "Failed to generate " + e.getMessage(), Toast.LENGTH_SHORT).show();
            return null;
        }
        // RGB_565 has no alpha channel, which is enough for pure black and white.
        Bitmap bitmap = Bitmap.createBitmap(binding.qrImage.getWidth(), binding.qrImage.getHeight(), Bitmap.Config.RGB_565);
        // Pixels are set one at a time, column by column; a 600 by 200 view takes 120000 setPixel
        // calls.
        for (int i = 0; i < binding.qrImage.getWidth(); i++) {
            for (int j = 0; j < binding.qrImage.getHeight(); j++) {
                bitmap.setPixel(i, j, bitMatrix.get(i, j) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by identity. All four registered views share this one listener, set
        // at the end of onCreate.
        if (v == binding.generateBtn) {
            // All locals start empty, and only the case matching generatorName fills its own.
            String from = "";
            String to = "";
            String msg = "";
            String eMailTo = "";
            String eMailFrom = "";
            String eMailMsg = "";
            String ssidName = "";
            String ssidPassword = "";
            String srtProductName = "";
            String srtCompanyName = "";
            String manfDateStr = "";
            String expireDateStr = "";
            String srtContactName = "";
            String srtContactEmail = "";
            String srtContactNo = "";
            String srtWhatNo = "";
            String srtContactAddress = "";
            String srtContactCompanyName = "";
            String srtCNTR = "";
            // A generatorName matching no case falls through and nothing happens.
            switch (generatorName) {

                case "Location QR":
                    from = EditTextUtils.getInputText(binding.from);
                    to = EditTextUtils.getInputText(binding.to);
                    msg = EditTextUtils.getInputText(binding.textHint);

                    // The checks stop at the first empty field, so only that field shows an error;
                    // with from and to both empty, only from is marked.
                    if (from.equals("")) {
                        binding.from.setError("Required Field");

                    } else if (to.equals("")) {
                        binding.to.setError("Required Field");

                    } else if (msg.equals("")) {
                        binding.textHint.setError("Required Field");
                    } else {
                        // Location QR and SMS QR build identical text. They differ only in the
                        // hint and icon set in onCreate.
                        qrContent = "From :  " + from + "\nTo : " + " " + to + "\nMessage: " + " " + msg;
                        generateQrCode(qrContent);
                    }
                    break;
                case "SMS QR":
                    from = EditTextUtils.getInputText(binding.from);
                    to = EditTextUtils.getInputText(binding.to);
                    msg = EditTextUtils.getInputText(binding.textHint);

                    if (from.equals("")) {
                        binding.from.setError("Required Field");

                    } else if (to.equals("")) {
                        binding.to.setError("Required Field");

                    } else if (msg.equals("")) {
                        binding.textHint.setError("Required Field");
                    } else {
                        qrContent = "From :  " + from + "\nTo : " + " " + to + "\nMessage: " + " " + msg;
                        generateQrCode(qrContent);
                    }
                    break;
                case "URL QR":
                    String urlName = EditTextUtils.getInputText(binding.urlName);
                    String urlLink = EditTextUtils.getInputText(binding.urlLink);

                    if (urlName.equals("")) {
                        binding.urlName.setError("Required Field");

                    } else if (urlLink.equals("")) {
                        binding.urlLink.setError("Required Field");
                    } else {
                        // This is the only branch that shows the dialog; generateQrCode dismisses
                        // it when it finishes.
                        progressDialog.show();
                        qrContent = "Website Name: " + " " + urlName + "\nWebsite URL: " + " " + urlLink;

                        generateQrCode(qrContent);
                    }
                    break;
                case "Bar Code":
                    String codeTitle = EditTextUtils.getInputText(binding.etTitle);
                    String codeDetail = EditTextUtils.getInputText(binding.etDetail);

                    if (codeTitle.equals("")) {
                        binding.etTitle.setError("Required Field");

                    } else if (codeDetail.equals("")) {
                        binding.etDetail.setError("Required Field");
                    } else {
                        // For title "A" and detail "B", the payload is "Title:  A", a newline,
                        // then " Details:  B".
                        qrContent = "Title: " + " " + codeTitle + "\n Details: " + " " + codeDetail;
                        // generateQrCode runs first: it sets qrBitmap and the image and attaches
                        // listener index 1. The CODE_128 result below then replaces qrBitmap and
                        // the image, and attaches listener index 0.
                        generateQrCode(qrContent);

                        try {
                            qrBitmap = generateBarCode(qrContent);
                            binding.qrImage.setImageBitmap(qrBitmap);
                            binding.downloadBtn.setVisibility(View.VISIBLE);

                            binding.downloadBtn.setOnClickListener(new ActionClickListener(this, 0));
                        } catch (WriterException e) {
                            // A WriterException leaves onClick wrapped in an unchecked
                            // RuntimeException.
                            throw new RuntimeException(e);
                        }

                    }
                    break;
                case "Wifi QR":
                    // The dropdown text is only checked for emptiness here; the payload uses the
                    // ssid field instead.
                    String encryptionSelection = String.valueOf(binding.encyption.getText());
                    ssidName = EditTextUtils.getInputText(binding.networkName);
                    ssidPassword = EditTextUtils.getInputText(binding.password);

                    // Only this value is trimmed before the empty check; the other fields are
                    // compared exactly as getInputText returns them.
                    if (encryptionSelection.trim().equals("")) {
                        binding.encyption.setError("Required Field");

                    } else if (ssidName.equals("")) {
                        binding.networkName.setError("Required Field");

                    } else if (ssidPassword.equals("")) {
                        binding.password.setError("Required Field");
                    } else {
                        qrContent = "Encryption ssid : " + " " + ssid + "\nNetwork name : " + " " + ssidName + "\nPassword: " + " " + ssidPassword + "\nPassword hidden: " + " " + hiddenStatus;
                        Toast.makeText(this, "Generate", Toast.LENGTH_SHORT).show();
                        Log.d("hjgjhhj", "onClick: " + qrContent);
                        generateQrCode(qrContent);
                    }
                    break;
                case "Product QR":
                    srtProductName = EditTextUtils.getInputText(binding.productName);
                    srtCompanyName = EditTextUtils.getInputText(binding.companyName);
                    // The two dates are read as displayed and never validated. On API 26 and
                    // above, onCreate prefills selectDate; expireDate may still be empty.
                    manfDateStr = binding.selectDate.getText().toString().trim();
                    expireDateStr = binding.expireDate.getText().toString().trim();

                    if (srtProductName.equals("")) {
                        binding.productName.setError("Required Field");

                    } else if (srtCompanyName.equals("")) {
                        binding.companyName.setError("Required Field");

                    } else {
                        // Only product and company name are required, so a date line may carry an
                        // empty value.
                        qrContent = "Manufacture Date :  " + manfDateStr + "\nExpire Date :  " + expireDateStr + "\nProduct Code: " + " " + srtProductName + "\nCompany Name: " + " " + srtCompanyName;
                        generateQrCode(qrContent);
                    }
                    break;
                case "E-mail QR":
                    eMailFrom = EditTextUtils.getInputText(binding.from);
                    eMailTo = EditTextUtils.getInputText(binding.to);
                    eMailMsg = EditTextUtils.getInputText(binding.textHint);

                    if (eMailFrom.equals("")) {
                        binding.from.setError("Required Field");

                    } else if (eMailTo.equals("")) {
                        binding.to.setError("Required Field");

                    } else if (eMailMsg.equals("")) {
                        binding.textHint.setError("Required Field");
                    } else {
                        // Same layout and text format as SMS QR; only the hint differs.
                        qrContent = "From :  " + eMailFrom + "\nTo : " + " " + eMailTo + "\nMessage: " + " " + eMailMsg;
                        generateQrCode(qrContent);
                    }
                    break;

                case "Contact QR":
                    srtContactName = EditTextUtils.getInputText(binding.etName);
                    srtContactEmail = EditTextUtils.getInputText(binding.etEmail);
                    srtContactNo = EditTextUtils.getInputText(binding.etPhNo);
                    srtWhatNo = EditTextUtils.getInputText(binding.whatsNo);
                    srtContactAddress = EditTextUtils.getInputText(binding.etAddress);
                    srtContactCompanyName = EditTextUtils.getInputText(binding.etCN);
                    srtCNTR = EditTextUtils.getInputText(binding.etCountry);

                    // All seven contact fields are required and checked in screen order; the first
                    // empty one stops the chain.
                    if (srtContactName.equals("")) {
                        binding.etName.setError("Required Field");

                    } else if (srtContactEmail.equals("")) {
                        binding.etEmail.setError("Required Field");

                    } else if (srtContactNo.equals("")) {
                        binding.etPhNo.setError("Required Field");
                    } else if (srtWhatNo.equals("")) {
                        binding.whatsNo.setError("Required Field");
                    } else if (srtContactAddress.equals("")) {
                        binding.etAddress.setError("Required Field");

                    } else if (srtContactCompanyName.equals("")) {
                        binding.etCN.setError("Required Field");
                    } else if (srtCNTR.equals("")) {
                        binding.etCountry.setError("Required Field");
                    } else {
                        qrContent = "Name:  " + srtContactName + "\nE-mail: " + " " + srtContactEmail + "\nPhone: " + "  " + srtContactNo + "\nWhatsapp: " + " " + srtWhatNo + "\nAddress: " + " " + srtContactAddress + "\nCompany Name: " + " " + srtContactCompanyName + "\nCountry: " + " " + srtCNTR;
                        generateQrCode(qrContent);
                    }
                    break;
            }
        } else if (v == binding.selectDate) {
            // The tag tells the date listener which field to fill.
            showDatePicker("select");
        } else if (v == binding.expireDate) {
            showDatePicker("expire");
        } else if (v == binding.icBack) {
            finish();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The binding must be inflated before any later line in onCreate touches a view.
        super.onCreate(savedInstanceState);
        binding = QrBarCodeGeneratorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Starts with the soft keyboard hidden, even if a text field takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait....");

        // The raw ArrayAdapter constructor compiles with an unchecked conversion to
        // ArrayAdapter<CharSequence>.
        ArrayAdapter<CharSequence> encryptionSelectionAdapter = new ArrayAdapter(this, R.layout.list_item, encryptionSelector);

        binding.encyption.setAdapter(encryptionSelectionAdapter);
        binding.encyption.setOnItemClickListener(new SpinnerItemListener(this, 0));

        ArrayAdapter<CharSequence> hiddenPasswordAdapter = new ArrayAdapter(this, R.layout.list_item, hiddenPassword);
        binding.ssidText.setAdapter(hiddenPasswordAdapter);
        binding.ssidText.setOnItemClickListener(new SpinnerItemListener(this, 1));

        LocalDateTime currentDate = null;
        DateTimeFormatter formatter = null;
        String formattedDate = null;
        // java.time exists only from API 26. Below that, formattedDate stays null, and
        // TextView.setText(null) shows empty text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            currentDate = LocalDateTime.now();
            formatter = DateFormats.dateTimeFormatter();
            formattedDate = currentDate.format(formatter);
        }
        binding.selectDate.setText(formattedDate);

        // When ads are off, the whole ad container is hidden, not just left empty.
        if (MainActivity.shouldShowAds(this)) {
            AdRequest adRequest = new AdRequest.Builder().build();
            binding.adView.loadAd(adRequest);
        } else {
            binding.relLayout.setVisibility(View.GONE);
        }
        filePath = new File(AppLinks.saveFolderPath);
        // The mkdirs result is ignored. If the folder cannot be created, the failure shows up
        // later as "Download failed" in saveImage.
        filePath.mkdirs();
        generatorName = getIntent().getStringExtra("generatorName");
        binding.name.setText(generatorName);

        // Only the layout for the chosen generator is made visible; Product QR reuses the Wifi
        // icon.
        switch (generatorName) {
            case "Location QR":
                binding.smsQrLyout.setVisibility(View.VISIBLE);
                binding.textHint.setHint("Write down your address");
                binding.qrImage.setImageResource(R.drawable.ic_location);
                break;
            case "SMS QR":
                binding.smsQrLyout.setVisibility(View.VISIBLE);
                binding.qrImage.setImageResource(R.drawable.ic_sms_qr);
                break;
            case "URL QR":
                binding.urlQrLyout.setVisibility(View.VISIBLE);
                binding.qrImage.setImageResource(R.drawable.ic_url);
                break;
            case "Bar Code":
                binding.barCodeLyout.setVisibility(View.VISIBLE);
                binding.qrImage.setImageResource(R.drawable.ic_barcode);
                break;
            case "Wifi QR":
                binding.wifiQRLayout.setVisibility(View.VISIBLE);
                binding.qrImage.setImageResource(R.drawable.ic_wifi_qr);
                break;
            case "Product QR":
                binding.productQRLayout.setVisibility(View.VISIBLE);
                binding.qrImage.setImageResource(R.drawable.ic_wifi_qr);
                break;
            case "E-mail QR":
                binding.smsQrLyout.setVisibility(View.VISIBLE);
                binding.textHint.setHint("Write down your email");
                binding.qrImage.setImageResource(R.drawable.ic_email);
                break;

            case "Contact QR":

                binding.contactQrLyout.setVisibility(View.VISIBLE);
                binding.qrImage.setImageResource(R.drawable.ic_contact);

                break;
        }
        // Download button listeners are attached later, by generateQrCode and the Bar Code branch,
        // not here.
        binding.generateBtn.setOnClickListener(this);
        binding.selectDate.setOnClickListener(this);
        binding.expireDate.setOnClickListener(this);
        binding.icBack.setOnClickListener(this);

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for request code 100 are handled; any other code is passed to super and
        // nothing more.
        if (requestCode == 100) {
            // An empty result array, as happens when the request is interrupted, is ignored.
            if (grantResults.length > 0) {
                // Only the first grant result is checked, and a grant saves whatever qrBitmap
                // holds at that moment.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permissions are granted
                    saveImage(qrBitmap);
                } else {
                    // Permission denied
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_CALL_LOG")) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // From API 33 READ_MEDIA_IMAGES is requested; below that
                            // WRITE_EXTERNAL_STORAGE is requested instead. Either branch returns
                            // without saving.
                            if (PermissionHelper.checkReadImagesPermission(this) != PackageManager.PERMISSION_GRANTED) {
                                PermissionHelper.requestPermissions(this, new String[]{"android.permission.READ_MEDIA_IMAGES"});
                            }
                            return;
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && PermissionHelper.checkWriteStoragePermission(this) != PackageManager.PERMISSION_GRANTED) {
                            PermissionHelper.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
                        }
                        return;
                    }

                    // Reached on denial when the rationale call returned false: no retry and no
                    // message to the user.
                    Log.d("TAGdsdf", "onRequestPermissionsResult: ");
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm.isAcceptingText() && getCurrentFocus() != null) { // verify if the soft keyboard is open

            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

        }


    }

    /**
     * Hides the keyboard, then encodes content as a square QR code three quarters the size of the
     * screen's smaller side. Whether it succeeds or fails, it shows the result, reveals the
     * download button, attaches listener index 1 and dismisses the progress dialog.
     */
    public final void generateQrCode(String content) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm.isAcceptingText() && getCurrentFocus() != null) { // verify if the soft keyboard is open

            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

        }

        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        final Point point = new Point();
        // getSize reports the display size in pixels.
        display.getSize(point);
        int width = point.x;
        int height = point.y;

        int smallestDimension = Math.min(width, height);
        // Multiplying before dividing keeps the integer result exact enough: on a 1080 by 2340
        // screen, min is 1080 and 1080 * 3 / 4 = 810.
        smallestDimension = smallestDimension * 3 / 4;

        BarcodeFormat barcodeFormat = BarcodeFormat.QR_CODE;

        Bitmap bitmap = null;

        // Null or empty content skips encoding, so bitmap stays null and the image below is
        // cleared.
        if (content != null && content.length() > 0) { // Only if content is not empty
            try {
                String encoding = null;
                // Check if the content contains non-ISO-8859-1 characters
                for (int i = 0; i < content.length(); i++) {
                    // For example, 'é' (233) needs no hint, while '€' (8364) switches to UTF-8.
                    // With no such character, hints stays null and the writer uses its default.
                    if (content.charAt(i) > 255) { // non-ISO-8859-1 character found, use UTF-8 instead
                        encoding = "UTF-8";
                        break;
                    }
                }

                Map<EncodeHintType, Object> hints = null;
                if (encoding != null) {
                    hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
                    hints.put(EncodeHintType.CHARACTER_SET, encoding);
                }

                BarcodeWriter writer = new BarcodeWriter(5);
                BitMatrix matrix = writer.encode(content, barcodeFormat, smallestDimension, smallestDimension, hints);

                // The drawn size comes from the returned matrix rather than from the requested
                // smallestDimension.
                int width1 = matrix.getWidth();
                int height1 = matrix.getHeight();
                int[] pixels = new int[width1 * height1];

                for (int y = 0; y < height1; y++) {
                    // Pixels are stored row by row, so cell (x, y) lands at y * width1 + x; a
                    // 300-wide matrix puts (2, 1) at index 302. Set cells become black and clear
                    // cells white, as in generateBarCode.
                    int offset = y * width1;
                    for (int x = 0; x < width1; x++) {
                        pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                    }
                }

                // ARGB_8888 uses four bytes per pixel, twice the RGB_565 used by generateBarCode.
                bitmap = Bitmap.createBitmap(width1, height1, Bitmap.Config.ARGB_8888);

                bitmap.setPixels(pixels, 0, width1, 0, 0, width1, height1);
            } catch (Exception iae) { // encoding failed, the bitmap stays null
                Toast.makeText(this, "Failed to generate " + iae.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

        // Runs on success and failure alike; a null bitmap clears the image view while the
        // download button is still shown.
        qrBitmap = bitmap;
        binding.qrImage.setImageBitmap(bitmap);
        binding.downloadBtn.setVisibility(View.VISIBLE);
        // Dismissing a dialog that is not showing does nothing, so this is harmless for branches
        // that never called show.
        progressDialog.dismiss();
        // Replaces any listener set before, such as the index 0 one attached by the Bar Code
        // branch.
        binding.downloadBtn.setOnClickListener(new ActionClickListener(this, 1));

    }


}
