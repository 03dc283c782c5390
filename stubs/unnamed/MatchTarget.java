// Stand-in for Play services' connected API.
package unnamed;

public interface MatchTarget {
    boolean supports(FlowInterceptor feature);
}
