// Stands in for media3's ParsingLoadable.Parser.
package loading;

import android.net.Uri;

import java.io.IOException;

public interface ResponseParser {
    Object parse(Uri uri, SourceStream stream) throws IOException;
}
