/*
 * The result of BlockStates.resolveBlockState, which builds the inactive case with a null mode and
 * a null end.
 */
package unnamed;

// The mode in effect (null: none), when it ends, and whether blocking is on.
public final class BlockState {
    public final BlockMode mode;
    /**
     * Epoch milliseconds: the round's end or the end of the covering window.
     */
    public final Long endTime;
    public final boolean active;

    public BlockState(BlockMode mode, Long endTime, boolean active) {
        this.mode = mode;
        this.endTime = endTime;
        this.active = active;
    }
}
