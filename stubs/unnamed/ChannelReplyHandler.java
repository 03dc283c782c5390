// Stand-in for the in-app purchase plugin's pigeon reply to a callback sent to Dart.
package unnamed;

import java.util.List;
import java.util.function.Function;

/**
 * The Dart side's answer to a callback sent on a pigeon channel, passed to the callback as its
 * result: null on success, a ChannelError for an error answer or when no Dart handler answered.
 */
public final class ChannelReplyHandler implements MessageReply {
    public final Function<Object, Object> callback;
    public final String channel;

    public ChannelReplyHandler(Function<Object, Object> callback, String channel, int kind) {
        this.callback = callback;
        this.channel = channel;
    }

    @Override
    public void reply(Object answer) {
        if (!(answer instanceof List)) {
            callback.apply(new ChannelError("channel-error", "Unable to establish connection on channel: '" + channel + "'.", ""));
        } else if (((List) answer).size() > 1) {
            List error = (List) answer;
            callback.apply(new ChannelError((String) error.get(0), (String) error.get(1), error.get(2)));
        } else {
            callback.apply(null);
        }
    }
}
