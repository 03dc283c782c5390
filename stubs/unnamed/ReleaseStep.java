// Stand-in for Play services' listener release policy.
package unnamed;

public enum ReleaseStep {
    DEFAULT
}
