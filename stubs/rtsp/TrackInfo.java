// Stands in for media3's RtpLoadInfo.
package rtsp;

public class TrackInfo {
    public DataLoadable loadable;
}
