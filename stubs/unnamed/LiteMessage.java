// Stands in for protobuf-lite's GeneratedMessageLite: default instances, builders, parsers and parsing.
package unnamed;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class LiteMessage {
    static final Map<Class, LiteMessage> DEFAULT_INSTANCES = new ConcurrentHashMap<>();
    public UnknownFieldSetLite unknownFields = UnknownFieldSetLite.DEFAULT_INSTANCE;

    // 3 message info, 4 new mutable instance, 5 new builder, 6 default instance, 7 parser.
    public abstract Object dynamicMethod(int method);

    public static void registerDefaultInstance(Class type, LiteMessage defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    public final Object createBuilder() {
        return dynamicMethod(5);
    }

    public static Parser parserFor(Class type) {
        // No class initialization is forced here, while protobuf-lite loads an unregistered type's
        // class so its static block registers the default instance.
        return new Parser(DEFAULT_INSTANCES.get(type));
    }

    public static LiteMessage parseFrom(LiteMessage defaultInstance, byte[] bytes, ProtoExtensions registry) throws InvalidProtocolBufferException {
        // No message here has extensions, so the registry is not consulted.
        LiteMessage message = (LiteMessage) defaultInstance.dynamicMethod(4);
        try {
            message.mergeFrom(new CodedInputReader(new ReadableValue(bytes)));
        } catch (InvalidProtocolBufferException e) {
            throw e;
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage());
        }
        return message;
    }

    final void mergeFrom(CodedInputReader reader) throws IOException {
        RawMessageInfo info = (RawMessageInfo) dynamicMethod(3);
        for (int number; (number = reader.getFieldNumber()) != Integer.MAX_VALUE; ) {
            if (!info.read(this, number, reader)
                    && !UnknownFieldsHelper.mergeFieldFrom(0, reader, UnknownFieldsHelper.getMutableUnknownFields(this))) {
                throw new InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.");
            }
        }
    }

    public static class Builder {
        public final LiteMessage instance;

        public Builder(LiteMessage defaultInstance) {
            instance = (LiteMessage) defaultInstance.dynamicMethod(4);
        }

        public LiteMessage build() {
            // This leaves the instance mutable and shared with the builder, while protobuf-lite
            // freezes it so later builder edits copy first.
            return instance;
        }
    }

    public static final class Parser {
        public final LiteMessage defaultInstance;

        Parser(LiteMessage defaultInstance) {
            this.defaultInstance = defaultInstance;
        }

        public LiteMessage parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return LiteMessage.parseFrom(defaultInstance, bytes, null);
        }
    }
}
