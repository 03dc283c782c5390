// Stand-in for a Task-to-future bridge's converters.
package unnamed;

public final class ResultConverters {
    public static final ResultConverters standard = new ResultConverters();

    public Object convert(Class type, Object value) {
        return type.cast(value);
    }
}
