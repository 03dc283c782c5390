// Stand-in for Flutter's message and method channels: a named channel on a messenger whose
// messages pass through a codec.
package unnamed;

import java.nio.ByteBuffer;

public class MessageChannel {
    public final BinaryMessenger messenger;
    public final String name;
    public final MessageCodec codec;

    public MessageChannel(BinaryMessenger messenger, String name, MessageCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /**
     * The task queue is ignored here; Flutter runs the channel's handler on that queue.
     */
    public MessageChannel(BinaryMessenger messenger, String name, MessageCodec codec, Object taskQueue) {
        this(messenger, name, codec);
    }

    public void setHandler(ChannelMessageHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null
                : (message, reply) -> handler.handleMessage(codec.decodeMessage((ByteBuffer) message),
                        value -> reply.reply(codec.encodeMessage(value))));
    }

    /** Method calls: the codec decodes each message into a MethodCall; a handler's exception is an error reply. */
    public void setHandler(MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            ReplyResult result = new ReplyResult(reply, codec);
            try {
                handler.onMethodCall((MethodCall) codec.decodeMessage((ByteBuffer) message), result);
            } catch (RuntimeException e) {
                // Details stay null here; Flutter's MethodChannel sends the stack trace with this
                // error.
                result.error("error", e.getMessage(), null);
            }
        });
    }

    public void send(Object message, MessageReply callback) {
        messenger.send(name, codec.encodeMessage(message),
                callback == null ? null : bytes -> callback.reply(codec.decodeMessage((ByteBuffer) bytes)));
    }
}
