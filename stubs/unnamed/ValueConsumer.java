// Stand-in for media3's ListenerSet.Event / Consumer: an action applied to one listener or value.
package unnamed;

public interface ValueConsumer {
    void accept(Object obj);
}
