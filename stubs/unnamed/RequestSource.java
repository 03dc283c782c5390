// Stand-in for the source a RequestTracker tracks requests of.
package unnamed;

public interface RequestSource {
}
