// Stands in for media3's RTP extractor start state.
package rtsp;

public class RtpReaderState {
    public boolean started;
    public long firstTimestamp;
    public int firstSequenceNumber;
}
