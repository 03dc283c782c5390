// Stand-in for Flutter's engine. No Dart code runs here: runDart plays the Dart side, reading one
// method call a line ("channel method json-arguments"), delivering it to the handler registered
// for that channel and printing the reply, until the input ends.
package io.flutter.embedding.engine;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.ByteBuffer;

import org.json.JSONTokener;

import unnamed.DartMessenger;
import unnamed.MethodCall;
import unnamed.NavigationCodec;

public class FlutterEngine {
    public final Context context;
    public final DartMessenger dartExecutor = new DartMessenger();

    public FlutterEngine(Context context) {
        this.context = context;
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
            String[] reply = {null};
            if (!dartExecutor.deliver(parts[0], message, r -> reply[0] = DartMessenger.text((ByteBuffer) r))) {
                out.println(parts[0] + " " + parts[1] + ": no handler registered");
            } else {
                out.println(parts[0] + " " + parts[1] + ": "
                        + (reply[0] == null || reply[0].equals("null") ? "not implemented" : reply[0]));
            }
        }
    }
}
