// Stand-in for Play services' API features.
package unnamed;

public final class Interceptors {
    public static final FlowInterceptor REQUIRED = new FlowInterceptor("listener_registration");
}
