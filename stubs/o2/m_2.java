// Stands in for Mobile Ads' OnUserEarnedRewardListener (the reward item is not passed on).
package o2;

public interface m_2 {

    void b();
}
