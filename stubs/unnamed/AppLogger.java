// Stand-in for Flogger's FluentLogger: the logger callers hold, over its backend.
package unnamed;

public final class AppLogger {
    // Kind 0 has no backend and logs nothing.
    public static final AppLogger DEFAULT = new AppLogger(0, null);
    public final int kind;
    public final LoggerBackend backend;

    public AppLogger(int kind, LoggerBackend backend) {
        this.kind = kind;
        this.backend = backend;
    }
}
