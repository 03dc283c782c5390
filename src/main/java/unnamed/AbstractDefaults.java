/*
 * Holds DEFAULT_FLAGS as zero, assigned in a static block, so it is not a compile-time constant
 * that callers would inline.
 */
package unnamed;

public abstract class AbstractDefaults extends BaseElement implements ElementContract {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}
