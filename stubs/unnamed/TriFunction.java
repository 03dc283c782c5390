// Stand-in for Kotlin's three-argument function.
package unnamed;

public interface TriFunction {
    Object invoke(Object first, Object second, Object third);
}
