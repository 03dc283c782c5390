// Stand-in for the cache instance a ChangeKind keeps; only its type is named here.
package unnamed;

public final class SharedCache {
}
