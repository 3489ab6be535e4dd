// Stands in for media3's RtspPlaybackException.
package parsing;

import java.io.IOException;

public class PlaybackException extends IOException {
    public PlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
