// Stand-in for Flutter's event channel stream handler.
package unnamed;

public interface EventListener {
    void onListen(Object arguments, EventSink sink);

    void onCancel();
}
