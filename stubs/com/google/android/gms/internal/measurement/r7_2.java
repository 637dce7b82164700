// Stand-in for Firebase Analytics' flag group holder (not rebuilt): B supplies the group's flags.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class r7_2 {
    private static final t7_2 FLAGS = new s7_2();
    public static final Supplier<t7_2> B = () -> FLAGS;
}
