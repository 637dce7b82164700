// Stand-in for the vision library's protobuf internals (not rebuilt): the UTF-8 charset.
package com.google.android.gms.internal.vision;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class r1_2 {
    public static final Charset a = StandardCharsets.UTF_8;
}
