// Stand-in for Google Mobile Ads' internal listener event (not rebuilt): the listener and its merge tag.
package com.google.android.gms.internal.ads;

import listener.ListenerHolder;

public class c10 {
    public final int kind;
    public final ListenerHolder holder;

    public c10(int kind, ListenerHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }
}
