// Stand-in for Flutter's channel reply callback.
package unnamed;

public interface MessageReply {
    void reply(Object reply);
}
