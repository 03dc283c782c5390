// Stand-in for a tracing library's span.
package unnamed;

public interface SpanContext {
}
