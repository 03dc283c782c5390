// Stand-in for a Task-to-future bridge's completer.
package unnamed;

public final class FlowBuilder {
    public PendingTask source;
    public Object value;
    public Exception error;
    public boolean done;
}
