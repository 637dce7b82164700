/*
 * A frame layout that builds its only child, a text view, in code and fills it from the ad object
 * passed in.
 */
package com.fensaren.imagetotextconverter.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import ads.NativeAdContent;

/**
 * Shows a native ad's headline.
 */
public class TemplateView extends FrameLayout {
    private final TextView headline;

    /**
     * The two-argument constructor is the one the platform calls when inflating this view from a
     * layout.
     */
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headline = new TextView(context);
        addView(headline);
    }

    public void setNativeAd(NativeAdContent nativeAd) {
        // Only the headline is shown; a second call replaces the text.
        headline.setText(nativeAd.headline);
    }
}
