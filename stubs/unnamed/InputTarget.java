// Stand-in for Flutter's text input target: its type (1 none, 2 a framework client, 3 a platform
// view on a virtual display, 4 a platform view on the physical display) and the client or view id.
package unnamed;

public final class InputTarget {
    public final int type;
    public final int id;

    public InputTarget(int type, int id) {
        this.type = type;
        this.id = id;
    }
}
