/*
 * Tests the configure, flush and reset lifecycle of BaseAudioProcessor through a subclass that
 * copies its input, and BatchBuffer's rules for taking samples. A format reaches
 * pendingOutputFormat only on flush. Output drains through getOutput before the processor reports
 * ended. A batch refuses samples past its count limit, past a byte cap, or carrying certain flags.
 */
package unnamed;

import static org.junit.Assert.*;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioProcessorTest {
    // Copies 16-bit input; mono needs no work, other encodings are refused.
    static final class CopyProcessor extends BaseAudioProcessor {
        int flushes;

        @Override
        public AudioStreamFormat onConfigure(AudioStreamFormat format) throws UnhandledFormatException {
            // Only encoding 2 is accepted; any other encoding throws. Mono returns NOT_SET, which
            // leaves the processor inactive, and other formats pass through.
            if (format.encoding != 2) throw new UnhandledFormatException(format);
            return format.channelCount == 1 ? AudioStreamFormat.NOT_SET : format;
        }

        void queueInput(ByteBuffer input) {
            // The output buffer is sized to the input's remaining bytes, filled, then flipped so
            // it can be read.
            replaceOutputBuffer(input.remaining()).put(input).flip();
        }

        @Override
        public void onFlush() {
            flushes++;
        }
    }

    @Test
    public void processorLifecycle() throws Exception {
        CopyProcessor p = new CopyProcessor();
        AudioStreamFormat stereo = new AudioStreamFormat(44100, 2, 2);
        // configure returns the output format and activates the processor. pendingOutputFormat
        // stays NOT_SET until flush moves the format in, with one onFlush call.
        assertSame(stereo, p.configure(stereo));
        assertTrue(p.isActive());
        assertSame(AudioStreamFormat.NOT_SET, p.pendingOutputFormat);
        p.flush();
        assertSame(stereo, p.pendingOutputFormat);
        assertEquals(1, p.flushes);

        p.queueInput(ByteBuffer.wrap(new byte[] {1, 2, 3, 4}));
        p.queueEndOfStream();
        // After end of stream, isEnded stays false while output is queued. The first getOutput
        // returns the 4 bytes, the second returns EMPTY_BUFFER, and only then is the processor
        // ended.
        assertFalse(p.isEnded());
        assertEquals(4, p.getOutput().remaining());
        assertSame(AudioBufferProcessor.EMPTY_BUFFER, p.getOutput());
        assertTrue(p.isEnded());

        // reset flushes once more (flushes becomes 2), clears the active and ended states, and
        // sets the pending input format to NOT_SET.
        p.reset();
        assertFalse(p.isActive());
        assertFalse(p.isEnded());
        assertSame(AudioStreamFormat.NOT_SET, p.pendingInputFormat);
        assertEquals(2, p.flushes);

        assertSame(AudioStreamFormat.NOT_SET, p.configure(new AudioStreamFormat(44100, 1, 2)));
        assertFalse(p.isActive());
        assertThrows(UnhandledFormatException.class, () -> p.configure(new AudioStreamFormat(44100, 2, 4)));
    }

    static SampleBuffer sample(int size, int flags, long timeUs) {
        SampleBuffer s = new SampleBuffer(size);
        // The data is zero-filled to the given size and flipped so that append can read it.
        s.data.put(new byte[size]).flip();
        s.flags = flags;
        s.sampleTimeUs = timeUs;
        return s;
    }

    @Test
    public void batchKeepsFirstSampleAndRefusesPastCount() {
        BatchBuffer batch = new BatchBuffer(0);
        batch.batchLimit = 2;
        // With a limit of two, the third sample is refused. sampleTimeUs keeps the first sample's
        // 10 while timeUs follows the last accepted one, 20. The first sample's flag 1 is kept,
        // and the data holds 3 + 2 = 5 bytes.
        assertTrue(batch.append(sample(3, 1, 10)));
        assertTrue(batch.append(sample(2, 0, 20)));
        assertFalse(batch.append(sample(1, 0, 30)));
        assertEquals(10, batch.sampleTimeUs);
        assertEquals(20, batch.timeUs);
        assertTrue(batch.hasFlag(1));
        assertEquals(5, batch.data.position());
        batch.clear();
        assertFalse(batch.hasData());
        // After clear, a sample carrying flag 4 throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> batch.append(sample(1, 4, 0)));
    }

    @Test
    public void batchRefusesPastByteCap() {
        BatchBuffer batch = new BatchBuffer(0);
        batch.batchLimit = 10;
        assertTrue(batch.append(sample(3_000_000, 0, 0)));
        // After 3,000,000 bytes, 100,000 more are refused while 72,000 are accepted, although the
        // count limit of 10 is far off. The byte cap therefore lies between 3,072,000 and
        // 3,099,999 bytes.
        assertFalse(batch.append(sample(100_000, 1, 5)));
        assertTrue(batch.append(sample(72_000, 0, 5)));
        // The refused sample's flag 1 leaves no trace on the batch.
        assertFalse(batch.hasFlag(1));
    }
}
