// Stand-in for media3's AudioProcessor.AudioFormat: sample rate, channel count and encoding.
package unnamed;

public final class AudioStreamFormat {
    public static final AudioStreamFormat NOT_SET = new AudioStreamFormat(-1, -1, -1);

    public final int sampleRate;
    public final int channelCount;
    /**
     * Media3's bytesPerFrame, derived from encoding and channel count, is absent.
     */
    public final int encoding;

    public AudioStreamFormat(int sampleRate, int channelCount, int encoding) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.encoding = encoding;
    }
}
