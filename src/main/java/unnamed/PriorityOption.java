package unnamed;

public final class PriorityOption extends BaseOption {
    public final int priority;

    public PriorityOption(int i) {
        this.priority = i;
    }

    public PriorityOption() {
        this(-256);
    }
}
