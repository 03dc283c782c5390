// Stands in for protobuf-lite's CodedInputStreamReader: walks the tags of one message.
package unnamed;

import java.io.IOException;

public final class CodedInputReader {
    public final ReadableValue input;
    public int tag;

    public CodedInputReader(ReadableValue input) {
        this.input = input;
    }

    // Integer.MAX_VALUE at the end of the input.
    public int getFieldNumber() throws IOException {
        tag = input.in.readTag();
        // Unlike protobuf's reader, an end-group tag is not taken as the end of the message here,
        // and no tag read ahead is reused.
        return tag == 0 ? Integer.MAX_VALUE : tag >>> 3;
    }

    public void requireWireType(int wireType) throws InvalidProtocolBufferException {
        if ((tag & 7) != wireType) {
            throw InvalidProtocolBufferException.invalidWireType();
        }
    }

    public ByteString readBytes() throws IOException {
        requireWireType(2);
        return new ByteString(input.in.readByteArray());
    }
}
