// Stand-in for a startup marker made at class load.
package unnamed;

public final class StartupToken {
    public final int kind;

    public StartupToken(int kind) {
        this.kind = kind;
    }
}
