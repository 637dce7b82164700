/*
 * Holds a screen's root and twelve views as untyped fields, so each user casts them to the widget
 * class it needs; kind records which layout filled them.
 */
package databinding;

/**
 * View binding of two screens, told apart by kind: activity_scan_image (3) and activity_setting (4).
 * a is the root; b to m are the layout's twelve views in the order of their ids.
 */
public class ActivityBinding {
    public final Object a, b, c, d, e, f, g, h, i, j, k, l, m;
    /**
     * Meant to be 3 or 4, as the class comment says; nothing here checks it.
     */
    public final int kind;

    public ActivityBinding(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object i,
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
