// Stand-in for Play services' availability helpers.
package unnamed;

public final class GmsAvailability {
    public static final Object INIT = new Object();
}
