// Stands in for okio's BufferedSource.
package bufferio;

import java.io.IOException;
import java.nio.charset.Charset;

public interface ByteSource {
    int read(char[] buffer, int offset, int count, Charset charset) throws IOException;
}
