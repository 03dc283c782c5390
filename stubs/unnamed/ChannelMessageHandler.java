// Stand-in for Flutter's channel message handler.
package unnamed;

public interface ChannelMessageHandler {
    void handleMessage(Object message, MessageReply reply);
}
