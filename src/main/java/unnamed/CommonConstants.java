/*
 * Holds DEFAULT_KIND as zero, assigned in a static block, so it is not a compile-time constant
 * that callers would inline.
 */
package unnamed;

public abstract class CommonConstants {
    public static final int DEFAULT_KIND;

    static {
        DEFAULT_KIND = 0;
    }
}
