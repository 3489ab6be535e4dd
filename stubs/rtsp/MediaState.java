// Stands in for media3's track-selection state holder.
package rtsp;

public class MediaState {
    public boolean active = true;
    public int changes;

    public void notifyChanged() {
        changes++;
    }
}
