// Stands in for Mobile Ads' RewardedAdLoadCallback (obfuscated): b = failed to load, d = loaded.
package A2;

public abstract class b_2 {

    public void b(o2.j_2 error) {
    }

    public void d(Object ad) {
    }
}
