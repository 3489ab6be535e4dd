// Stands in for Mobile Ads' JavaScript session service holder (u is the session service).
package com.google.android.gms.internal.ads;

public final class Sq {

    public Object u;
}
