// Stands in for media3's RtspUdpUnsupportedTransportException.
package rtsp;

import parsing.PlaybackException;

public class RestartableException extends PlaybackException {
    public RestartableException(String message, Throwable cause) {
        super(message, cause);
    }
}
