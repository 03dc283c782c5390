// Stand-in for kotlinx.collections.immutable's EndOfChain: the link past the last element.
package unnamed;

public enum EndMarker {
    INSTANCE
}
