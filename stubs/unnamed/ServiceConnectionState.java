// Stand-in for a Play services client's connection state.
package unnamed;

public final class ServiceConnectionState {
    public final Logger logger;

    public ServiceConnectionState(Logger logger) {
        this.logger = logger;
    }
}
