// Stand-in for Firebase Analytics' flag group holder (not rebuilt): B supplies the group's flags.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class i8_2 {
    private static final l8_2 FLAGS = new k8_2();
    public static final Supplier<l8_2> B = () -> FLAGS;
}
