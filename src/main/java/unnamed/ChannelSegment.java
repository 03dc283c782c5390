/*
 * A segment of a concurrent channel's cells. Each slot keeps an element and a state side by side
 * in one atomic array, the element at 2i and the state at 2i+1. onCancellation moves a waiting
 * cell to an interrupted state, clears its element and releases the slot. It relies on the atomic
 * reads and compare-and-set given by the state accessors.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ChannelSegment extends ConcurrentSegment {
    public final ChannelCore channel;
    public final AtomicReferenceArray cells;

    public ChannelSegment(long id, ChannelSegment prev, ChannelCore channel, int pointers) {
        super(id, prev, pointers);
        this.channel = channel;
        this.cells = new AtomicReferenceArray(ChannelSymbols.SEGMENT_SIZE * 2);
    }

    @Override // unnamed.ConcurrentSegment
    public final int numberOfSlots() {
        return ChannelSymbols.SEGMENT_SIZE;
    }

    @Override // unnamed.ConcurrentSegment
    public final void onCancellation(int index, ExecutionContext context) {
        int segmentSize = ChannelSymbols.SEGMENT_SIZE;
        boolean isSender = true;
        // An index at or past SEGMENT_SIZE marks a cancelled sender. With size S, index S+3 means
        // the sender at slot 3, while index 3 means the receiver at slot 3.
        if (index < segmentSize) {
            isSender = false;
        }
        if (isSender) {
            index -= segmentSize;
        }
        this.cells.get(index * 2);
        while (true) {
            Object state = getState(index);
            if (!(state instanceof Waiter) && !(state instanceof BufferExpansionWaiter)) {
                // Already interrupted: only the element still needs clearing.
                if (state == ChannelSymbols.INTERRUPTED_SEND || state == ChannelSymbols.INTERRUPTED_RCV) {
                    setElement(index, null);
                    return;
                } else if (state == ChannelSymbols.RESUMING_BY_EB || state == ChannelSymbols.RESUMING_BY_RCV) {
                    // Another party is resuming this cell, so the loop spins until the state
                    // settles.
                    continue;
                } else {
                    if (state != ChannelSymbols.DONE_RCV && state != ChannelSymbols.BUFFERED && state != ChannelSymbols.CHANNEL_CLOSED) {
                        StateChecks.unexpected(state, "unexpected state: ");
                    }
                    return;
                }
            } else if (compareAndSetState(state, index, isSender ? ChannelSymbols.INTERRUPTED_SEND : ChannelSymbols.INTERRUPTED_RCV)) {
                setElement(index, null);
                releaseSlot(index, !isSender);
                return;
            }
        }
    }

    /**
     * Retries while the cell still holds expected, and returns false as soon as it holds anything
     * else.
     */
    public final boolean compareAndSetState(Object expected, int index, Object update) {
        int stateIndex = (index * 2) + 1;
        do {
            if (this.cells.compareAndSet(stateIndex, expected, update)) {
                return true;
            }
        } while (this.cells.get(stateIndex) == expected);
        return false;
    }

    public final Object getState(int index) {
        return this.cells.get((index * 2) + 1);
    }

    public final void releaseSlot(int index, boolean isReceiver) {
        if (isReceiver) {
            // Receivers wait on the channel-wide cell index; for example, segment id 2 with slot 5
            // gives 2 × SEGMENT_SIZE + 5.
            this.channel.waitExpandBufferCompletion((this.id * ChannelSymbols.SEGMENT_SIZE) + index);
        }
        onSlotCleaned();
    }

    public final void setElement(int index, Object element) {
        this.cells.set(index * 2, element);
    }

    public final void setState(int index, Object state) {
        this.cells.set((index * 2) + 1, state);
    }
}
