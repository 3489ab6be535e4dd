// Stands in for media3's RtpDataLoadable.
package rtsp;

import android.net.Uri;

import loading.Loadable;

public class DataLoadable implements Loadable {
    public Track track = new Track();
    public RtpReaderState readerState = new RtpReaderState();
    public long playbackStartUs;
    public long rtpStartTimestamp;

    /** The RTSP media track this loadable reads. */
    public static class Track {
        public Uri uri;
    }
}
