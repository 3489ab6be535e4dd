// Stands in for Mobile Ads' mediation AbstractAdViewAdapter (a type only).
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
