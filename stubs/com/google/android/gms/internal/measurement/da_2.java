// Stand-in for Firebase Analytics' flag group holder (not rebuilt): B supplies the group's flags.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class da_2 {
    private static final ca_2 FLAGS = new fa();
    public static final Supplier<ca_2> B = () -> FLAGS;
}
