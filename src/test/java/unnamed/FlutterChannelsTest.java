/*
 * Exercises framework channel handlers by encoding a MethodCall from JSON text, delivering it to a
 * messenger and reading the reply back as text. Most tests go through the engine's DartExecutor,
 * while some build a bare DartMessenger to show that a handler without a target never replies.
 * Whole envelopes are compared as text: a one-element list means success, a three-element list
 * starting with "error" is a failure, "null" means the method is not implemented, and "none" means
 * the reply callback never ran. The last test covers standalone set-ups: async handlers,
 * window-layout listeners and audio attributes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.media.AudioAttributes;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.editing.TextInputPlugin;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlutterChannelsTest {
    /**
     * JUnit builds a new instance for each test, so every test gets a fresh engine and no channel
     * state carries over between tests.
     */
    private final FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());

    // The reply's text, "none" for no reply, "null" for not implemented.
    private static String call(DartMessenger messenger, String channel, String method, String json) throws Exception {
        // Stays "none" unless the reply callback runs before deliver returns.
        String[] reply = {"none"};
        // A null json sends the call with no arguments. Otherwise JSONTokener turns the text into
        // a JSONObject, JSONArray, number or string.
        messenger.deliver(channel, NavigationCodec.INSTANCE.encodeMessage(
                new MethodCall(method, json == null ? null : new JSONTokener(json).nextValue())),
                r -> reply[0] = DartMessenger.text((ByteBuffer) r));
        return reply[0];
    }

    private String call(String channel, String method, String json) throws Exception {
        return call(engine.getDartExecutor(), channel, method, json);
    }

    @Test
    public void platformViewsChannel() throws Exception {
        String views = "flutter/platform_views";
        // Unknown ids and unregistered view types come back as error replies whose message names
        // the id or the type.
        assertTrue(call(views, "dispose", "{\"id\":3}").contains("dispose a platform view with unknown id: 3"));
        assertTrue(call(views, "create", "{\"id\":1,\"viewType\":\"map\",\"direction\":0}")
                .contains("create a platform view of unregistered type: map"));
        // A sixteen-element touch list is accepted, while the three-element list below gets an
        // error reply.
        assertEquals("[null]", call(views, "touch", "[1,0.5,0.5,1,1,[],[],0,0,1.5,1.5,0,0,0,0,7]"));
        assertEquals("[null]", call(views, "setDirection", "{\"id\":1,\"direction\":1}"));
        assertEquals("[null]", call(views, "clearFocus", "1"));
        assertEquals("[false]", call(views, "isSurfaceControlEnabled", null));
        // resize is answered as not implemented.
        assertEquals("null", call(views, "resize", "{}"));
        assertTrue(call(views, "touch", "[1,0.5,0.5]").startsWith("[\"error\","));
        // The flag is put in the application metadata before a new engine is built, and that new
        // engine answers true.
        RuntimeEnvironment.getApplication().getApplicationInfo().metaData = new Bundle();
        RuntimeEnvironment.getApplication().getApplicationInfo().metaData.putBoolean("io.flutter.embedding.android.EnableSurfaceControl", true);
        assertEquals("[true]", call(new FlutterEngine(RuntimeEnvironment.getApplication()).getDartExecutor(), views, "isSurfaceControlEnabled", null));

        DartMessenger messenger = new DartMessenger();
        // The holder is given null, and a call routed through this handler gets no reply at all.
        new MessageChannel(messenger, "v", NavigationCodec.STANDARD).setHandler(new PluginHandler(15, new ChannelHandlerHolder(null)));
        assertEquals("none", call(messenger, "v", "clearFocus", "1"));
    }

    @Test
    public void sensitiveContentChannel() throws Exception {
        String channel = "flutter/sensitivecontent";
        // The sensitivity set to 1 is read back. The unknown index 7 is refused with an error, and
        // the stored value stays 1.
        assertEquals("[true]", call(channel, "SensitiveContent.isSupported", null));
        assertEquals("[null]", call(channel, "SensitiveContent.setContentSensitivity", "1"));
        assertEquals("[1]", call(channel, "SensitiveContent.getContentSensitivity", null));
        assertEquals("[\"error\",\"contentSensitivityIndex 7 not known to the SensitiveContentChannel.\",null]",
                call(channel, "SensitiveContent.setContentSensitivity", "7"));
        assertEquals("[1]", call(channel, "SensitiveContent.getContentSensitivity", null));
        assertEquals("null", call(channel, "SensitiveContent.other", null));
    }

    @Test
    public void textInputTargetSwitchesBetweenTypes() throws Exception {
        String channel = "flutter/textinput";
        TextInputPlugin plugin = engine.textInput;
        // setClient takes an [id, configuration] pair. A text input type sets the target's type to
        // 2 and its id to 5.
        assertEquals("[null]", call(channel, "TextInput.setClient", "[5,{\"inputType\":{\"name\":\"TextInputType.text\"}}]"));
        assertEquals(2, plugin.inputTarget.type);
        assertEquals(5, plugin.inputTarget.id);
        // The editing state replaces the editable's text and puts the selection end at
        // selectionExtent, here 4.
        call(channel, "TextInput.setEditingState", "{\"text\":\"hello\",\"selectionBase\":1,\"selectionExtent\":4}");
        assertEquals("hello", plugin.editable.toString());
        assertEquals(4, android.text.Selection.getSelectionEnd(plugin.editable));
        assertEquals("[null]", call(channel, "TextInput.show", null));

        // A platform view client with usesVirtualDisplay gives type 3, and clearClient leaves that
        // type in place. Without the flag the type is 4 and the id follows platformViewId.
        call(channel, "TextInput.setPlatformViewClient", "{\"platformViewId\":9,\"usesVirtualDisplay\":true}");
        assertEquals(3, plugin.inputTarget.type);
        assertEquals("[null]", call(channel, "TextInput.clearClient", null));
        assertEquals(3, plugin.inputTarget.type);
        call(channel, "TextInput.setPlatformViewClient", "{\"platformViewId\":9}");
        assertEquals(4, plugin.inputTarget.type);
        assertEquals(9, plugin.inputTarget.id);
        assertEquals("[null]", call(channel, "TextInput.hide", null));
        // Clearing a type-4 target resets the type to 1 and removes every listener from the
        // editable.
        call(channel, "TextInput.clearClient", null);
        assertEquals(1, plugin.inputTarget.type);
        assertTrue(plugin.editable.listeners.isEmpty());
    }

    @Test
    public void textInputCallsAndErrors() throws Exception {
        String channel = "flutter/textinput";
        TextInputPlugin plugin = engine.textInput;
        // An unknown input type name is refused, and the name is repeated in the error text.
        assertEquals("[\"error\",\"No such TextInputType: TextInputType.dial\",null]",
                call(channel, "TextInput.setClient", "[1,{\"inputType\":{\"name\":\"TextInputType.dial\"}}]"));
        // The none input type gives configuration type 11, and show still replies null afterwards.
        call(channel, "TextInput.setClient", "[1,{\"inputType\":{\"name\":\"TextInputType.none\"},\"autofill\":{\"uniqueIdentifier\":\"mail\"}}]");
        assertEquals(11, plugin.configuration.inputType.type);
        assertEquals("[null]", call(channel, "TextInput.show", null));
        // The transform is a list of sixteen numbers. The two-value list below is rejected with an
        // error reply.
        String scaleBy2 = "[2,0,0,0, 0,2,0,0, 0,0,1,0, 10,20,0,1]";
        assertEquals("[null]", call(channel, "TextInput.setEditableSizeAndTransform",
                "{\"width\":30,\"height\":5,\"transform\":" + scaleBy2 + "}"));
        assertTrue(call(channel, "TextInput.setEditableSizeAndTransform",
                "{\"width\":30,\"height\":5,\"transform\":[1,0]}").startsWith("[\"error\""));
        assertEquals("[null]", call(channel, "TextInput.requestAutofill", null));
        assertEquals("[null]", call(channel, "TextInput.finishAutofillContext", "true"));
        assertEquals("[null]", call(channel, "TextInput.sendAppPrivateCommand", "{\"action\":\"go\",\"data\":\"x\"}"));
        assertEquals("null", call(channel, "TextInput.other", null));

        DartMessenger messenger = new DartMessenger();
        // This channel is built with a null handler, and show then gets no reply.
        new TextInputMethodChannel(messenger, null);
        assertEquals("none", call(messenger, "flutter/textinput", "TextInput.show", null));
    }

    @Test
    public void navigationSpellcheckKeyEventsAndSink() throws Exception {
        // pushRoute with a route string is acknowledged with null.
        assertEquals("[null]", call("flutter/navigation", "pushRoute", "\"/today\""));
        String[] reply = {"none"};
        // The engine's spellcheck channel never calls back for this plain string message, so reply
        // stays "none".
        engine.getDartExecutor().deliver("flutter/spellcheck", StringCodec.INSTANCE.encodeMessage("teh"), r -> reply[0] = "got");
        assertEquals("none", reply[0]);

        DartMessenger messenger = new DartMessenger();
        // On a bare messenger this handler serves flutter/spellcheck. Each string goes to its
        // payload, and the payload's reply is sent back: teh comes back as TEH.
        PluginHandler spellCheck = new PluginHandler(messenger, 19);
        spellCheck.payload = (ChannelMessageHandler) (text, r) -> r.reply(((String) text).toUpperCase());
        messenger.deliver("flutter/spellcheck", StringCodec.INSTANCE.encodeMessage("teh"), r -> reply[0] = DartMessenger.text((ByteBuffer) r));
        assertEquals("TEH", reply[0]);

        List<Object> sent = new ArrayList<>();
        // Replacing dartSide captures outgoing messages without replying. The key-event send puts
        // its channel name first in the captured array.
        engine.getDartExecutor().dartSide = (message, r) -> sent.add(message);
        ((MessageChannel) engine.keyEvents.payload).send(java.util.Map.of("keyCode", 29), null);
        assertEquals("flutter/keyevent", ((Object[]) sent.get(0))[0]);

        SinkHolder holder = new SinkHolder();
        EventSink sink = sent::add;
        // onListen stores the sink in the shared holder and onCancel clears it, even though a
        // different handler instance performs each step.
        new PluginHandler(0, holder).onListen(null, sink);
        assertSame(sink, holder.sink);
        new PluginHandler(0, holder).onCancel();
        assertEquals(null, holder.sink);
    }

    /**
     * Offers the add and remove listener methods that registerLayoutListener looks up. The test
     * reads consumers to fire layout events and to check that unregistering removed the consumer.
     */
    public static class WindowController {
        public final List<Consumer<Object>> consumers = new ArrayList<>();

        public void addWindowLayoutInfoListener(Activity activity, Consumer<Object> consumer) {
            consumers.add(consumer);
        }

        public void removeWindowLayoutInfoListener(Consumer<Object> consumer) {
            consumers.remove(consumer);
        }
    }

    @Test
    public void roleSetUps() throws Exception {
        // This payload is a Handler, and a message sent through it comes out marked asynchronous.
        Handler handler = (Handler) new PluginHandler(6).payload;
        Message message = Message.obtain(handler);
        handler.sendMessage(message);
        assertTrue(message.isAsynchronous());

        WindowController controller = new WindowController();
        List<Object> layouts = new ArrayList<>();
        List<Runnable> queued = new ArrayList<>();
        // Layout events pass through the supplied executor, so nothing reaches layouts until the
        // queued runnable runs. unregister takes the same consumer off the controller. An object
        // without the listener methods makes registration throw NoSuchMethodException.
        ListenerRegistration registration = new PluginHandler(0, getClass().getClassLoader())
                .registerLayoutListener(controller, queued::add, null, layouts::add);
        controller.consumers.get(0).accept("folded");
        assertTrue(layouts.isEmpty());
        queued.get(0).run();
        assertEquals(List.of("folded"), layouts);
        registration.unregister();
        assertTrue(controller.consumers.isEmpty());
        assertThrows(NoSuchMethodException.class, () -> new PluginHandler(0, getClass().getClassLoader())
                .registerLayoutListener(new Object(), Runnable::run, null, layouts::add));

        // Content type and usage carry over from the configuration, and the capture policy comes
        // out as ALLOW_CAPTURE_BY_ALL.
        AudioAttributes attributes = (AudioAttributes) new PluginHandler(new AudioAttributeConfig(
                AudioAttributes.CONTENT_TYPE_MUSIC, 0, AudioAttributes.USAGE_ALARM)).payload;
        assertEquals(AudioAttributes.USAGE_ALARM, attributes.getUsage());
        assertEquals(AudioAttributes.CONTENT_TYPE_MUSIC, attributes.getContentType());
        assertEquals(AudioAttributes.ALLOW_CAPTURE_BY_ALL, attributes.getAllowedCapturePolicy());
    }
}
