// Stand-in for a future over a Task.
package unnamed;

public final class AsyncResult {
    public final FlowBuilder builder;
    public final Class type;
    public final ResultConverters converters;
    public final IdentityFunction function;

    public AsyncResult(FlowBuilder builder, Class type, ResultConverters converters, IdentityFunction function) {
        this.builder = builder;
        this.type = type;
        this.converters = converters;
        this.function = function;
    }

    public boolean isDone() {
        return builder.done;
    }

    public Object get() throws Exception {
        if (!builder.done) {
            throw new IllegalStateException("Not complete");
        }
        if (builder.error != null) {
            throw builder.error;
        }
        return converters.convert(type, function.apply(builder.value));
    }
}
