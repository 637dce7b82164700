// Stand-in for the vision library's protobuf byte string (not rebuilt): wraps protobuf-javalite's ByteString.
package com.google.android.gms.internal.vision;

import com.google.protobuf.ByteString;

public class y0_2 {
    public final ByteString bytes;

    public y0_2(ByteString bytes) {
        this.bytes = bytes;
    }
}
