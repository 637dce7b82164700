// Stand-in for Google Mobile Ads' internal event sink (not rebuilt): applies events in order under its own lock.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class se1 {
    public final List<Object> events = new ArrayList<>();

    public synchronized void j0(Object event) {
        events.add(event);
    }
}
