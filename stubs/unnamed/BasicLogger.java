// Stand-in for Flogger's simple Android backend: logs by name, with no configuration.
package unnamed;

public final class BasicLogger extends LoggerBackend {
    public BasicLogger(String name) {
        super(name);
    }
}
