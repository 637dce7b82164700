// Stand-in for Firebase Analytics' flag group holder (not rebuilt): B supplies the group's flags.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class ea_2 {
    private static final ha_2 FLAGS = new ga_2();
    public static final Supplier<ha_2> B = () -> FLAGS;
}
