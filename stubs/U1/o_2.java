// Stands in for media3 RtspHeaders (header-name normalisation).
package U1;

public final class o_2 {
    public static String a(String name) {
        return name;
    }
}
