// Stands in for Kotlin's IntProgression.
package ranges;

public final class IntStepSequence extends IntSpan {
    public IntStepSequence(int first, int last, int step) {
        super(first, last, step);
    }
}
