// Stand-in for a listener registration's result.
package unnamed;

public final class ResultType {
    public final String key;

    public ResultType(String key) {
        this.key = key;
    }
}
