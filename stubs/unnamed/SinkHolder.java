// Stand-in for the holder of an event channel's sink: set while Dart listens.
package unnamed;

public class SinkHolder {
    public EventSink sink;
}
