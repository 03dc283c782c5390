// Stands in for the library's pipeline stage: one step over the positions start..end of one type.
package unnamed;

public abstract class PipelineStage {
    public final int start;
    public final int end;
    public final int type;

    public PipelineStage(int start, int end, int type) {
        this.start = start;
        this.end = end;
        this.type = type;
    }

    public abstract void process(CodedInputReader reader, StageState state, StageOutput output, StageTransform transform);
}
