// Stands in for Mobile Ads' RewardedAdCallback (older SDK); nothing to override here.
package c.d.b.b.a.b0;

public class c_2 {
}
