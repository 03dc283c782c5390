// Stand-in for a dependency library's provider.
package unnamed;

public interface ValueSupplier {
    Object get();
}
