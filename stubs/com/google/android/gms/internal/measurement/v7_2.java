// Stand-in for Firebase Analytics' flag group holder (not rebuilt): B supplies the group's flags.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class v7_2 {
    private static final u7_2 FLAGS = new x7_2();
    public static final Supplier<u7_2> B = () -> FLAGS;
}
