// Stand-in for the identity function.
package unnamed;

public final class IdentityFunction {
    public static final IdentityFunction INSTANCE = new IdentityFunction();

    public Object apply(Object value) {
        return value;
    }
}
