// Stand-in for the base class of AbstractDefaults.
package unnamed;

public abstract class BaseElement {
}
