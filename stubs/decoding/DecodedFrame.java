// Stand-in for Media3's Metadata (androidx.media3.common), which is not served on Maven Central: the result
// type of app.util2.AppUtils.decode.
package decoding;

public class DecodedFrame {
}
