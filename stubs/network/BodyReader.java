// Stands in for okhttp's private ResponseBody.BomAwareReader.
package network;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.Charset;

import bufferio.ByteSource;

public final class BodyReader extends Reader {
    public final ByteSource source;
    public final Charset charset;

    public BodyReader(ByteSource source, Charset charset) {
        this.source = source;
        this.charset = charset;
    }

    @Override
    public int read(char[] buffer, int offset, int count) throws IOException {
        return source.read(buffer, offset, count, charset);
    }

    /**
     * Closes nothing, where okhttp's reader closes its source.
     */
    @Override
    public void close() {
    }
}
