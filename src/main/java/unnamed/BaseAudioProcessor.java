package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A base class for {@link AudioBufferProcessor}s.
 *
 * <p>{@link #configure(AudioStreamFormat)} stores the formats and {@link #flush()} takes them over.
 * {@link #getOutput()} hands out the pending output, {@link #queueEndOfStream()} marks the end of
 * the input, and {@link #reset()} returns the processor to its unconfigured state.
 */
public abstract class BaseAudioProcessor implements AudioBufferProcessor {
    /**
     * The input format taken over at the last flush.
     */
    public AudioStreamFormat pendingInputFormat;

    /**
     * The output format taken over at the last flush.
     */
    public AudioStreamFormat pendingOutputFormat;

    /**
     * The input format passed to the last configure call.
     */
    public AudioStreamFormat inputFormat;

    /**
     * The output format for the configured input format.
     */
    public AudioStreamFormat outputFormat;

    /**
     * The buffer reused for output.
     */
    public ByteBuffer buffer;

    /**
     * The output {@link ByteBuffer} to return in {@link #getOutput()}.
     */
    public ByteBuffer outputBuffer;

    /**
     * Whether the input has ended.
     */
    public boolean inputEnded;

    /**
     * Creates a new audio processor.
     */
    public BaseAudioProcessor() {
        buffer = AudioBufferProcessor.EMPTY_BUFFER;
        outputBuffer = AudioBufferProcessor.EMPTY_BUFFER;
        inputFormat = AudioStreamFormat.NOT_SET;
        outputFormat = AudioStreamFormat.NOT_SET;
        pendingInputFormat = AudioStreamFormat.NOT_SET;
        pendingOutputFormat = AudioStreamFormat.NOT_SET;
    }

    /**
     * Stores the input format and the output format computed for it.
     *
     * @param inputAudioFormat The input format.
     * @return The output format, or {@link AudioStreamFormat#NOT_SET} if the processor is inactive.
     * @throws UnhandledFormatException if the input format is not acceptable.
     */
    @Override
    public final AudioStreamFormat configure(AudioStreamFormat inputAudioFormat)
            throws UnhandledFormatException {
        this.inputFormat = inputAudioFormat;
        this.outputFormat = onConfigure(inputAudioFormat);
        // The formats stored here stay unused by the pending fields until flush() takes them over.
        // An inactive processor reports NOT_SET.
        return isActive() ? outputFormat : AudioStreamFormat.NOT_SET;
    }

    /**
     * Returns whether the processor is configured and will process input buffers.
     */
    @Override
    public boolean isActive() {
        // Identity check against the NOT_SET sentinel. onConfigure returning NOT_SET leaves the
        // processor inactive.
        return outputFormat != AudioStreamFormat.NOT_SET;
    }

    /**
     * Drops pending output, clears the end-of-stream state and takes over the configured formats.
     */
    @Override
    public final void flush() {
        // Pending output is dropped. The formats are taken over before onFlush runs, so subclasses
        // see the new ones there.
        this.outputBuffer = AudioBufferProcessor.EMPTY_BUFFER;
        this.inputEnded = false;
        this.pendingInputFormat = inputFormat;
        this.pendingOutputFormat = outputFormat;
        onFlush();
    }

    /**
     * Marks the end of the input.
     */
    @Override
    public final void queueEndOfStream() {
        inputEnded = true;
        onQueueEndOfStream();
    }

    /**
     * Returns the pending output and clears it.
     *
     * @return A buffer containing output data between its position and limit.
     */
    @Override
    public ByteBuffer getOutput() {
        ByteBuffer outputBuffer = this.outputBuffer;
        // Each buffer is handed out once. Clearing back to the EMPTY_BUFFER instance is what lets
        // isEnded() report true.
        this.outputBuffer = AudioBufferProcessor.EMPTY_BUFFER;
        return outputBuffer;
    }

    /**
     * Returns whether the end of the input was queued and all output has been read via
     * {@link #getOutput()}.
     */
    @Override
    public boolean isEnded() {
        // Identity comparison. Output already taken by getOutput() counts as read even if the
        // caller has not consumed it.
        return inputEnded && outputBuffer == AudioBufferProcessor.EMPTY_BUFFER;
    }

    /**
     * Resets the processor to its unconfigured state, releasing any resources.
     */
    @Override
    public final void reset() {
        // flush() runs first, so onFlush sees the configured formats before they are cleared.
        // onReset runs last.
        flush();
        buffer = AudioBufferProcessor.EMPTY_BUFFER;
        inputFormat = AudioStreamFormat.NOT_SET;
        outputFormat = AudioStreamFormat.NOT_SET;
        pendingInputFormat = AudioStreamFormat.NOT_SET;
        pendingOutputFormat = AudioStreamFormat.NOT_SET;
        onReset();
    }

    // Internal methods.

    /**
     * Called when the processor is configured for a new input format.
     *
     * @param inputAudioFormat The input audio format.
     * @return The output format, or {@link AudioStreamFormat#NOT_SET} if no processing will be
     * applied for this input format.
     * @throws UnhandledFormatException If the input format is not valid for this audio processor.
     */
    public abstract AudioStreamFormat onConfigure(AudioStreamFormat inputAudioFormat)
            throws UnhandledFormatException;

    /**
     * Called when {@link #queueEndOfStream()} is called.
     */
    public void onQueueEndOfStream() {
    }

    /**
     * Called when {@link #flush()} is called.
     */
    public void onFlush() {
    }

    /**
     * Called when {@link #reset()} is called.
     */
    public void onReset() {
    }

    /**
     * Returns a buffer from {@link #buffer} of at least {@code size} bytes and sets {@link
     * #outputBuffer} to it.
     */
    public final ByteBuffer replaceOutputBuffer(int size) {
        // A buffer with enough capacity is reused. clear() sets its limit to capacity, so for a
        // 4096-byte buffer and size 1024 the returned limit is 4096. A request of 8192 allocates a
        // new direct buffer of exactly 8192 bytes in native byte order.
        if (buffer.capacity() < size) {
            buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        } else {
            buffer.clear();
        }
        outputBuffer = buffer;
        return buffer;
    }
}
