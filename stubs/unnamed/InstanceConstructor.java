// Stand-in for Firebase's component instance factory.
package unnamed;

public interface InstanceConstructor {
    Object createInstance();
}
