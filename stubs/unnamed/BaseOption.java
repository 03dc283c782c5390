// Stand-in for the base class of PriorityOption.
package unnamed;

public abstract class BaseOption {
}
