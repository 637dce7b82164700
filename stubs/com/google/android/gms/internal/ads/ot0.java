// Stand-in for Google Mobile Ads' internal futures helper (not rebuilt): k makes a completed result.
package com.google.android.gms.internal.ads;

import concurrent.ListenableResult;

public final class ot0 {
    public static ListenableResult k(Object value) {
        ListenableResult result = new ListenableResult();
        result.complete(value);
        return result;
    }
}
