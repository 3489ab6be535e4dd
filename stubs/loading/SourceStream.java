// Stands in for media3's DataSourceInputStream.
package loading;

import java.io.InputStream;

public abstract class SourceStream extends InputStream {
}
