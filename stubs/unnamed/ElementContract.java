// Stand-in for the interface AbstractDefaults declares.
package unnamed;

public interface ElementContract {
}
