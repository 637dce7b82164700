// Stand-in for a merged view binding of Google Mobile Ads' internals (not rebuilt): a root and twelve views.
package com.google.android.gms.internal.ads;

public class qy {
    public final Object a, b, c, d, e, f, g, h, i, j, k, l, m;
    public final int kind;

    public qy(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object i,
            Object j, Object k, Object l, Object m, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.kind = kind;
    }
}
