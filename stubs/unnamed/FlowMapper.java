// Stand-in for a Task-to-future bridge's sink.
package unnamed;

public final class FlowMapper {
    public final FlowBuilder builder;

    public FlowMapper(FlowBuilder builder) {
        this.builder = builder;
    }

    public void deliver(Object value, Exception error) {
        builder.value = value;
        builder.error = error;
        builder.done = true;
    }
}
