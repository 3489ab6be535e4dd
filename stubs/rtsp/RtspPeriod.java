// Stands in for media3's RtspMediaPeriod (the fields its internal listener reads and writes).
package rtsp;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;

import parsing.PlaybackException;

public class RtspPeriod {
    public Handler handler = new Handler(Looper.getMainLooper());
    public boolean restarted;
    public ArrayList loaders = new ArrayList();
    public Session session = new Session();
    public boolean prepared;
    public IOException preparationError;
    public PlaybackException playbackError;
    public int bindRetryCount;
    public ArrayList trackInfos = new ArrayList();
    public ListenerHolder listenerHolder = new ListenerHolder();
    public boolean discontinuityPending;
    public long pendingSeekUs = -9223372036854775807L;
    public long lastSeekUs = -9223372036854775807L;
    public long deferredSeekUs = -9223372036854775807L;
    public long bufferedPositionUs;

    /**
     * Only sets a flag, where media3 restarts its RTSP session and loaders.
     */
    public static void restart(RtspPeriod period) {
        period.restarted = true;
    }

    public long getBufferedPositionUs() {
        return bufferedPositionUs;
    }

    public boolean isSeekPending() {
        return pendingSeekUs != -9223372036854775807L;
    }

    /**
     * Only records the position, where media3 also seeks the session and sample queues.
     */
    public void seekTo(long positionUs) {
        pendingSeekUs = positionUs;
        lastSeekUs = positionUs;
    }

    /** The RTSP client session (state 1 = ready). */
    public static class Session {
        public int state;
    }

    /** Holds the track-selection state that the period reports to. */
    public static class ListenerHolder {
        public Object mediaState;
    }
}
