/*
 * Takes one photo with the system camera as soon as the screen opens, passes the returned bitmap
 * to a barcode scanner, and offers copy and share actions on the result text. onCreate binds the
 * layout, prepares the progress dialog and fires the capture intent under request code 1888.
 * onActivityResult picks up that code, shows the dialog and chains the scan task to a
 * ResultMapper, with success delivered on the main thread to a ResultListener. A cancelled capture
 * sets the cancelled flag, which onResume, running after the result has been delivered, turns into
 * finish(). Copy and share act only while hasResult is true.
 */
package com.fensaren.imagetotextconverter.Activities;

import app.component.ScannerFactory;
import app.component.ViewBindings;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.vision.barcode.internal.zzh;
import com.fensaren.imagetotextconverter.R;
import com.fensaren.imagetotextconverter.MainActivity;

import app.adapter.BaseActivity;
import app.adapter.ClickListener;

import barcode.BarcodeOptions;

import databinding.ActivityQrBarCodeScanBinding;

import image.VisionImage;

import callbacks.ResultListener;
import helpers.ActivityHelper;
import mapping.ResultMapper;

public class QrBarCodeScanActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Passed as the first BarcodeOptions argument when the scanner is created; its value is 0.
     */
    public static final int NONE = 0x0;
    public ActivityQrBarCodeScanBinding binding;
    /**
     * Starts false, and while false both copy and share only show a prompt toast instead of
     * acting.
     */
    public boolean hasResult = false;
    /**
     * Created in onCreate, so onActivityResult relies on onCreate having run before any result
     * arrives.
     */
    public ProgressDialog progressDialog;
    /**
     * Set true by a cancelled capture and read by onResume, which clears it and closes the
     * activity.
     */
    public boolean cancelled = false;


    /**
     * Handles the camera result only for request code 1888, the code onCreate uses; any other
     * request code just dismisses the progress dialog.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode ==1888) {
            if (resultCode == RESULT_OK){
                // The capture intent is sent with no output Uri, so the camera returns a small
                // bitmap under the "data" extra.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                progressDialog.show();
                zzh scanner = ScannerFactory.create(new BarcodeOptions(NONE,false, null));
                // Start time taken before the image wrapper is built and handed to logMetrics
                // together with the bitmap's height, width and byte count.
                long start = SystemClock.elapsedRealtime();
                VisionImage image = new VisionImage(bitmap);
                VisionImage.logMetrics(1, bitmap.getHeight(), bitmap.getWidth(), bitmap.getAllocationByteCount(), start);
                // The scanner's task is continued with a ResultMapper built from the scanner and
                // the image's width and height, so the listeners below receive the mapped value
                // rather than the raw task result.
                Task scanTask = scanner.c(image).continueWith(new ResultMapper(scanner, image.width, image.height));
                // Success runs on the main thread, while the failure listener is registered
                // without an executor and so uses the Tasks default.
                scanTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new ResultListener(this));
                scanTask.addOnFailureListener(new ActivityHelper(this));
                // Cleared after a successful capture so the following onResume keeps the activity
                // open.
                cancelled=false;

            } else if (resultCode == RESULT_CANCELED) {
                cancelled=true;
            }
        }else{
            progressDialog.dismiss();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent so the root can be cast and used directly as the content view.
        View rootView = getLayoutInflater().inflate(R.layout.activity_qr_bar_code_scan, null, false);
        // Every required view is looked up; the first one missing ends the block and is reported below
        int id;
        missingView:
        {
            id = R.id.adView;
            AdView adView = (AdView) ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingView;
            }
            id = R.id.copy;
            ImageView copy = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (copy == null) {
                break missingView;
            }
            id = R.id.icBack;
            ImageView icBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icBack == null) {
                break missingView;
            }
            id = R.id.name;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingView;
            }
            id = R.id.relLayout;
            RelativeLayout relLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relLayout == null) {
                break missingView;
            }
            id = R.id.rescan;
            ImageView rescan = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rescan == null) {
                break missingView;
            }
            id = R.id.result;
            TextView result = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (result == null) {
                break missingView;
            }
            id = R.id.resultImageUri;
            ImageView resultImageUri = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (resultImageUri == null) {
                break missingView;
            }
            id = R.id.resultTv;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingView;
            }
            id = R.id.share;
            ImageView share = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingView;
            }
            id = R.id.toolbar;
            if ((RelativeLayout) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingView;
            }
            // The name, resultTv and toolbar lookups above only check that the views exist; they
            // are not passed to the binding.
            RelativeLayout root = (RelativeLayout) rootView;
            binding = new ActivityQrBarCodeScanBinding(root, adView, copy, icBack, relLayout, rescan, result,
                    resultImageUri, share, 0);
            setContentView(root);
            binding.icBack.setOnClickListener(this);
            binding.copy.setOnClickListener(this);
            binding.share.setOnClickListener(this);

            progressDialog=new ProgressDialog(this);
            progressDialog.setTitle("Scanning");
            // Taps outside do not close the dialog while a scan runs; back can still cancel it.
            progressDialog.setCanceledOnTouchOutside(false);

            // The camera opens straight away on creation; its result returns to onActivityResult
            // under 1888.
            startActivityForResult(
                    new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1888);

            // With ads off, the whole relLayout container is hidden rather than left empty.
            if (MainActivity.shouldShowAds(this)) {
                binding.adView.loadAd(new AdRequest.Builder().build());
            } else {
                binding.relLayout.setVisibility(View.GONE);
            }

            binding.rescan.setOnClickListener(new ClickListener(7, this));
            return;
        }
        // Reached only through a break, reporting the resource name of the first id whose view was
        // not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public void onClick(View view) {

        // Views are matched by identity against the binding's fields, so clicks depend on onCreate
        // having set binding.
        if (view == binding.icBack) {

            finish();
        } else if (view == binding.copy) {
            if (hasResult) {
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Result", binding.result.getText().toString());
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(this, "Copied!", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Scan Qr OR Bar Code", Toast.LENGTH_SHORT).show();
            }
        } else if (view == binding.share) {

            if (hasResult) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");

                String shareBody = binding.result.getText().toString();
                String shareSub = "Subject Here";
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

                startActivity(Intent.createChooser(sendIntent, "Share text via"));
            } else {
                Toast.makeText(this, "Scan Qr OR Bar Code", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The flag is cleared before finish() so a later resume does not close the activity again.
        if (cancelled){
            cancelled=false;
            finish();
        }
    }
}
