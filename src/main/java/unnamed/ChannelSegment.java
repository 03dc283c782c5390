package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ChannelSegment extends ConcurrentSegment {
    public final ChannelCore channel;
    public final AtomicReferenceArray cells;

    public ChannelSegment(long j, ChannelSegment channelSegment, ChannelCore channelCore, int i) {
        super(j, channelSegment, i);
        this.channel = channelCore;
        this.cells = new AtomicReferenceArray(ChannelSymbols.SEGMENT_SIZE * 2);
    }

    @Override // unnamed.ConcurrentSegment
    public final int numberOfSlots() {
        return ChannelSymbols.SEGMENT_SIZE;
    }

    @Override // unnamed.ConcurrentSegment
    public final void onCancellation(int i, ExecutionContext context) {
        int i2 = ChannelSymbols.SEGMENT_SIZE;
        boolean z = true;
        if (i < i2) {
            z = false;
        }
        if (z) {
            i -= i2;
        }
        this.cells.get(i * 2);
        while (true) {
            Object obj = getState(i);
            if (!(obj instanceof Waiter) && !(obj instanceof BufferExpansionWaiter)) {
                if (obj == ChannelSymbols.INTERRUPTED_SEND || obj == ChannelSymbols.INTERRUPTED_RCV) {
                    setElement(i, null);
                    return;
                } else if (obj == ChannelSymbols.RESUMING_BY_EB || obj == ChannelSymbols.RESUMING_BY_RCV) {
                    continue;
                } else {
                    if (obj != ChannelSymbols.DONE_RCV && obj != ChannelSymbols.BUFFERED && obj != ChannelSymbols.CHANNEL_CLOSED) {
                        StateChecks.unexpected(obj, "unexpected state: ");
                    }
                    return;
                }
            } else if (compareAndSetState(obj, i, z ? ChannelSymbols.INTERRUPTED_SEND : ChannelSymbols.INTERRUPTED_RCV)) {
                setElement(i, null);
                releaseSlot(i, !z);
                return;
            }
        }
    }

    public final boolean compareAndSetState(Object obj, int i, Object obj2) {
        int i2 = (i * 2) + 1;
        do {
            AtomicReferenceArray atomicReferenceArray = this.cells;
            if (atomicReferenceArray.compareAndSet(i2, obj, obj2)) {
                return true;
            }
        } while (this.cells.get(i2) == obj);
        return false;
    }

    public final Object getState(int i) {
        return this.cells.get((i * 2) + 1);
    }

    public final void releaseSlot(int i, boolean z) {
        if (z) {
            long j = this.id;
            long j2 = ChannelSymbols.SEGMENT_SIZE;
            this.channel.waitExpandBufferCompletion((j * j2) + i);
        }
        onSlotCleaned();
    }

    public final void setElement(int i, Object obj) {
        this.cells.set(i * 2, obj);
    }

    public final void setState(int i, Object obj) {
        this.cells.set((i * 2) + 1, obj);
    }
}
