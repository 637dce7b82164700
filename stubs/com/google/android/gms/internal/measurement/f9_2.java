// Stand-in for Firebase Analytics' flag group holder (not rebuilt): B supplies the group's flags.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class f9_2 {
    private static final e9_2 FLAGS = new h9_2();
    public static final Supplier<e9_2> B = () -> FLAGS;
}
