/*
 * Gives every RoundingMode a case number from 1 to 8, stored in an array indexed by ordinal and
 * filled once at class initialization.
 */
package unnamed;

import java.math.RoundingMode;

// Switch table that maps RoundingMode constants to case labels.
public abstract class RoundingModeMapping {
    /**
     * The array is sized from RoundingMode.values(), so every ordinal is in range, and any slot
     * left unassigned reads 0. For example, FLOOR has ordinal 3 and gets 3, while UNNECESSARY has
     * ordinal 7 and gets 1.
     */
    public static final int[] CASE_BY_ORDINAL = new int[RoundingMode.values().length];

    static {
        // Each assignment has its own NoSuchFieldError catch, so a missing constant leaves only
        // its slot at 0 instead of failing class initialization.
        try {
            CASE_BY_ORDINAL[RoundingMode.UNNECESSARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_BY_ORDINAL[RoundingMode.DOWN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_BY_ORDINAL[RoundingMode.FLOOR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_BY_ORDINAL[RoundingMode.UP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_BY_ORDINAL[RoundingMode.CEILING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_BY_ORDINAL[RoundingMode.HALF_DOWN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_BY_ORDINAL[RoundingMode.HALF_UP.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_BY_ORDINAL[RoundingMode.HALF_EVEN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
