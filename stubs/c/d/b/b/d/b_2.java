// Stands in for Play services' ObjectWrapper.
package c.d.b.b.d;

public final class b_2<T> {

    public final T value;

    public b_2(T value) {
        this.value = value;
    }
}
