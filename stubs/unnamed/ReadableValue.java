// Stands in for protobuf-lite's CodedInputStream; the served CodedInputStream does the reading.
package unnamed;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

public final class ReadableValue {
    public final CodedInputStream in;

    public ReadableValue(byte[] bytes) {
        in = CodedInputStream.newInstance(bytes);
    }

    public long readInt64() throws IOException {
        return in.readInt64();
    }

    public long readFixed64() throws IOException {
        return in.readFixed64();
    }

    public int readFixed32() throws IOException {
        return in.readFixed32();
    }
}
