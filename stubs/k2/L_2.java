// Stands in for media3 Loader (x = DONT_RETRY).
package k2;

public final class L_2 {
    public static final B1.f_2 x = new B1.f_2();
}
