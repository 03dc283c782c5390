// Stand-in for Kotlin's no-argument function.
package unnamed;

public interface ValueSource {
    Object get();
}
