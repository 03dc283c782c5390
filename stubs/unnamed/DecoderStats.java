// Stand-in for media3's DecoderCounters: buffers dropped and rendered by a decoder.
package unnamed;

public final class DecoderStats {
    public int droppedBufferCount;
    public int renderedBufferCount;
}
