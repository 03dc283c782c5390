// Stand-in for media3's AudioProcessor.UnhandledAudioFormatException.
package unnamed;

public final class UnhandledFormatException extends Exception {
    public final AudioStreamFormat inputAudioFormat;

    public UnhandledFormatException(AudioStreamFormat inputAudioFormat) {
        super("Unhandled input format: " + inputAudioFormat.sampleRate + " Hz, "
                + inputAudioFormat.channelCount + " channels, encoding " + inputAudioFormat.encoding);
        this.inputAudioFormat = inputAudioFormat;
    }
}
