/*
 * Settings screen whose views start the History activity, share a store link for the app, open the
 * store page or the privacy policy, start the AppInfo activity, or close the screen. onCreate
 * resolves every view of activity_setting into an ActivityBinding and throws if any is missing. It
 * then registers this activity as the click listener for seven of the views. Whether an ad shows
 * depends on MainActivity.shouldShowAds and on a native ad cached in MyApplication.nativeAd.
 * onClick matches the clicked view by reference against the binding fields and starts the Intent
 * for that branch.
 */
package com.fensaren.imagetotextconverter.Activities;

import app.component.ViewBindings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fensaren.imagetotextconverter.AppInfo;
import com.fensaren.imagetotextconverter.History;
import com.fensaren.imagetotextconverter.MainActivity;
import com.fensaren.imagetotextconverter.MyApplication;
import com.fensaren.imagetotextconverter.R;
import com.fensaren.imagetotextconverter.SplashScreen;
import com.fensaren.imagetotextconverter.nativetemplates.TemplateView;

import app.adapter.BaseActivity;

import config.AppLinks;

import databinding.ActivityBinding;

/**
 * One listener object serves seven views; the shared onClick separates them by reference
 * comparison.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned only after all twelve lookups succeed; later code reaches the views through its
     * fields, casting each to its view type.
     */
    public ActivityBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent so the root can be cast to RelativeLayout and set as content.
        View root = getLayoutInflater().inflate(R.layout.activity_setting, null, false);
        // Each required view is looked up in turn; missingId holds the one being checked
        int missingId = R.id.appInfo;
        LinearLayout appInfo = (LinearLayout) ViewBindings.findChildViewById(root, R.id.appInfo);
        if (appInfo != null) {
            missingId = R.id.favContent;
            LinearLayout favContent = (LinearLayout) ViewBindings.findChildViewById(root, R.id.favContent);
            if (favContent != null) {
                missingId = R.id.icBack;
                ImageView backButton = (ImageView) ViewBindings.findChildViewById(root, R.id.icBack);
                if (backButton != null) {
                    missingId = R.id.name;
                    TextView nameText = (TextView) ViewBindings.findChildViewById(root, R.id.name);
                    if (nameText != null) {
                        missingId = R.id.nativeads;
                        TemplateView nativeAds = (TemplateView) ViewBindings.findChildViewById(root, R.id.nativeads);
                        if (nativeAds != null) {
                            missingId = R.id.privacyPolicy;
                            LinearLayout privacyPolicy = (LinearLayout) ViewBindings.findChildViewById(root,
                                    R.id.privacyPolicy);
                            if (privacyPolicy != null) {
                                missingId = R.id.rateUs;
                                LinearLayout rateUs = (LinearLayout) ViewBindings.findChildViewById(root, R.id.rateUs);
                                if (rateUs != null) {
                                    missingId = R.id.relLayout;
                                    RelativeLayout relLayout = (RelativeLayout) ViewBindings.findChildViewById(root,
                                            R.id.relLayout);
                                    if (relLayout != null) {
                                        missingId = R.id.scrollView;
                                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(root,
                                                R.id.scrollView);
                                        if (scrollView != null) {
                                            missingId = R.id.shareapp;
                                            LinearLayout shareApp = (LinearLayout) ViewBindings.findChildViewById(root,
                                                    R.id.shareapp);
                                            if (shareApp != null) {
                                                missingId = R.id.theme;
                                                LinearLayout theme = (LinearLayout) ViewBindings.findChildViewById(root,
                                                        R.id.theme);
                                                if (theme != null) {
                                                    missingId = R.id.toolbar;
                                                    RelativeLayout toolbar = (RelativeLayout) ViewBindings
                                                            .findChildViewById(root, R.id.toolbar);
                                                    if (toolbar != null) {
                                                        // All twelve lookups returned non-null; the root is
                                                        // cast to RelativeLayout, which throws
                                                        // ClassCastException if the layout's root is another
                                                        // type.
                                                        RelativeLayout rootLayout = (RelativeLayout) root;
                                                        binding = new ActivityBinding(rootLayout, appInfo, favContent, backButton,
                                                                nameText, nativeAds, privacyPolicy, rateUs, relLayout,
                                                                scrollView, shareApp, theme, toolbar, 4);
                                                        // Content is set first, then listeners go onto the
                                                        // same seven binding fields that onClick compares
                                                        // against, so each registered view reaches one
                                                        // branch.
                                                        setContentView(rootLayout);
                                                        ((LinearLayout) binding.l).setOnClickListener(this);
                                                        ((LinearLayout) binding.c).setOnClickListener(this);
                                                        ((ImageView) binding.d).setOnClickListener(this);
                                                        ((LinearLayout) binding.k).setOnClickListener(this);
                                                        ((LinearLayout) binding.h).setOnClickListener(this);
                                                        ((LinearLayout) binding.g).setOnClickListener(this);
                                                        ((LinearLayout) binding.b).setOnClickListener(this);
                                                        // When MainActivity.shouldShowAds returns false the
                                                        // container in field i is hidden and no ad work
                                                        // happens on this screen.
                                                        if (MainActivity.shouldShowAds(this)) {
                                                            // A cached native ad is shown at once by setting it
                                                            // into the template view and making that view
                                                            // visible.
                                                            if (MyApplication.nativeAd != null) {
                                                                ((TemplateView) binding.f).setNativeAd(MyApplication.nativeAd);
                                                                ((TemplateView) binding.f).setVisibility(View.VISIBLE);
                                                            } else {
                                                                // With no cached ad a load is started; onCreate does
                                                                // not itself put an ad into the template view
                                                                // afterwards.
                                                                MyApplication.loadNativeAd(SettingActivity.this);
                                                            }
                                                        } else {
                                                            ((RelativeLayout) binding.i).setVisibility(View.GONE);
                                                        }
                                                        // The return skips the throw below, which is reached
                                                        // only when some lookup returned null.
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
        // missingId holds the first view whose lookup failed, turned into its resource name for
        // the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Compares the clicked view by reference with the binding fields in order; a view matching
     * none does nothing, and each branch either starts one Activity, finishes this one, or does
     * nothing.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        if (view == binding.l) {
            // The theme option has no action
        } else if (view == binding.c) {
            intent = new Intent(this, History.class);
            startActivity(intent);
        } else if (view == binding.d) {
            // finish closes this screen and returns to whatever is below it in the back stack.
            finish();
        } else if (view == binding.k) {
            // Sends a plain-text promotional message with a subject through the system share
            // sheet.
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // The message ends with AppLinks.playStoreUrl followed by SplashScreen.packageName,
            // the same concatenation the ACTION_VIEW branch below opens.
            intent.putExtra(Intent.EXTRA_TEXT, "Turn pictures into text, scan and make QR and bar codes, and hear any text read aloud with the Image to Text Converter app. \n" +
                    " You can download the app from this link \n"+AppLinks.playStoreUrl +SplashScreen.packageName);
            intent.putExtra(Intent.EXTRA_SUBJECT, "Image to Text Converter");
            // createChooser makes the system show an app picker every time instead of using a
            // default target.
            intent = Intent.createChooser(intent, "Share via");
            startActivity(intent);
        } else if (view == binding.h) {
            // ACTION_VIEW lets whichever installed app handles the URL open it; startActivity
            // throws ActivityNotFoundException if no app can.
            intent = new Intent("android.intent.action.VIEW", Uri.parse(AppLinks.playStoreUrl + SplashScreen.packageName));
            startActivity(intent);
        } else if (view == binding.g) {
            // Opens AppLinks.privacyPolicyUrl the same way, through ACTION_VIEW.
            intent = new Intent("android.intent.action.VIEW", Uri.parse(AppLinks.privacyPolicyUrl));
            startActivity(intent);
        } else if (view == binding.b) {
            // Starts the AppInfo activity inside the app.
            intent = new Intent(this, AppInfo.class);
            startActivity(intent);
        }
    }
}
