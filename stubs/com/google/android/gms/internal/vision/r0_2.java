// Stand-in for the vision library's protobuf message with a cached size (not rebuilt): c() reads it (-1 = unknown), b() sets it.
package com.google.android.gms.internal.vision;

public interface r0_2 extends m2_2 {
    int c();

    void b(int size);
}
