// Stand-in for Firebase Analytics' flag group (not rebuilt): each flag's a() answers its default.
package com.google.android.gms.internal.measurement;

import measurement.Flag;

public final class ga_2 implements ha_2 {
    public static final Flag c = new Flag(1.0);
}
