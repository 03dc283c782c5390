// Stand-in for Gson's ReflectionAccessor; the code here only reads the shared one.
package unnamed;

public final class ReflectionAccessor {
}
