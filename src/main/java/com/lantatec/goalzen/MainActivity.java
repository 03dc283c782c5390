/*
 * Shows the Flutter screens and, once the engine is configured, routes calls on the
 * "goalzen/blocking" channel to a BlockingHandler that reads and writes blocking state through a
 * PluginHandler on this activity.
 */
package com.lantatec.goalzen;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;

import unnamed.BlockingHandler;
import unnamed.MessageChannel;
import unnamed.MultiTypeDelegate;
import unnamed.NavigationCodec;
import unnamed.PluginHandler;

/**
 * The app's start: Flutter draws the screens; the native channels are registered here.
 */
public final class MainActivity extends FlutterActivity {

  @Override
  public void configureFlutterEngine(FlutterEngine flutterEngine) {
    // The parent's setup runs first, so the engine is ready before the channel is attached.
    super.configureFlutterEngine(flutterEngine);
    new MessageChannel(flutterEngine.getDartExecutor(), "goalzen/blocking", NavigationCodec.INSTANCE)
        .setHandler(new MultiTypeDelegate(0, new BlockingHandler(this, new PluginHandler(this))));
  }
}
