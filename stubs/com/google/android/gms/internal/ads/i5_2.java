// Stands in for a Mobile Ads internal success result.
package com.google.android.gms.internal.ads;

public final class i5_2 {

    public final int kind;
    public final F2.t_2 value;

    public i5_2(int kind, F2.t_2 value) {
        this.kind = kind;
        this.value = value;
    }
}
