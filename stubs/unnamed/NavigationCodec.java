// Stand-in for Flutter's JSON codec: UTF-8 JSON text; a {"method", "args"} object is a method call.
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class NavigationCodec implements MessageCodec {
    public static final NavigationCodec INSTANCE = new NavigationCodec(false);
    // Method call arguments as plain Java values (maps, lists, numbers), as Flutter's standard codec gives them.
    public static final NavigationCodec STANDARD = new NavigationCodec(true);

    public final boolean plain;

    public NavigationCodec(boolean plain) {
        this.plain = plain;
    }

    @Override
    public ByteBuffer encodeMessage(Object message) {
        if (message == null) {
            return null;
        }
        Object json = message instanceof MethodCall
                ? toJson(Map.of("method", ((MethodCall) message).method,
                        "args", ((MethodCall) message).arguments == null ? JSONObject.NULL : ((MethodCall) message).arguments))
                : toJson(message);
        // A String message is written bare here, not quoted as a JSON string the way Flutter's
        // JSONMessageCodec writes it.
        return ByteBuffer.wrap(String.valueOf(json).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        try {
            // Text after the first JSON value is not rejected here; Flutter's codec throws
            // IllegalArgumentException for it.
            Object value = new JSONTokener(new String(bytes, StandardCharsets.UTF_8)).nextValue();
            if (value instanceof JSONObject && ((JSONObject) value).has("method")) {
                JSONObject call = (JSONObject) value;
                Object args = call.opt("args");
                return new MethodCall(call.getString("method"), plain ? toJava(args) : args == JSONObject.NULL ? null : args);
            }
            return value == JSONObject.NULL ? null : value;
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    static Object toJson(Object value) {
        Object wrapped = JSONObject.wrap(value);
        return wrapped == null ? JSONObject.NULL : wrapped;
    }

    /** JSON values as plain Java: arrays as lists, objects as maps, JSON null as null. */
    static Object toJava(Object value) {
        if (value instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                list.add(toJava(((JSONArray) value).opt(i)));
            }
            return list;
        }
        if (value instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toJava(((JSONObject) value).opt(key)));
            }
            return map;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
