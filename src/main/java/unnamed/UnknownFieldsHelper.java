/*
 * Reads protobuf fields that a message does not recognise and stores them in its unknown-field
 * set, keyed by the original tag. The message's shared default set is replaced with a fresh
 * mutable one before any write. `mergeFieldFrom` handles one field per call and recurses for
 * groups, with a nesting limit of 100. It returns false on an end-group tag so the enclosing loop
 * stops.
 */
package unnamed;

import java.io.IOException;

public final class UnknownFieldsHelper {
    public static UnknownFieldSetLite getMutableUnknownFields(Object messageLite) {
        LiteMessage message = (LiteMessage) messageLite;
        UnknownFieldSetLite unknownFields = message.unknownFields;
        // This is an identity check against the shared default set, so stores never go into the
        // shared instance.
        if (unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
            unknownFields = new UnknownFieldSetLite(0, new int[8], new Object[8], true);
            message.unknownFields = unknownFields;
        }
        return unknownFields;
    }

    /**
     * The tag's low three bits are the wire type and the rest is the field number. For example,
     * tag 26 means field 3 with wire type 2, and `(fieldNumber << 3) | wireType` rebuilds the same
     * tag for storage.
     */
    public static boolean mergeFieldFrom(int depth, CodedInputReader reader, Object unknownFields) throws IOException {
        long longValue;
        int intValue;
        ReadableValue input = reader.input;
        int tag = reader.tag;
        int fieldNumber = tag >>> 3;
        int wireType = tag & 7;
        if (wireType == 0) {
            reader.requireWireType(0);

            longValue = input.readInt64();

            ((UnknownFieldSetLite) unknownFields).storeField((fieldNumber << 3) | 0, longValue);
            return true;
        } else if (wireType == 1) {
            reader.requireWireType(1);

            longValue = input.readFixed64();

            ((UnknownFieldSetLite) unknownFields).storeField((fieldNumber << 3) | 1, longValue);
            return true;
        } else if (wireType == 2) {
            ByteString bytes = reader.readBytes();
            ((UnknownFieldSetLite) unknownFields).storeField((fieldNumber << 3) | 2, bytes);
            return true;
        } else if (wireType != 3) {
            // Wire type 4 ends a group and returns false. Types 6 and 7 fall through to the
            // invalid-wire-type exception.
            if (wireType != 4) {
                if (wireType == 5) {
                    reader.requireWireType(5);

                    intValue = input.readFixed32();

                    ((UnknownFieldSetLite) unknownFields).storeField((fieldNumber << 3) | 5, intValue);
                    return true;
                }
                throw InvalidProtocolBufferException.invalidWireType();
            }
            return false;
        } else {
            // Start group: read nested fields until the matching end-group tag.
            UnknownFieldSetLite group = new UnknownFieldSetLite(0, new int[8], new Object[8], true);
            // For field 5 this expected end tag is 44, and the tag the reader stops on must equal
            // it.
            int endGroupTag = (fieldNumber << 3) | 4;
            int nestedDepth = depth + 1;
            // A caller at depth 99 produces nested depth 100, which is rejected.
            if (nestedDepth >= 100) {
                throw new InvalidProtocolBufferException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
            }
            while (reader.getFieldNumber() != Integer.MAX_VALUE && mergeFieldFrom(nestedDepth, reader, group)) {
            }
            if (endGroupTag != reader.tag) {
                throw new InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.");
            }
            // The nested set is frozen before it is stored in its parent.
            if (group.isMutable) {
                group.isMutable = false;
            }
            ((UnknownFieldSetLite) unknownFields).storeField((fieldNumber << 3) | 3, group);
            return true;
        }
    }
}
