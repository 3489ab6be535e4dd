// Stands in for media3's RtspLoaderWrapper.
package rtsp;

import extract.TrackSink;

public class LoaderHolder {
    public TrackInfo info;
    public boolean released;
    public TrackSink output;

    public void cancel() {
        released = true;
    }
}
