// Stand-in for a Task continuation.
package unnamed;

public final class FlowOperator implements CompleteListener {
    public final IdentityFunction function;
    public final FlowMapper mapper;

    public FlowOperator(IdentityFunction function, FlowMapper mapper) {
        this.function = function;
        this.mapper = mapper;
    }

    @Override
    public void onTaskComplete(PendingTask task) {
        mapper.deliver(task.isSuccessful() ? function.apply(task.getResult()) : null, task.getException());
    }
}
