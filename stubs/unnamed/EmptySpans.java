// Stand-in for a tracing library's empty span.
package unnamed;

public enum EmptySpans implements SpanContext {
    INSTANCE
}
