// Stand-in for Firebase Analytics' flag group (not rebuilt): each flag's a() answers its default.
package com.google.android.gms.internal.measurement;

import measurement.Flag;

public final class h9_2 implements e9_2 {
    public static final Flag a = new Flag(true);
}
