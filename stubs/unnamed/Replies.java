// Stand-in for the in-app purchase plugin's pigeon error reply helper.
package unnamed;

public final class Replies {
    public static void sendError(MessageReply callback, ChannelError error) {
        callback.reply(error);
    }
}
