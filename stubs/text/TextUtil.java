// Stands in for Kotlin's StringsKt.equals(ignoreCase = true).
package text;

public final class TextUtil {
    public static boolean equalsIgnoreCase(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }
}
