// Stand-in for Firebase's JSON encoder context.
package unnamed;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;
import java.util.function.BiConsumer;

public final class JsonValueWriter {
    public final JsonWriter jsonWriter;
    public final Map<Class, BiConsumer> objectEncoders;
    public final Map<Class, BiConsumer> valueEncoders;
    public final BiConsumer fallbackEncoder;
    public final boolean ignoreNullValues;

    public JsonValueWriter(Writer writer, Map objectEncoders, Map valueEncoders, BiConsumer fallbackEncoder, boolean ignoreNullValues) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    public JsonValueWriter add(String name, Object value) {
        return value == null && ignoreNullValues ? this : write(name, value);
    }

    public JsonValueWriter add(Object value) {
        return write(null, value);
    }

    private JsonValueWriter write(String name, Object value) {
        try {
            if (name != null) {
                jsonWriter.name(name);
            }
            if (value == null) {
                jsonWriter.nullValue();
            } else if (value instanceof Number) {
                jsonWriter.value((Number) value);
            } else if (value instanceof Boolean) {
                jsonWriter.value((Boolean) value);
            } else if (value instanceof String) {
                jsonWriter.value((String) value);
            } else if (value instanceof Collection) {
                jsonWriter.beginArray();
                for (Object item : (Collection<?>) value) {
                    add(item);
                }
                jsonWriter.endArray();
            } else if (value instanceof Map) {
                jsonWriter.beginObject();
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    // Any key becomes its String.valueOf, while Firebase throws EncodingException
                    // for keys that are not Strings.
                    add(String.valueOf(entry.getKey()), entry.getValue());
                }
                jsonWriter.endObject();
            } else if (objectEncoders.containsKey(value.getClass())) {
                jsonWriter.beginObject();
                objectEncoders.get(value.getClass()).accept(value, this);
                jsonWriter.endObject();
            } else {
                valueEncoders.getOrDefault(value.getClass(), fallbackEncoder).accept(value, this);
            }
        } catch (IOException e) {
            throw new EncodingException(e.getMessage());
        }
        return this;
    }

    public void finish() throws IOException {
        jsonWriter.flush();
    }
}
