// Stand-in for Flogger's LoggerBackend: the named backend a logger writes through.
package unnamed;

public abstract class LoggerBackend {
    public final String name;

    public LoggerBackend(String name) {
        this.name = name;
    }
}
