// Stand-in for Flutter's text input channel: "flutter/textinput" with JSON method calls, answered
// by a PluginHandler over this channel, which passes them to the held handler.
package unnamed;

public class TextInputMethodChannel {
    public TextInputHandler handler;

    public TextInputMethodChannel(BinaryMessenger messenger, TextInputHandler handler) {
        this.handler = handler;
        new MessageChannel(messenger, "flutter/textinput", NavigationCodec.INSTANCE).setHandler(new PluginHandler(0, this));
    }
}
