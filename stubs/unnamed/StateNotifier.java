// Stand-in for a location plugin's service status notifier.
package unnamed;

public final class StateNotifier {
    public final EventCallback listener;
    public Object state;

    public StateNotifier(EventCallback listener, Object state) {
        this.listener = listener;
        this.state = state;
    }

    public void notifyState(Object state) {
        listener.onEvent(state);
    }
}
