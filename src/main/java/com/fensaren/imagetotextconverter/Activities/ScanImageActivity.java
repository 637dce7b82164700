/*
 * Entry screen for text recognition from a cropped image, with links to barcode scanning from the
 * camera or the gallery. onCreate binds the layout, sets up native and interstitial ads and builds
 * a TextRecognizerImpl from the shared component's cached task and an executor. A click can start
 * a crop activity under request code 203, whose cropped image Uri comes back to onActivityResult
 * and goes on to recognizeText. The two barcode paths first check runtime permissions and then
 * open QrBarCodeScanActivity or QRCodeScanFromGallary. Permission results are forwarded to
 * permissionHelper, whose owner object is cast to the Activity the checks run against.
 */
package com.fensaren.imagetotextconverter.Activities;

import app.component.LoggerClient;
import app.component.ViewBindings;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.vision.text.internal.TextRecognizerImpl;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.fensaren.imagetotextconverter.MainActivity;
import com.fensaren.imagetotextconverter.MyApplication;
import com.fensaren.imagetotextconverter.R;
import com.fensaren.imagetotextconverter.nativetemplates.TemplateView;

import app.adapter.BaseActivity;

import crop.CropImageResult;
import crop.CropOptions;
import crop.CropResult;
import crop.Guidelines;

import java.io.IOException;
import java.util.concurrent.Executor;

import common.ComponentContext;
import common.ExecutorProvider;

import ads.NativeAdContent;

import helpers.ActivityHelper;

import image.VisionImage;

import textrecognition.RecognizerTask;
import textrecognition.TextRecognizerComponent;

import ocr.RecognizeSuccessListener;
import callbacks.ResultListener;

import config.AppLinks;

import databinding.ActivityBinding;

import textoptions.RecognizerOptions;

public class ScanImageActivity extends BaseActivity implements View.OnClickListener {


    public ActivityBinding binding;
    public ProgressDialog progressDialog;
    /**
     * Built once in onCreate and reused by every recognizeText call.
     */
    public TextRecognizerImpl textRecognizer;
    /**
     * Wraps this activity; its owner is the Activity used for permission checks and requests, and
     * it receives every permission result.
     */
    public ActivityHelper permissionHelper;
    /**
     * Holds the "QrBarCodeScanner" extra of the starting intent; it is null when the extra is
     * absent, and the layout's visibility is then left as inflated.
     */
    public String scanSource;

