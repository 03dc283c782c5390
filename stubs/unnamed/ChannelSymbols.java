// Stand-in for kotlinx.coroutines' BufferedChannel cell states and segment size.
package unnamed;

public abstract class ChannelSymbols {
    public static final int SEGMENT_SIZE = SharedUtils.intSystemProperty("kotlinx.coroutines.bufferedChannel.segmentSize", 32, 12);
    public static final NamedSymbol BUFFERED = new NamedSymbol("BUFFERED", 1);
    public static final NamedSymbol RESUMING_BY_RCV = new NamedSymbol("S_RESUMING_BY_RCV", 1);
    public static final NamedSymbol RESUMING_BY_EB = new NamedSymbol("RESUMING_BY_EB", 1);
    public static final NamedSymbol INTERRUPTED_SEND = new NamedSymbol("INTERRUPTED_SEND", 1);
    public static final NamedSymbol INTERRUPTED_RCV = new NamedSymbol("INTERRUPTED_RCV", 1);
    public static final NamedSymbol DONE_RCV = new NamedSymbol("DONE_RCV", 1);
    public static final NamedSymbol CHANNEL_CLOSED = new NamedSymbol("CHANNEL_CLOSED", 1);
}
