// Stands in for media3's RtspTrackTiming.
package rtsp;

import android.net.Uri;

public class TrackTiming {
    public Uri uri;
    public long rtpTimestamp;
    public int sequenceNumber;
}
