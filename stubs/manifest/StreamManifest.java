// Stands in for media3's SsManifest.
package manifest;

public class StreamManifest {
}
