// Stands in for protobuf-lite's ByteString.
package unnamed;

public final class ByteString {
    public final byte[] bytes;

    public ByteString(byte[] bytes) {
        // The array is kept as given, not copied, so later writes to it show through, unlike
        // protobuf's immutable ByteString.
        this.bytes = bytes;
    }
}
