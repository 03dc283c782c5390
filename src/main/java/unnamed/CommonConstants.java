package unnamed;

public abstract class CommonConstants {
    public static final int DEFAULT_KIND;

    static {
        DEFAULT_KIND = 0;
        // The StartupToken is built once at class load and not kept.
        new StartupToken(0);
    }
}
