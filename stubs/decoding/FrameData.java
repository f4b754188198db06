// Stand-in for Media3's MetadataInputBuffer (androidx.media3.extractor.metadata), which is not served on
// Maven Central: the input buffer that app.util2.AppUtils.decode reads, with its data and its flags.
package decoding;

import java.nio.ByteBuffer;

public class FrameData {
    public ByteBuffer buffer;
    public int flags;

    public boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }
}
