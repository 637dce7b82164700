// Stand-in for Firebase Analytics' flag group holder (not rebuilt): B supplies the group's flags.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class ka_2 {
    private static final na_2 FLAGS = new ma_2();
    public static final Supplier<na_2> B = () -> FLAGS;
}
