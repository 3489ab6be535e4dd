// Stands in for media3's SampleQueue.UpstreamFormatChangedListener.
package sampling;

public interface UpstreamListener {
    void postRefresh();
}
