// Stand-in for a Task-to-future bridge.
package unnamed;

public final class ResultBridge {
    public static AsyncResult adapt(FlowBuilder builder, Class type, ResultConverters converters, IdentityFunction function) {
        return new AsyncResult(builder, type, converters, function);
    }
}
