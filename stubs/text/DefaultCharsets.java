// Stands in for Kotlin's Charsets.
package text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class DefaultCharsets {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;
}
