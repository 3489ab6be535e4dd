// Stands in for Kotlin's RangesKt.step.
package rangeutil;

import ranges.IntSpan;
import ranges.IntStepSequence;

public final class Spans {
    public static IntStepSequence stepBy(IntSpan span, int step) {
        // The last element actually reached from first in steps of step.
        int last = span.last < span.first ? span.last : span.last - (span.last - span.first) % step;
        return new IntStepSequence(span.first, last, step);
    }
}
