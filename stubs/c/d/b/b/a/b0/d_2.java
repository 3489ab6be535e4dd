// Stands in for Mobile Ads' RewardedAdLoadCallback (older SDK); nothing to override here.
package c.d.b.b.a.b0;

public class d_2 {
}
