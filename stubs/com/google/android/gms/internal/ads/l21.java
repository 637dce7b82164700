// Stand-in for Google Mobile Ads' internal failure callback (not rebuilt).
package com.google.android.gms.internal.ads;

public interface l21 {
    void B(Throwable e);
}
