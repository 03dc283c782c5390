// Stand-in for Firebase's JSON DataEncoder.
package unnamed;

public final class DataEncoder {
    public final EncoderConfig config;

    public DataEncoder(EncoderConfig config) {
        this.config = config;
    }
}
