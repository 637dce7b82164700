// Stand-in for Firebase Analytics' flag group holder (not rebuilt): B supplies the group's flags.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class u8_2 {
    private static final x8_2 FLAGS = new w8_2();
    public static final Supplier<x8_2> B = () -> FLAGS;
}
