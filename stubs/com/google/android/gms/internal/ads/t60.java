// Stand-in for Google Mobile Ads' internal failure event (not rebuilt): the error message and its merge tag.
package com.google.android.gms.internal.ads;

public class t60 {
    public final String message;
    public final int kind;

    public t60(String message, int kind) {
        this.message = message;
        this.kind = kind;
    }
}
