// Stands in for okhttp's ResponseBody with its private cached reader.
package network;

import bufferio.ByteSource;

public abstract class DownloadRequest {
    public BodyReader reader;

    public abstract ByteSource source();

    public abstract ContentType contentType();

    public abstract void close();
}
