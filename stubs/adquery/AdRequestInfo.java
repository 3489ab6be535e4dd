// Stands in for Mobile Ads' search-ad request parameters.
package adquery;

public final class AdRequestInfo {

    public Object query;
    public Object pubId;
    public Object appVersion;
    public Object extras;
}
