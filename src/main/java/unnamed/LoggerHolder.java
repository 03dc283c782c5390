package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

/**
 * Holds the shared "Phlogger" logger.
 */
public abstract class LoggerHolder {
    public static final AppLogger LOGGER;

    static {
        Object defaultLogger = AppLogger.DEFAULT;
        AtomicReference reference = LazyLogger.CONFIG;
        Object current = reference.get();
        String name = "Phlogger";
        LoggerBackend backend;
        // With no config set yet, a LazyLogger is created and queued. Otherwise a ConfiguredLogger
        // is built at once from the current config.
        if (current == null) {
            // Turn the '$' of a nested class name into '.', scanning back to the last '.'.
            for (int i = 7; i >= 0; i--) {
                char charAt = "Phlogger".charAt(i);
                if (charAt == '$') {
                    name = "Phlogger".replace('$', '.');
                    break;
                }
                if (charAt == '.') {
                    break;
                }
            }
            LazyLogger lazyLogger = new LazyLogger(name);
            backend = lazyLogger;
            // Simple mode or simple fallback gets a BasicLogger. With startDisabled, the logger is
            // configured at Level.OFF. Otherwise the delegate stays null until a config is set.
            if (!LazyLogger.simpleMode && !LazyLogger.simpleFallback) {
                if (LazyLogger.startDisabled) {
                    LoggerConfig config = ConfiguredLogger.DEFAULT_CONFIG;
                    Set names = config.names;
                    LoggerSettings settings = config.settings;
                    Level level = Level.OFF;
                    lazyLogger.delegate = new ConfiguredLogger(name, level, names, settings);
                } else {
                    lazyLogger.delegate = null;
                }
            } else {
                lazyLogger.delegate = new BasicLogger(name);
            }
            // Queue the logger; once a config is set, every queued logger gets a configured backend.
            ConcurrentLinkedQueue pending = PendingLoggers.queue;
            pending.offer(backend);
            // Checked again after the offer, so a config that was set after the first read still
            // reaches this logger. Draining configures every queued logger, not just this one.
            if (reference.get() != null) {
                while (true) {
                    LazyLogger queued = (LazyLogger) pending.poll();
                    if (queued == null) {
                        break;
                    }
                    LoggerConfig config = (LoggerConfig) reference.get();
                    String queuedName = (String) queued.name;
                    Level level = config.level;
                    Set names = config.names;
                    LoggerSettings settings = config.settings;
                    queued.delegate = new ConfiguredLogger(queuedName, level, names, settings);
                }
                LazyLogger.afterConfigured();
            }
        } else {
            LoggerConfig config = (LoggerConfig) reference.get();
            Level level = config.level;
            Set names = config.names;
            LoggerSettings settings = config.settings;
            backend = new ConfiguredLogger("Phlogger", level, names, settings);
        }
        LOGGER = new AppLogger(1, backend);
    }
}
