// Stand-in for the app's web API: one day's widget snapshot served on 127.0.0.1 behind a bearer token.
package com.lantatec.goalzen.api;

import android.content.Context;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BackgroundTask;
import unnamed.WidgetSnapshots;

public final class WidgetApiServer {
    private static final Pattern ITEM_ACTION = Pattern.compile("/api/today/items/([^/]+)/(complete|reopen)");

    private final HttpServer server;
    private final String token;
    private final JSONObject snapshot;
    private int version = 1;

    public WidgetApiServer(String token, String snapshotJson) throws IOException, JSONException {
        this.token = token;
        this.snapshot = new JSONObject(snapshotJson);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/", this::handle);
        server.start();
    }

    // Starts a server and stores its URL and the token where the widgets read them, as the Dart side would.
    public static WidgetApiServer startFor(Context context, String token, String snapshotJson) throws IOException, JSONException {
        WidgetApiServer server = new WidgetApiServer(token, snapshotJson);
        WidgetSnapshots.getPreferences(context).edit().putString("gz.widget.baseUrl", server.baseUrl())
                .putString("gz.widget.token", token).commit();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized String snapshot() {
        return snapshot.toString();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        String method = exchange.getRequestMethod();
        Matcher action = ITEM_ACTION.matcher(path);
        String body = "";
        int code;
        if (!("Bearer " + token).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            code = 401;
        } else if (path.equals(BackgroundTask.SNAPSHOT_PATH) && method.equals("GET")) {
            String etag = "\"" + version + "\"";
            exchange.getResponseHeaders().set("ETag", etag);
            code = etag.equals(exchange.getRequestHeaders().getFirst("If-None-Match")) ? 304 : 200;
            body = code == 200 ? snapshot.toString() : "";
        } else if (action.matches() && method.equals("POST")) {
            code = setStatus(URLDecoder.decode(action.group(1), "UTF-8"), action.group(2).equals("complete")) ? 200 : 404;
        } else {
            code = 404;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // Flips the item or habit with this id and moves it between the open and done counts.
    private boolean setStatus(String id, boolean complete) {
        String status = complete ? "done" : "open";
        boolean found = false;
        boolean changed = false;
        try {
            for (String list : new String[] {"items", "habits"}) {
                JSONArray array = snapshot.optJSONArray(list);
                for (int i = 0; array != null && i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    if (!item.optString("id").equals(id)) {
                        continue;
                    }
                    found = true;
                    changed |= !item.optString("status", "open").equals(status);
                    item.put("status", status);
                }
            }
            if (changed) {
                snapshot.put("openCount", snapshot.optInt("openCount") + (complete ? -1 : 1));
                snapshot.put("doneCount", snapshot.optInt("doneCount") + (complete ? 1 : -1));
            }
        } catch (JSONException e) {
            return false;
        }
        if (changed) {
            version++;
        }
        return found;
    }
}
