// Stand-in for Firebase Analytics' flag group (not rebuilt): each flag's a() answers its default.
package com.google.android.gms.internal.measurement;

import measurement.Flag;

public final class k8_2 implements l8_2 {
    public static final Flag b = new Flag(true);
}
