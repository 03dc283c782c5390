// Stand-in for media3's AudioProcessor: the lifecycle an audio processor offers its sink.
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface AudioBufferProcessor {
    // The one "no data" buffer; processors compare against this instance.
    ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    AudioStreamFormat configure(AudioStreamFormat inputAudioFormat) throws UnhandledFormatException;

    boolean isActive();

    void flush();

    void queueEndOfStream();

    /**
     * Unlike media3, no queueInput method feeds this processor.
     */
    ByteBuffer getOutput();

    boolean isEnded();

    void reset();
}
