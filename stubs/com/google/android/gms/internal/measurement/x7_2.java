// Stand-in for Firebase Analytics' flag group (not rebuilt): each flag's a() answers its default.
package com.google.android.gms.internal.measurement;

import measurement.Flag;

public final class x7_2 implements u7_2 {
    public static final Flag O = new Flag(100L);
    public static final Flag L = new Flag(3600000L); // referrer cache: one hour
    public static final Flag z = new Flag(10000L);
    public static final Flag w = new Flag(60000L);
    public static final Flag r = new Flag(500L);
    public static final Flag J = new Flag(86400000L);
    public static final Flag i = new Flag(604800000L);
    public static final Flag F = new Flag(1000L);
}
