// Stand-in for Flutter's method result that answers a channel message: [result] on success,
// [code, message, details] on error, and no message when the method is not implemented.
package unnamed;

import java.util.Arrays;
import java.util.Collections;

public class ReplyResult implements MethodResult {
    public final MessageReply reply;
    public final MessageCodec codec;

    public ReplyResult(MessageReply reply, MessageCodec codec) {
        this.reply = reply;
        this.codec = codec;
    }

    @Override
    public void success(Object result) {
        reply.reply(codec.encodeMessage(Collections.singletonList(result)));
    }

    @Override
    public void error(String code, String message, Object details) {
        reply.reply(codec.encodeMessage(Arrays.asList(code, message, details)));
    }

    @Override
    public void notImplemented() {
        reply.reply(null);
    }
}
