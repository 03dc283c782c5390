// Stand-in for Kotlin's one-argument function, as compareBy's selector.
package unnamed;

public interface KeyFunction {
    Object apply(Object input);
}
