// Stand-in for a tracing library's trace handle.
package unnamed;

public interface TraceHandle {
}
