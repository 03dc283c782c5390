// Stand-in for a tracing library's sampling settings.
package unnamed;

public interface SamplingContext {
}
