// Stands in for a media3 Util static field touched for class initialisation.
package l2;

public final class z_2 {
    public static int a;
}
