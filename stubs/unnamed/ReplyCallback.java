// Stand-in for the in-app purchase plugin's pigeon result of an asynchronous call.
package unnamed;

import android.util.Log;

/**
 * The result of an asynchronous billing call, answered on its channel: a Throwable is a failed
 * result, any other value a successful one. The kinds differ only in the result's type.
 */
public final class ReplyCallback implements MessageReply {
    public final MessageReply reply;

    public ReplyCallback(MessageReply reply, int kind) {
        this.reply = reply;
    }

    @Override
    public void reply(Object result) {
        if (!(result instanceof Throwable)) {
            reply.reply(QuoteCache.success(result));
        } else if (result instanceof ChannelError) {
            ChannelError error = (ChannelError) result;
            reply.reply(QuoteCache.failure(new Object[]{error.code, error.errorMessage, error.details}));
        } else {
            Throwable th = (Throwable) result;
            reply.reply(QuoteCache.failure(new String[]{th.getClass().getSimpleName(), String.valueOf(th), TextConcat.concat("Cause: ", th.getCause(), ", Stacktrace: ", Log.getStackTraceString(th))}));
        }
    }
}
