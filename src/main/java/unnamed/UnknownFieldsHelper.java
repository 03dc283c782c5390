package unnamed;

import java.io.IOException;

public final class UnknownFieldsHelper {
    public static UnknownFieldSetLite getMutableUnknownFields(Object messageLite) {
        LiteMessage generatedMessageLite = (LiteMessage) messageLite;
        UnknownFieldSetLite unknownFieldSetLite = generatedMessageLite.unknownFields;
        if (unknownFieldSetLite == UnknownFieldSetLite.DEFAULT_INSTANCE) {
            unknownFieldSetLite = new UnknownFieldSetLite(0, new int[8], new Object[8], true);
            generatedMessageLite.unknownFields = unknownFieldSetLite;
        }
        return unknownFieldSetLite;
    }

    public static boolean mergeFieldFrom(int i, CodedInputReader codedInputReader, Object obj) throws IOException {
        long longValue;
        int i2;
        ReadableValue readableValue = (ReadableValue) codedInputReader.input;
        int i3 = codedInputReader.tag;
        int i4 = i3 >>> 3;
        int i5 = i3 & 7;
        if (i5 == 0) {
            codedInputReader.requireWireType(0);

            longValue = readableValue.readInt64();

            ((UnknownFieldSetLite) obj).storeField((i4 << 3) | 0, longValue);
            return true;
        } else if (i5 == 1) {
            codedInputReader.requireWireType(1);

            longValue = readableValue.readFixed64();

            ((UnknownFieldSetLite) obj).storeField((i4 << 3) | 1, longValue);
            return true;
        } else if (i5 == 2) {
            ByteString bytes = codedInputReader.readBytes();
            ((UnknownFieldSetLite) obj).storeField((i4 << 3) | 2, bytes);
            return true;
        } else if (i5 != 3) {
            if (i5 != 4) {
                if (i5 == 5) {
                    codedInputReader.requireWireType(5);

                    i2 = readableValue.readFixed32();

                    ((UnknownFieldSetLite) obj).storeField((i4 << 3) | 5, i2);
                    return true;
                }
                throw InvalidProtocolBufferException.invalidWireType();
            }
            return false;
        } else {
            // Start group: read nested fields until the matching end-group tag.
            UnknownFieldSetLite unknownFieldSetLite = new UnknownFieldSetLite(0, new int[8], new Object[8], true);
            int i6 = (i4 << 3) | 4;
            int i7 = i + 1;
            if (i7 >= 100) {
                throw new InvalidProtocolBufferException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
            }
            while (codedInputReader.getFieldNumber() != Integer.MAX_VALUE && mergeFieldFrom(i7, codedInputReader, unknownFieldSetLite)) {
            }
            if (i6 != codedInputReader.tag) {
                throw new InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.");
            }
            if (unknownFieldSetLite.isMutable) {
                unknownFieldSetLite.isMutable = false;
            }
            ((UnknownFieldSetLite) obj).storeField((i4 << 3) | 3, unknownFieldSetLite);
            return true;
        }
    }
}
