// Stand-in for Firebase's JSON encoder builder.
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

public final class EncoderConfig {
    public final Map<Class, BiConsumer> objectEncoders = new HashMap<>();
    public final Map<Class, BiConsumer> valueEncoders = new HashMap<>();
    public BiConsumer fallbackEncoder = (value, writer) -> {
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    };
    public boolean ignoreNullValues;
}
