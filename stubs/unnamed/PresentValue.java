// Stand-in for a present optional value.
package unnamed;

public final class PresentValue extends OptionalValue {
    public PresentValue(Object value) {
        super(value);
    }
}
