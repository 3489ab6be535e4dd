// Stands in for a Mobile Ads internal result sink; p1() keeps the last result.
package com.google.android.gms.internal.ads;

public final class Ui {

    public Object last;

    public void p1(Object result) {
        last = result;
    }
}
