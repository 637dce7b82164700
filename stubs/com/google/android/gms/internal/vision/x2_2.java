// Stand-in for the vision library's protobuf schema (not rebuilt): d sizes a message, h writes it.
package com.google.android.gms.internal.vision;

import app.adapter.MultiAdapter;

public interface x2_2 {
    int d(Object message);

    void h(Object message, MultiAdapter writer);
}
