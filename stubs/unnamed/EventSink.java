// Stand-in for Flutter's event channel sink.
package unnamed;

public interface EventSink {
    void success(Object event);
}
