// Stand-in for Firebase's UserAgentPublisher.
package unnamed;

public interface UserAgentSource {
}
