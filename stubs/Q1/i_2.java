// Stands in for media3 DashSegmentIndex.
package Q1;

public interface i_2 {
    long s(long timeUs, long periodDurationUs);

    long d(long segmentNum);

    long l(long segmentNum, long periodDurationUs);

    R1.j_2 y(long segmentNum);

    long J();

    long e(long periodDurationUs, long nowUnixTimeUs);

    long N(long periodDurationUs);

    long O(long periodDurationUs, long nowUnixTimeUs);

    long x(long periodDurationUs, long nowUnixTimeUs);

    boolean D();
}
