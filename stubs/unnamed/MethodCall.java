// Stand-in for Flutter's method call: a method name and its arguments.
package unnamed;

import java.util.Map;

import org.json.JSONObject;

public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /** A named argument of a map or JSON object, JSON values given as plain Java values. */
    public Object argument(String key) {
        if (arguments instanceof Map) {
            return ((Map) arguments).get(key);
        }
        if (arguments instanceof JSONObject) {
            return NavigationCodec.toJava(((JSONObject) arguments).opt(key));
        }
        // Other argument types give null here; Flutter's MethodCall throws ClassCastException for
        // them.
        return null;
    }
}
