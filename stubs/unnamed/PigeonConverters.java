// Stand-in for the in-app purchase plugin's pigeon codec and translators.
package unnamed;

import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The billing channels' pigeon codec, as JSON text: a pigeon enum is {"Name": index}, a pigeon
 * class {"Name": [its fields]}, and integers are read as Long, like Dart's ints. Also the
 * converters from the billing client's results to what the Dart side gets.
 */
public final class PigeonConverters implements MessageCodec {
    static final List<Class<?>> TYPES = List.of(ProductKind.class, BillingChoiceMode.class, BillingFeature.class,
            PendingPurchasesOptions.class, BillingFlowRequest.class, ProductMessage.class,
            PurchasesUpdatedMessage.class, UserChoiceMessage.class);

    public static Map fromBillingResult(BillingOutcome result) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("responseCode", result.responseCode);
        map.put("debugMessage", result.debugMessage);
        return map;
    }

    /** A billing result with one more named value. */
    public static Map response(BillingOutcome result, String key, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("billingResult", fromBillingResult(result));
        map.put(key, value);
        return map;
    }

    /** Purchases, history records and product details come as the store's JSON; each becomes a map. */
    public static List fromPurchases(List items) {
        List<Object> maps = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                maps.add(NavigationCodec.toJava(item));
            }
        }
        return maps;
    }

    @Override
    public ByteBuffer encodeMessage(Object message) {
        if (message == null) {
            return null;
        }
        try {
            return ByteBuffer.wrap(toJson(message).toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot encode " + message, e);
        }
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        Object value = NavigationCodec.STANDARD.decodeMessage(message);
        // A line of the engine stand-in comes framed as a method call; its arguments are the message.
        if (value instanceof MethodCall) {
            value = ((MethodCall) value).arguments;
        }
        try {
            return fromJava(NavigationCodec.toJava(value));
        } catch (Exception e) {
            throw new IllegalArgumentException("Invalid pigeon message", e);
        }
    }

    static Object toJson(Object value) throws Exception {
        if (value instanceof List) {
            JSONArray array = new JSONArray();
            for (Object item : (List) value) {
                array.put(toJson(item));
            }
            return array;
        }
        if (value instanceof Map) {
            JSONObject object = new JSONObject();
            for (Map.Entry entry : ((Map<?, ?>) value).entrySet()) {
                object.put(String.valueOf(entry.getKey()), toJson(entry.getValue()));
            }
            return object;
        }
        if (value != null && TYPES.contains(value.getClass())) {
            return new JSONObject().put(value.getClass().getSimpleName(), value instanceof Enum
                    ? ((Enum) value).ordinal() : toJson(value.getClass().getMethod("toList").invoke(value)));
        }
        return value == null ? JSONObject.NULL : JSONObject.wrap(value);
    }

    /** Plain JSON values as pigeon values: tagged objects become enums and classes, ints Longs. */
    static Object fromJava(Object value) throws Exception {
        if (value instanceof List) {
            List<Object> list = (List<Object>) value;
            for (int i = 0; i < list.size(); i++) {
                list.set(i, fromJava(list.get(i)));
            }
            return list;
        }
        if (value instanceof Map) {
            Map<String, Object> map = (Map<String, Object>) value;
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                entry.setValue(fromJava(entry.getValue()));
            }
            for (Class<?> type : TYPES) {
                Object fields = map.get(type.getSimpleName());
                if (map.size() != 1 || !map.containsKey(type.getSimpleName())) {
                    continue;
                }
                if (type.isEnum()) {
                    return type.getEnumConstants()[((Number) fields).intValue()];
                }
                for (Constructor<?> constructor : type.getConstructors()) {
                    if (constructor.getParameterCount() == ((List) fields).size()) {
                        return constructor.newInstance(((List) fields).toArray());
                    }
                }
            }
            return map;
        }
        return value instanceof Integer ? Long.valueOf((Integer) value) : value;
    }
}
