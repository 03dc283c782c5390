// Stand-in for Play services' API call base.
package unnamed;

public abstract class BaseMatcher {
    public final int type;

    public BaseMatcher(int type) {
        this.type = type;
    }
}
