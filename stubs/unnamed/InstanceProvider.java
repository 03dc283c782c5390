// Stand-in for Firebase's instance provider.
package unnamed;

public interface InstanceProvider {
    Object get();
}
