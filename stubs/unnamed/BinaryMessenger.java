// Stand-in for Flutter's binary messenger: byte messages on named channels.
package unnamed;

import java.nio.ByteBuffer;

public interface BinaryMessenger {
    void send(String channel, ByteBuffer message, MessageReply callback);

    void setMessageHandler(String channel, ChannelMessageHandler handler);
}
