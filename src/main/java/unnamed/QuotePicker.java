/*
 * One shared Random; random() returns it through the holder instance.
 */
package unnamed;

import java.util.Random;

// The random source the block screen picks its quote with.
public final class QuotePicker {
    public static final Random random = new Random();
    public static final QuotePicker randomHolder = new QuotePicker();

    public Random random() {
        return random;
    }
}
