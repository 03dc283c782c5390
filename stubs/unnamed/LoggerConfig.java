// Stand-in for Flogger's backend configuration.
package unnamed;

import java.util.logging.Level;
import java.util.Set;

public final class LoggerConfig {
    public final Level level;
    public final Set names;
    public final LoggerSettings settings;

    public LoggerConfig(Level level, Set names, LoggerSettings settings) {
        this.level = level;
        this.names = names;
        this.settings = settings;
    }
}
