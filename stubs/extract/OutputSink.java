// Stands in for media3's ExtractorOutput.
package extract;

public interface OutputSink {
    TrackSink openTrack(int id, int type);

    void onSeekMap(SeekInfo seekInfo);

    void postUpdate();
}
