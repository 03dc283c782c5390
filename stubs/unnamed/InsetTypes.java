// Stand-in for androidx's WindowInsetsCompat.Type, which its callers load before asking for insets.
package unnamed;

public final class InsetTypes {
    public static final int INIT = 0;
}
