// Stands in for media3's SsManifestParser.SmoothStreamingMediaParser.
package manifest;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class StreamManifestParser {
    public final String baseUri;

    public StreamManifestParser(String baseUri) {
        this.baseUri = baseUri;
    }

    /**
     * Reads one event and returns an empty manifest, where media3 parses the whole element.
     */
    public Object parse(XmlPullParser parser) throws XmlPullParserException, IOException {
        parser.next();
        return new StreamManifest();
    }
}
