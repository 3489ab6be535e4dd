// Stands in for the compiler's string-concatenation helper.
package k0;

public final class a_2 {
    public static String l(StringBuilder builder, String a, String b, String c) {
        return builder.append(a).append(b).append(c).toString();
    }
}
