// Stands in for Mobile Ads' OnInitializationCompleteListener (the status is not passed on).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    void onInitializationComplete();
}
