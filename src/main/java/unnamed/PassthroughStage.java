package unnamed;

/**
 * {@link PipelineStage} whose processing only calls {@link StageOutput#passThrough()}.
 */
public final class PassthroughStage extends PipelineStage {
    /**
     * Shared instance with start 0, end 0 and type 3.
     */
    public static final PassthroughStage DEFAULT = new PassthroughStage(0, 0, 3);

    @Override
    public final void process(
            CodedInputReader reader,
            StageState state,
            StageOutput output,
            StageTransform transform) {
        // Only the output is used: the stage's only effect is passing the input through.
        output.passThrough();
    }

    public PassthroughStage(int start, int end, int type) {
        super(start, end, type);
    }
}
