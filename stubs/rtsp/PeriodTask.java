// Stands in for the RtspMediaPeriod lambdas posted to its handler (0 = end tracks, 1 = format changed).
package rtsp;

public final class PeriodTask implements Runnable {
    public final RtspPeriod period;
    public final int kind;

    public PeriodTask(RtspPeriod period, int kind) {
        this.period = period;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
