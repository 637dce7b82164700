// Stand-in for the vision library's protobuf message type (not rebuilt).
package com.google.android.gms.internal.vision;

public interface m2_2 {
}
