// Stand-in for Flutter's engine. No Dart code runs here: runDart plays the Dart side, reading one
// method call a line ("channel method json-arguments"), delivering it to the handler registered
// for that channel and printing the reply, until the input ends.
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import io.flutter.plugin.editing.TextInputPlugin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.ByteBuffer;

import org.json.JSONTokener;

import unnamed.BillingApi;
import unnamed.BillingApiHandler;
import unnamed.BillingClientFactory;
import unnamed.CallbackApi;
import unnamed.ChannelHandlerHolder;
import unnamed.DartMessenger;
import unnamed.MessageChannel;
import unnamed.MethodCall;
import unnamed.NavigationCodec;
import unnamed.PlatformViewsChannelHandler;
import unnamed.PlatformViewsController;
import unnamed.PluginHandler;
import unnamed.SensitiveContentHandler;
import unnamed.TextInputHandler;
import unnamed.TextInputMethodChannel;

public class FlutterEngine {
    public final Context context;
    public final DartMessenger dartExecutor = new DartMessenger();

    public final View view;
    public final TextInputPlugin textInput;
    public final PluginHandler keyEvents;

    /**
     * Loads no native library and attaches no FlutterJNI, both of which Flutter's engine does when
     * built.
     */
    public FlutterEngine(Context context) {
        this.context = context;
        // The system channels, with the app's handlers; the views they act on are one plain view,
        // which the activity shows.
        view = new View(context);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        PlatformViewsController platformViews = new PlatformViewsController(context);
        Bundle meta = context.getApplicationInfo().metaData;
        platformViews.flutterJNI = new FlutterJNI(meta != null && meta.getBoolean("io.flutter.embedding.android.EnableSurfaceControl"));
        new MessageChannel(dartExecutor, "flutter/platform_views", NavigationCodec.STANDARD).setHandler(new PluginHandler(15,
                new ChannelHandlerHolder(new PlatformViewsChannelHandler(platformViews))));
        new MessageChannel(dartExecutor, "flutter/sensitivecontent", NavigationCodec.STANDARD)
                .setHandler(new PluginHandler(18, new ChannelHandlerHolder(new SensitiveContentHandler(view))));
        textInput = new TextInputPlugin(view);
        new TextInputMethodChannel(dartExecutor, new TextInputHandler(textInput));
        new PluginHandler(dartExecutor, 19);
        new PluginHandler(dartExecutor, 0);
        keyEvents = new PluginHandler(dartExecutor);
        // The in-app purchase plugin: one BillingCallDispatcher a method on its pigeon channels.
        BillingApi.setUp(dartExecutor, new BillingApiHandler(context, new BillingClientFactory(),
                new CallbackApi(dartExecutor), context instanceof Activity ? (Activity) context : null));
    }

    public DartMessenger getDartExecutor() {
        return dartExecutor;
    }

    public void runDart(BufferedReader in, PrintStream out) throws IOException {
        dartExecutor.out = out;
        for (String line; (line = in.readLine()) != null; ) {
            String[] parts = line.trim().split("\\s+", 3);
            if (parts.length < 2) {
                continue;
            }
            Object args;
            try {
                args = parts.length > 2 ? new JSONTokener(parts[2]).nextValue() : null;
            } catch (Exception e) {
                out.println(parts[0] + " " + parts[1] + ": bad arguments: " + e.getMessage());
                continue;
            }
            ByteBuffer message = NavigationCodec.INSTANCE.encodeMessage(new MethodCall(parts[1], args));
            // Stays null until a reply comes; a null reply reads "null".
            String[] reply = {null};
            // A channel with no handler prints a line here, whereas Flutter's messenger sends the
            // caller an empty reply.
            if (!dartExecutor.deliver(parts[0], message, r -> reply[0] = DartMessenger.text((ByteBuffer) r))) {
                out.println(parts[0] + " " + parts[1] + ": no handler registered");
            } else {
                out.println(parts[0] + " " + parts[1] + ": " + (reply[0] == null ? "no reply"
                        : reply[0].equals("null") ? "not implemented" : reply[0]));
            }
        }
    }
}
