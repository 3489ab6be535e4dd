// Stands in for Mobile Ads' LoadAdError (obfuscated; rewarded loads).
package o2;

public final class j_2 {

    public final String message;

    public j_2(String message) {
        this.message = message;
    }
}
