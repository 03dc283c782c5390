// Stand-in for a Firebase component from its provider.
package unnamed;

public final class ProvidedComponent {
    public final Object instance;

    public ProvidedComponent(Object instance) {
        this.instance = instance;
    }
}
