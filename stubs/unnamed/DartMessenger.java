// Stand-in for Flutter's Dart messenger. It keeps the platform's channel handlers; deliver()
// brings a message from the Dart side to them (a handler that throws gets an empty reply sent for
// it), and send() passes a platform message to the Dart side: to dartSide when one is set, else to
// the engine's output, answered as a Dart handler that returns nothing.
package unnamed;

import android.util.Log;

import java.io.PrintStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class DartMessenger implements BinaryMessenger {
    public final Map<String, ChannelMessageHandler> handlers = new HashMap<>();
    public ChannelMessageHandler dartSide;
    public PrintStream out = System.out;

    @Override
    public void send(String channel, ByteBuffer message, MessageReply callback) {
        if (dartSide != null) {
            dartSide.handleMessage(new Object[] {channel, message}, callback == null ? r -> {} : callback);
            return;
        }
        out.println("to dart " + channel + ": " + text(message));
        if (callback != null) {
            // A pigeon void reply: an empty list.
            callback.reply(ByteBuffer.wrap("[]".getBytes(StandardCharsets.UTF_8)));
        }
    }

    @Override
    public void setMessageHandler(String channel, ChannelMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** Returns false when no handler is registered for the channel; the callback then gets null. */
    public boolean deliver(String channel, ByteBuffer message, MessageReply callback) {
        ChannelMessageHandler handler = handlers.get(channel);
        if (handler == null) {
            callback.reply(null);
            return false;
        }
        try {
            // The handler runs at once on the caller's thread; Flutter's messenger posts it to the
            // channel's task queue or the platform thread.
            handler.handleMessage(message, callback);
        } catch (RuntimeException e) {
            Log.e("DartMessenger", "Uncaught exception in binary message listener", e);
            callback.reply(null);
        }
        return true;
    }

    public static String text(ByteBuffer message) {
        if (message == null) {
            return "null";
        }
        ByteBuffer copy = message.duplicate();
        byte[] bytes = new byte[copy.remaining()];
        copy.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
