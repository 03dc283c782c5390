// Stand-in for androidx window's window layout info listener.
package unnamed;

public interface LayoutListener {
    void accept(Object layoutInfo);
}
