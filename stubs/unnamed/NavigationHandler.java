// Stand-in for Flutter's spellcheck channel handler (kind 20): the text goes to the spellcheck
// handler that the owning PluginHandler holds; while it holds none, the message gets no reply.
package unnamed;

public final class NavigationHandler implements ChannelMessageHandler {
    public final PluginHandler owner;

    public NavigationHandler(int kind, PluginHandler owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Object message, MessageReply reply) {
        ChannelMessageHandler spellCheck = (ChannelMessageHandler) owner.payload;
        if (spellCheck != null) {
            spellCheck.handleMessage(message, reply);
        }
    }
}
