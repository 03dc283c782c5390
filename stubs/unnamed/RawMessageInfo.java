// Stands in for protobuf-lite's RawMessageInfo. The schema text and field names are stripped in this
// build, so each object stands for the message's next declared field: bitField0 holds presence bits,
// the others are fields 1, 2, ... typed by their Java type (int: optional int32, LongList: repeated
// int64, MessageList: repeated string).
package unnamed;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public final class RawMessageInfo {
    public final LiteMessage defaultInstance;
    final List<Field> fields = new ArrayList<>();
    final List<ProtoFieldType> types = new ArrayList<>();
    Field presenceBits;

    /**
     * The info string is never read, unlike protobuf-lite, which decodes it into each field's
     * number and type; here the order of declared non-static fields stands in for it.
     */
    public RawMessageInfo(LiteMessage defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        int taken = 0;
        for (Field field : defaultInstance.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || taken == objects.length) {
                continue;
            }
            taken++;
            field.setAccessible(true);
            if (field.getName().startsWith("bitField")) {
                presenceBits = field;
            } else {
                fields.add(field);
                types.add(field.getType() == int.class ? ProtoFieldType.INT32 : field.getType() == LongList.class ? ProtoFieldType.INT64 : ProtoFieldType.STRING);
            }
        }
    }

    // Reads field `number` into the message; false when the field or its wire type is not known here.
    boolean read(LiteMessage message, int number, CodedInputReader reader) throws IOException {
        if (number > fields.size()) {
            return false;
        }
        Field field = fields.get(number - 1);
        ProtoFieldType type = types.get(number - 1);
        CodedInputStream in = reader.input.in;
        int wireType = reader.tag & 7;
        boolean scalar = field.getType() == int.class;
        if (wireType != type.wireType && (scalar || wireType != 2)) {
            return false;
        }
        try {
            if (scalar) {
                field.setInt(message, (Integer) type.read(in, null));
                presenceBits.setInt(message, presenceBits.getInt(message) | 1 << (number - 1));
                return true;
            }
            ImmutableCheck list = (ImmutableCheck) field.get(message);
            if (!list.isMutable) {
                list = list.mutableCopyWithCapacity(list.size() + 1);
                field.set(message, list);
            }
            if (wireType == type.wireType) {
                list.add(type.read(in, null));
                return true;
            }
            // Packed numbers: one length-delimited run.
            int limit = in.pushLimit(in.readRawVarint32());
            while (!in.isAtEnd()) {
                list.add(type.read(in, null));
            }
            in.popLimit(limit);
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