    /**
     * Only request code 203, the code the crop launch uses, is handled; other codes go only to the
     * superclass.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 203) {
            Uri imageUri = null;
            CropResult result = null;
            if (data != null) {
                // A null intent leaves result null, and imageUri then also stays null on the
                // RESULT_OK path.
                result = (CropImageResult) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
            }
            // Only a completed crop goes on to recognition.
            if (resultCode == RESULT_OK) {
                if (result != null) {
                    imageUri = result.uri;
                }
                try {
                    MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                    // recognizeText reads the Uri again on its own, so the bitmap loaded on the
                    // line above is not passed on.
                    recognizeText(imageUri);
                } catch (IOException e) {
                    // On IOException recognition is skipped and the user is told why.
                    e.printStackTrace();
                    Toast.makeText(this, "Failed to scanning " + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent so the root can be cast and used directly as the content view.
        View rootView = getLayoutInflater().inflate(R.layout.activity_scan_image, null, false);
        // Every required view is looked up; the first one missing ends the block and is reported below
        int id;
        missingView:
        {
            id = R.id.arrow;
            ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingView;
            }
            id = R.id.captureBtn;
            CardView captureBtn = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (captureBtn == null) {
                break missingView;
            }
            id = R.id.icBack;
            ImageView icBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icBack == null) {
                break missingView;
            }
            id = R.id.img;
            ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingView;
            }
            id = R.id.img1;
            ImageView img1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (img1 == null) {
                break missingView;
            }
            id = R.id.img2;
            ImageView img2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (img2 == null) {
                break missingView;
            }
            id = R.id.name;
            TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingView;
            }
            id = R.id.nativeads;
            TemplateView nativeads = (TemplateView) ViewBindings.findChildViewById(rootView, id);
            if (nativeads == null) {
                break missingView;
            }
            id = R.id.qrBarCodeScan;
            CardView qrBarCodeScan = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (qrBarCodeScan == null) {
                break missingView;
            }
            id = R.id.qrBarCodeScanFromGallery;
            CardView qrBarCodeScanFromGallery = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (qrBarCodeScanFromGallery == null) {
                break missingView;
            }
            id = R.id.qrBarVisibility;
            LinearLayout qrBarVisibility = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (qrBarVisibility == null) {
                break missingView;
            }
            id = R.id.toolbar;
            RelativeLayout toolbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingView;
            }
            RelativeLayout root = (RelativeLayout) rootView;
            binding = new ActivityBinding(root, arrow, captureBtn, icBack, img, img1, img2, name, nativeads, qrBarCodeScan,
                    qrBarCodeScanFromGallery, qrBarVisibility, toolbar, 3);
            setContentView(root);
            // Created before any click can start recognition, since recognizeText shows this
            // dialog.
            progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("Please wait");
            progressDialog.setCanceledOnTouchOutside(false);
            ((CardView) binding.c).setOnClickListener(this);
            ((CardView) binding.j).setOnClickListener(this);
            ((CardView) binding.k).setOnClickListener(this);
            ((ImageView) binding.d).setOnClickListener(this);


            // Load the ad if it is not null, otherwise call MyApplication.loadNativeAd()
            if (MainActivity.shouldShowAds(this)) {
                // The application-wide native ad is used if it is already loaded; otherwise a load
                // is started and this screen leaves the ad view's visibility as laid out.
                NativeAdContent nativeAd = MyApplication.nativeAd;
                if (nativeAd != null) {
                    ((TemplateView) binding.i).setNativeAd(nativeAd);
                    ((TemplateView) binding.i).setVisibility(View.VISIBLE);
                } else {
                    MyApplication.loadNativeAd(this);
                }
            } else {
                ((TemplateView) binding.i).setVisibility(View.GONE);
            }

// Show the interstitial ad if AppLinks.shouldShow is true and display the ad if it is not null or load it otherwise
            if (AppLinks.shouldShow) {
                // The flag is cleared before anything else, so there is one interstitial attempt
                // each time AppLinks.shouldShow is set, even when the ad is not ready and only a
                // load is started.
                AppLinks.shouldShow = false;
                if (MyApplication.interstitialAd != null) {
                    MyApplication.showInterstitial(this);
                } else {
                    MyApplication.loadInterstitial(this);
                }
            }
            // Must exist before any click, because both barcode branches read its owner.
            permissionHelper = new ActivityHelper(this);
            // The extra's key is the same string as the value compared against further down.
            scanSource = getIntent().getStringExtra("QrBarCodeScanner");
            RecognizerOptions options = RecognizerOptions.DEFAULT;
            // The recognizer is assembled from the shared component: a task taken from its
            // taskCache by the DEFAULT options, an executor, a logger and the options themselves.
            TextRecognizerComponent component = (TextRecognizerComponent) ComponentContext.getInstance()
                    .get(TextRecognizerComponent.class);
            RecognizerTask task = (RecognizerTask) component.taskCache.get(options);
            // Use the executor from the options, or the component's default one when none is set
            Executor executor = options.executor;
            ExecutorProvider executorProvider = component.executorProvider;
            if (executor == null) {
                executor = (Executor) executorProvider.provider.get();
            }
            // Logger chosen by the options' logging name.
            LoggerClient logger = ViewBindings.loggerFor(options.getLoggingName());
            textRecognizer = new TextRecognizerImpl(task, executor, logger, options);

// Set the visibility of some UI components based on the scanning source


            if (scanSource != null) {
                // Only the exact value "QrBarCodeScanner" changes the layout, making one binding
                // view visible and hiding another.
                if (scanSource.equals("QrBarCodeScanner")) {
                    ((LinearLayout) binding.l).setVisibility(View.VISIBLE);
                    ((CardView) binding.c).setVisibility(View.GONE);
                }
            }
            return;
        }
        // Reached only through a break, reporting the resource name of the first id whose view was
        // not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public void onClick(View view) {
        // Each branch matches the clicked view by identity against a binding field set in
        // onCreate.
        if (view == binding.c) {

            // Crop options with guidelines on are validated before being parceled into the bundle;
            // the source extra is put as null.
            CropOptions cropOp = new CropOptions();
            cropOp.guidelines = Guidelines.ON;
            cropOp.validate();
            Intent intent = new Intent();
            intent.setClass(this, CropImageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", null);
            bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropOp);
            intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
            // 203 is the request code onActivityResult checks for.
            startActivityForResult(intent, 203);

        } else if (view == binding.d) {
            finish();
        } else if (view == binding.j) {

            // Below API 23, permissions are granted at install time, so no runtime check is made
            // there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Activity activity = (Activity) permissionHelper.owner;
                // A check that is not granted requests CAMERA under code 100 and returns without opening the
                // scanner.
                if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CAMERA"}, 100);
                    return;
                }
            }
            Log.d("ddddddafdasTAG", "onClick: ");

            // Reached only when the camera permission is already held or the API level is below
            // 23.
            Intent QrBarCodeScanIntent = new Intent(ScanImageActivity.this, QrBarCodeScanActivity.class);
            startActivity(QrBarCodeScanIntent);

        } else if (view == binding.k) {
            // Example: on API 33 or higher READ_MEDIA_IMAGES is checked, on API 30
            // READ_EXTERNAL_STORAGE, and on API 22 nothing is checked and the gallery screen opens
            // at once. Both requests use code 101.
            int sdkInt = Build.VERSION.SDK_INT;
            Object owner = permissionHelper.owner;
            if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                Activity activity = (Activity) owner;
                if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_MEDIA_IMAGES"}, 101);
                    return;
                }
            } else if (sdkInt >= Build.VERSION_CODES.M) {
                Activity activity = (Activity) owner;
                if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 101);
                    return;
                }
            }
            // Reached only when the matching read permission is held or the API level is below 23.
            Intent QrBarCodeScanFromGalleryIntent = new Intent(ScanImageActivity.this, QRCodeScanFromGallary.class);
            startActivity(QrBarCodeScanFromGalleryIntent);
        }


    }

    /**
     * Shows the dialog, builds an image from the Uri and starts recognition; the outcome arrives
     * through the listeners, with success delivered on the main thread.
     */
    public final void recognizeText(Uri imageUri) {
        progressDialog.setTitle("Recognizing  Text");
        progressDialog.show();
        try {
            // If building the image or starting the task throws, the catch below closes the dialog
            // and shows the message, so this method never leaves the dialog up after its own
            // failure.
            VisionImage image = VisionImage.fromFilePath(this, imageUri);
            Task result = textRecognizer.c(image);
            // The success listener is given the image Uri along with the activity.
            RecognizeSuccessListener successListener = new RecognizeSuccessListener(this, imageUri);
            result.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
            // Registered without an executor, so the failure listener uses the Tasks default.
            result.addOnFailureListener(new ResultListener(this));
        } catch (Exception e) {
            Log.d("sdfsdfsd", "onFailure: 2" + e.getMessage());
            progressDialog.dismiss();
            Toast.makeText(this, "Failed to scanning " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both request codes, 100 and 101, are forwarded unchanged with the grant results; this
        // activity does not act on them itself.
        permissionHelper.handlePermissionResult(requestCode, grantResults);
    }
}
