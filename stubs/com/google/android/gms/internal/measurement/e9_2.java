// Stand-in for Firebase Analytics' flag group interface (not rebuilt).
package com.google.android.gms.internal.measurement;

public interface e9_2 {
}
