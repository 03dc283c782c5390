// Stand-in for media3's DecoderInputBuffer: sample data, flags and sample time.
package unnamed;

import java.nio.ByteBuffer;

public class SampleBuffer {
    public ByteBuffer data;
    public int flags;
    public long sampleTimeUs;

    public SampleBuffer(int bufferSize) {
        data = ByteBuffer.allocate(bufferSize);
    }

    public final boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }

    // Makes room for length more bytes after the position, keeping the data written so far.
    public final void ensureCapacity(int length) {
        // This buffer always grows here, whereas media3's DecoderInputBuffer throws instead when
        // buffer replacement is disabled.
        int required = data.position() + length;
        if (data.capacity() >= required) {
            return;
        }
        ByteBuffer grown = ByteBuffer.allocate(required).order(data.order());
        data.flip();
        grown.put(data);
        data = grown;
    }

    public void clear() {
        flags = 0;
        data.clear();
    }
}
