// Stand-in for Play services' two-argument callback (a remote call and its task).
package unnamed;

public interface AcceptingCallback {
    void accept(Object arg0, Object arg1);
}
