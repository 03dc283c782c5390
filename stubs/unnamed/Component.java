// Stand-in for a component marker interface.
package unnamed;

public interface Component {
}
