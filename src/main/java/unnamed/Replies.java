package unnamed;

public final class Replies {
    public static void sendError(MessageReply callback, ChannelError error) {
        callback.reply(error);
    }
}
