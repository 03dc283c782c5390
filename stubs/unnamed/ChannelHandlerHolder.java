// Stand-in for a Flutter system channel (platform views, sensitive content): it holds the
// channel's method handler, or null when none is set.
package unnamed;

public class ChannelHandlerHolder {
    public Object handler;

    public ChannelHandlerHolder(Object handler) {
        this.handler = handler;
    }
}
