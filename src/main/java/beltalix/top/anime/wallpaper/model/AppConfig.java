/*
 * A greenDAO entity for the APP_CONFIG table: an id, an int version and four nullable strings.
 * Rows are read and written through AppConfigDao, which keeps the column order id, version, then
 * the four strings.
 */
package beltalix.top.anime.wallpaper.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/** The config the splash fetches: ad unit ids and the data version. One row is kept. */
@Entity
public class AppConfig {
    @Id(autoincrement = true)
    private Long id;
    /**
     * A primitive, so it is never null and is stored in a NOT NULL column; a config built with the
     * no-argument constructor has version 0.
     */
    private int version;
    private String bannerId;
    private String interstitialId;
    private String rewardedInterstitialAd;
    private String videoId;

    public AppConfig(Long id, int version, String bannerId, String interstitialId, String rewardedInterstitialAd, String videoId) {
        this.id = id;
        this.version = version;
        this.bannerId = bannerId;
        this.interstitialId = interstitialId;
        this.rewardedInterstitialAd = rewardedInterstitialAd;
        this.videoId = videoId;
    }

    /**
     * Leaves id and the four strings null, so inserting this object gets a new row id.
     */
    public AppConfig() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getVersion() {
        return this.version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getBannerId() {
        return this.bannerId;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public String getInterstitialId() {
        return this.interstitialId;
    }

    public void setInterstitialId(String interstitialId) {
        this.interstitialId = interstitialId;
    }

    public String getRewardedInterstitialAd() {
        return this.rewardedInterstitialAd;
    }

    public void setRewardedInterstitialAd(String rewardedInterstitialAd) {
        this.rewardedInterstitialAd = rewardedInterstitialAd;
    }

    public String getVideoId() {
        return this.videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
