/*
 * An option carrying an int priority; the no-argument constructor uses -256.
 */
package unnamed;

public final class PriorityOption extends BaseOption {
    public final int priority;

    public PriorityOption(int priority) {
        this.priority = priority;
    }

    public PriorityOption() {
        this(-256);
    }
}
