package unnamed;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

/**
 * Buffer to aggregate multiple {@link SampleBuffer}s into one batch.
 *
 * <p>The total number of samples that can be appended is limited by {@link #batchLimit}.
 */
public final class BatchBuffer extends SampleBuffer {
    public int batchLimit;
    public int batchCount;

    public BatchBuffer(int bufferSize) {
        super(bufferSize);
    }

    public long timeUs;

    @Override
    public final void clear() {
        super.clear();
        batchCount = 0;
    }

    /**
     * Attempts to append the {@code sample} to this batch and returns whether it was successful.
     *
     * @param sample The sample to try to append.
     * @return Whether the sample was successfully appended.
     */
    public final boolean append(SampleBuffer sample) {
        // A sample must carry none of these three flags.
        Checks.checkArgument(!sample.hasFlag(1073741824));
        Checks.checkArgument(!sample.hasFlag(268435456));
        Checks.checkArgument(!sample.hasFlag(MediaCodec.BUFFER_FLAG_END_OF_STREAM));
        // The first sample is always accepted, whatever the count limit or size.
        if (hasData()) {
            if (batchCount >= batchLimit) {
                return false;
            }

            // Refuse the sample if the batch data would grow past its size cap.
            ByteBuffer incomingData = sample.data;

            if (incomingData != null && data != null) {
                int batchBytes = data.position();
                // Cap of 3,072,000 bytes. For example, position 3,000,000 plus 100,000 remaining
                // bytes is refused.
                if (incomingData.remaining() + batchBytes > 3072000) {
                    return false;
                }
            }
        }

        int previousCount = batchCount++;
        if (previousCount == 0) {
            // This is the first sample being added.
            sampleTimeUs = sample.sampleTimeUs;
            // Only the first sample's key-frame flag is carried to the batch.
            if (sample.hasFlag(MediaCodec.BUFFER_FLAG_KEY_FRAME)) {
                flags = MediaCodec.BUFFER_FLAG_KEY_FRAME;
            }
        }

        ByteBuffer sampleData = sample.data;
        if (sampleData != null) {
            ensureCapacity(sampleData.remaining());
            // put() advances the sample buffer's position to its limit.
            data.put(sampleData);
        }

        // timeUs tracks the last appended sample, while sampleTimeUs keeps the first.
        timeUs = sample.sampleTimeUs;
        return true;
    }

    public final boolean hasData() {
        return batchCount > 0;
    }
}
