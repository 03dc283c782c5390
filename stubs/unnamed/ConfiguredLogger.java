// Stand-in for Flogger's configured Android backend: a name, a level and the names logged at every level.
package unnamed;

import java.util.logging.Level;
import java.util.Set;
import java.util.Collections;

public final class ConfiguredLogger extends LoggerBackend {
    public static final LoggerConfig DEFAULT_CONFIG = new LoggerConfig(Level.INFO, Collections.emptySet(), new LoggerSettings());
    public final Level level;
    public final Set names;
    public final LoggerSettings settings;

    public ConfiguredLogger(String name, Level level, Set names, LoggerSettings settings) {
        super(name);
        this.level = level;
        this.names = names;
        this.settings = settings;
    }
}
