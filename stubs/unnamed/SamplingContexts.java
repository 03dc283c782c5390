// Stand-in for a tracing library's default sampling settings.
package unnamed;

public enum SamplingContexts implements SamplingContext {
    DEFAULT;

    public static SamplingContext defaults() {
        return DEFAULT;
    }
}
