// Stand-in for Firebase's HeartBeatConsumer.
package unnamed;

public interface HeartbeatConsumer {
}
