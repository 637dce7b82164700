/*
 * Shows text recognized from an image in an editable field and lets the user save, share, copy or
 * translate it, or open the History activity. onCreate resolves every view of activity_scan_result
 * into a ScanResultBinding. It then reads the text and image Uri from the launching Intent and the
 * saved list from Paper under the key "history". onClick rereads the field before each action.
 * Saving decodes the image Uri and writes it as a JPEG under the app's external files directory.
 * It then appends a HistoryItem to the in-memory list and writes the whole list back to Paper.
 */
package com.fensaren.imagetotextconverter.Activities;

import app.component.ViewBindings;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageDecoder;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.fensaren.imagetotextconverter.History;
import com.fensaren.imagetotextconverter.MainActivity;
import com.fensaren.imagetotextconverter.R;

import app.adapter.BaseActivity;

import util.EditTextUtils;

import io.paperdb.Paper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import model.HistoryItem;

import databinding.ScanResultBinding;

/**
 * Registers itself as the one click listener for all six action views, and onClick tells them
 * apart by comparing the clicked view by reference with the binding fields.
 */
public class ScanResultActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Assigned only after every required view is found; onClick and the save method reach all
     * views through it.
     */
    public ScanResultBinding binding;
    public String scannedText;
    /**
     * Raw list whose entries are cast to HistoryItem when read. It mirrors the Paper "history"
     * key, grows by one entry on a successful save and is reloaded from storage when writing
     * fails.
     */
    public ArrayList history;
    /**
     * Source image taken from the "UriImage" extra; it is decoded only when the user taps save
     * with text not yet in history.
     */
    public Uri imageUri;
    public Intent launchIntent;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent so the root can later be cast to RelativeLayout and passed to
        // setContentView.
        View root = getLayoutInflater().inflate(R.layout.activity_scan_result, null, false);
        // Each required view is looked up in turn; missingId holds the one being checked
        int missingId = R.id.adView;
        AdView adView = (AdView) ViewBindings.findChildViewById(root, R.id.adView);
        if (adView != null) {
            missingId = R.id.bottomCard;
            CardView bottomCard = (CardView) ViewBindings.findChildViewById(root, R.id.bottomCard);
            if (bottomCard != null) {
                missingId = R.id.card;
                CardView card = (CardView) ViewBindings.findChildViewById(root, R.id.card);
                if (card != null) {
                    missingId = R.id.copy;
                    TextView copyButton = (TextView) ViewBindings.findChildViewById(root, R.id.copy);
                    if (copyButton != null) {
                        missingId = R.id.history;
                        ImageView historyButton = (ImageView) ViewBindings.findChildViewById(root, R.id.history);
                        if (historyButton != null) {
                            missingId = R.id.icBack;
                            ImageView backButton = (ImageView) ViewBindings.findChildViewById(root, R.id.icBack);
                            if (backButton != null) {
                                missingId = R.id.name;
                                TextView nameText = (TextView) ViewBindings.findChildViewById(root, R.id.name);
                                if (nameText != null) {
                                    missingId = R.id.relLayout;
                                    RelativeLayout relLayout = (RelativeLayout) ViewBindings.findChildViewById(root,
                                            R.id.relLayout);
                                    if (relLayout != null) {
                                        missingId = R.id.save;
                                        TextView saveButton = (TextView) ViewBindings.findChildViewById(root, R.id.save);
                                        if (saveButton != null) {
                                            missingId = R.id.setScanText;
                                            EditText scanText = (EditText) ViewBindings.findChildViewById(root,
                                                    R.id.setScanText);
                                            if (scanText != null) {
                                                missingId = R.id.share;
                                                TextView shareButton = (TextView) ViewBindings.findChildViewById(root,
                                                        R.id.share);
                                                if (shareButton != null) {
                                                    missingId = R.id.toolbar;
                                                    RelativeLayout toolbar = (RelativeLayout) ViewBindings
                                                            .findChildViewById(root, R.id.toolbar);
                                                    if (toolbar != null) {
                                                        missingId = R.id.translate;
                                                        TextView translateButton = (TextView) ViewBindings
                                                                .findChildViewById(root, R.id.translate);
                                                        if (translateButton != null) {
                                                            // Reached only when all thirteen lookups returned
                                                            // non-null, so the binding never holds a null view.
                                                            RelativeLayout rootLayout = (RelativeLayout) root;
                                                            binding = new ScanResultBinding(rootLayout, adView,
                                                                    bottomCard, card, copyButton, historyButton,
                                                                    backButton, nameText, relLayout, saveButton,
                                                                    scanText, shareButton, toolbar, translateButton);
                                                            setContentView(rootLayout);
                                                            // Paper has to be initialised before the
                                                            // Paper.book() read below that fills history.
                                                            Paper.init(this);

                                                            // When MainActivity.shouldShowAds returns true the
                                                            // banner requests an ad; otherwise the ad container
                                                            // is removed and the bottom card is re-pinned to the
                                                            // bottom of the parent.
                                                            if (MainActivity.shouldShowAds(this)) {
                                                                binding.adView.loadAd(new AdRequest.Builder().build());
                                                            } else {
                                                                binding.relLayout.setVisibility(View.GONE);
                                                                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                                                        RelativeLayout.LayoutParams.MATCH_PARENT,
                                                                        RelativeLayout.LayoutParams.WRAP_CONTENT
                                                                );
                                                                // Margins are given in dp and converted to pixels,
                                                                // with the cast truncating; at density 2.75 the
                                                                // bottom margin is 10 × 2.75 = 27.5, stored as 27
                                                                // px, and the side margins are 12 × 2.75 = 33 px.
                                                                int bottomMargin = (int) (10 * getResources().getDisplayMetrics().density);
                                                                int sideMargin = (int) (12 * getResources().getDisplayMetrics().density);
                                                                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                                                params.bottomMargin = bottomMargin;
                                                                params.leftMargin = sideMargin;
                                                                params.rightMargin = sideMargin;
                                                                binding.bottomCard.setLayoutParams(params);
                                                            }

                                                            // All six action views route to this activity's
                                                            // onClick.
                                                            binding.share.setOnClickListener(this);
                                                            binding.save.setOnClickListener(this);
                                                            binding.icBack.setOnClickListener(this);
                                                            binding.copy.setOnClickListener(this);
                                                            binding.history.setOnClickListener(this);
                                                            binding.translate.setOnClickListener(this);

                                                            launchIntent = getIntent();
                                                            // getStringExtra returns null when the "scanText"
                                                            // extra is absent.
                                                            scannedText = launchIntent.getStringExtra("scanText");
                                                            imageUri = launchIntent.getParcelableExtra("UriImage");
                                                            // The empty default list is used when nothing is
                                                            // stored under "history" yet, so the first duplicate
                                                            // check in onClick finds no match.
                                                            history = Paper.book().read("history", new ArrayList<>());
                                                            Log.d("sdfsdfassssss", "onCreate: " + imageUri);
                                                            binding.setScanText.setText(scannedText);
                                                            // scannedText holds what getInputText returns
                                                            // for the field, not the raw extra. onClick reads
                                                            // the field again, so save, share, copy and
                                                            // translate use the text with the user's edits.
                                                            scannedText = EditTextUtils.getInputText(binding.setScanText);
                                                            Log.d("fdsfsdfggd", "onCreate: " + scannedText);
                                                            // The return skips the throw below; falling through
                                                            // means some lookup returned null.
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the first view whose lookup failed, and getResourceName turns that ID
        // into its readable resource name for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public void onClick(View view) {
        String toastMessage;
        scannedText = EditTextUtils.getInputText(binding.setScanText);
        if (view == binding.save) {
            boolean alreadySaved = false;
            // Duplicates are judged by text alone, using equals: saving the same text twice shows
            // the toast the second time, even if the image differs.
            for (Object item : history) {
                if (((HistoryItem) item).text.equals(scannedText)) {
                    alreadySaved = true;
                    break;
                }
            }

            if (!alreadySaved) {
                // Only text not yet in history is saved; the save method shows its own toasts, so
                // the return skips the shared toast at the end.
                saveImageToAppLevelDirectory(imageUri);
                return;
            }
            toastMessage = "Already save!";
        } else {
            Intent intent;
            // Shares the current field text as plain text, with a fixed subject line.
            if (view == binding.share) {
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                intent.putExtra(Intent.EXTRA_TEXT, scannedText);
                // createChooser wraps the send intent so the system shows an app picker each time.
                intent = Intent.createChooser(intent, "Share text via");
                startActivity(intent);
                return;
            } else if (view == binding.icBack) {
                finish();
                return;
            } else if (view == binding.copy) {
                ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("Result", scannedText));
                // Copy is one of the two branches that fall through to the shared toast below.
                toastMessage = "Copied!";
            } else if (view == binding.history) {
                intent = new Intent(this, History.class);
                startActivity(intent);
                return;
            } else {
                // A clicked view matching none of the six fields returns with no action and no
                // toast.
                if (view != binding.translate) {
                    return;
                }
                intent = new Intent(this, TranslatorActivity.class);
                // The extra key is spelled "TranstaleText" as it stands, and TranslatorActivity
                // has to read this exact key to get the text.
                intent.putExtra("TranstaleText", scannedText);
                startActivity(intent);
                return;
            }
        }
        // Reached only in the duplicate-save and copy cases, which are the two that set
        // toastMessage.
        Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * Decodes the image behind uri, writes it as a JPEG, records it with the current scannedText
     * in history and persists the list. It then swaps the save button's icon to a filled one
     * tinted black. Errors are reported by toast rather than thrown.
     */
    private void saveImageToAppLevelDirectory(Uri uri) {
        Log.d("IMAGE_LIST_TAG", "saveImageToAppLevelDirectory: ");
        Log.d("sdfasfds", "saveImageToAppLevelDirectory: " + uri);
        try {
            Bitmap bit;
            // ImageDecoder exists from API 28 (P); older devices fall back to
            // MediaStore.Images.Media.getBitmap.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                bit = ImageDecoder.decodeBitmap(ImageDecoder.createSource(getContentResolver(), uri));
            } else {
                bit = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            }

            // Uses the app-specific external files directory. mkdirs creates both nested folders,
            // and its result is not checked, so a folder that could not be made shows up as an
            // exception from FileOutputStream in the inner try.
            File file1 = getExternalFilesDir(null);
            new File(file1, "Scan Image/IMAGES").mkdirs();

            file1 = getExternalFilesDir(null);
            // The current time in milliseconds names the file, so each save normally gets a new
            // path.
            String imageFileName = System.currentTimeMillis() + ".jpeg";
            String relativeLocation = "Scan Image/IMAGES/" + imageFileName;
            File imageFilePath = new File(file1, relativeLocation);
            Log.d("TAGsdf", "saveImageToAppLevelDirectory: ");

            // try-with-resources closes the stream even if compressing, persisting or the icon
            // update throws.
            try (FileOutputStream outputStream = new FileOutputStream(imageFilePath)) {
                // Quality 100 is the highest JPEG setting, giving the largest file.
                bit.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
                outputStream.close();

                HistoryItem historyItem = new HistoryItem();
                historyItem.text = scannedText;
                // This is a second clock read, so the timestamp can be a few milliseconds later
                // than the number in the file name.
                historyItem.timestamp = System.currentTimeMillis();
                historyItem.file = imageFilePath;

                // The entry joins the in-memory list first, then the whole list is written under
                // "history", replacing the stored copy.
                history.add(historyItem);
                Paper.book().write("history", history);
                Log.d("1234567", history.toString());

                Toast.makeText(this, "Images Saved", Toast.LENGTH_SHORT).show();

                // Load the filled version of the save icon from resources
                Drawable drawable = getResources().getDrawable(R.drawable.ic_save_full);

                // Avoid modifying the state of other instances of this drawable
                if (drawable != null) {
                    drawable.mutate();

                    // Set the tint color to black directly
                    drawable.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);

                    // Set the drawable modified icon
                    binding.save.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }

            } catch (Exception e) {

                // The list goes back to what storage holds, so an entry that was not written is
                // not kept in memory.
                history = Paper.book().read("history", new ArrayList<>());
                // Any exception from opening the file, compressing, persisting or updating the
                // icon lands here, and its message is shown.
                Toast.makeText(this, "Failed to save image due to " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

            // The outer catch covers decoding and directory lookup errors; history is unchanged
            // because nothing was added before this point.
            Toast.makeText(this, "Failed to prepare image due to " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
