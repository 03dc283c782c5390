// Stand-in for Firebase's component factory.
package unnamed;

public interface ComponentCreator {
    Object createComponent(ComponentLookup lookup);
}
