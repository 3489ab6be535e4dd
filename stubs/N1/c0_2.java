// Stands in for media3 SequenceableLoader (the loaders a composite loader walks).
package N1;

public interface c0_2 {
    long I();

    long r();

    boolean Q(long positionUs);

    boolean f();

    void S(long positionUs);
}
