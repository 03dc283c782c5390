// Stand-in for the extra renderer the app adds after the default ones; it wraps the host asking for it.
package unnamed;

public final class ExtraRenderer extends MediaRenderer {
    public final RendererHost host;

    public ExtraRenderer(RendererHost host) {
        super(TRACK_TYPE_UNKNOWN, null);
        this.host = host;
    }
}
