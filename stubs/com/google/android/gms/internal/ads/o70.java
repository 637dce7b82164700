// Stand-in for Google Mobile Ads' internal ad listener event sink (not rebuilt).
package com.google.android.gms.internal.ads;

public class o70 extends se1 {
}
