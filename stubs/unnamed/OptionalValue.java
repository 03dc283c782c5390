// Stand-in for an optional value.
package unnamed;

public abstract class OptionalValue {
    public final Object value;

    protected OptionalValue(Object value) {
        this.value = value;
    }
}
