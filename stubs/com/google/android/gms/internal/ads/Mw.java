// Stands in for Mobile Ads' internal future callback: A = failure, o = success.
package com.google.android.gms.internal.ads;

public interface Mw {

    void A(Throwable error);

    void o(Object result);
}
