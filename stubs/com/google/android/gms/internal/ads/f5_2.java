// Stands in for Mobile Ads' "unable to process ad data" exception.
package com.google.android.gms.internal.ads;

public final class f5_2 extends Exception {
}
