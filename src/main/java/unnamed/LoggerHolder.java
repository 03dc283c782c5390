/*
 * Builds the shared logger once, when the class is loaded. When LazyLogger.CONFIG holds no
 * configuration yet, it creates a deferred LazyLogger, picks its first delegate from LazyLogger's
 * mode flags, and queues it in PendingLoggers so it can be configured later. When a configuration
 * is already stored, it builds a ConfiguredLogger from it directly. Either backend is then wrapped
 * in the AppLogger stored in LOGGER.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

/**
 * Holds the shared "Phlogger" logger.
 */
public abstract class LoggerHolder {
    public static final AppLogger LOGGER;

    static {
        AtomicReference reference = LazyLogger.CONFIG;
        Object current = reference.get();
        String name = "Phlogger";
        LoggerBackend backend;
        // A null reference means no configuration exists yet, so the backend must be a LazyLogger
        // whose delegate can be swapped later.
        if (current == null) {
            // Turn the '$' of a nested class name into '.', scanning back to the last '.'.
            for (int index = 7; index >= 0; index--) {
                // With "Phlogger" the scan finds neither '$' nor '.', runs down to index 0, and
                // the name stays unchanged.
                char c = "Phlogger".charAt(index);
                if (c == '$') {
                    name = "Phlogger".replace('$', '.');
                    break;
                }
                if (c == '.') {
                    break;
                }
            }
            LazyLogger lazyLogger = new LazyLogger(name);
            backend = lazyLogger;
            // Simple mode or its fallback gets a BasicLogger. Otherwise, a logger that starts
            // disabled gets a ConfiguredLogger at Level.OFF from the default config, and any other
            // logger gets no delegate yet.
            if (!LazyLogger.simpleMode && !LazyLogger.simpleFallback) {
                if (LazyLogger.startDisabled) {
                    LoggerConfig config = ConfiguredLogger.DEFAULT_CONFIG;
                    lazyLogger.delegate = new ConfiguredLogger(name, Level.OFF, config.names, config.settings);
                } else {
                    lazyLogger.delegate = null;
                }
            } else {
                lazyLogger.delegate = new BasicLogger(name);
            }
            // Queue the logger; once a config is set, every queued logger gets a configured backend.
            ConcurrentLinkedQueue pending = PendingLoggers.queue;
            pending.offer(backend);
            // The configuration is checked again after the offer to cover one stored after the
            // first read. In that case the queue is drained here, so this logger and every other
            // queued one still get a configured delegate.
            if (reference.get() != null) {
                while (true) {
                    LazyLogger queued = (LazyLogger) pending.poll();
                    if (queued == null) {
                        break;
                    }
                    LoggerConfig config = (LoggerConfig) reference.get();
                    queued.delegate = new ConfiguredLogger(queued.name, config.level, config.names, config.settings);
                }
                LazyLogger.afterConfigured();
            }
        } else {
            LoggerConfig config = (LoggerConfig) reference.get();
            backend = new ConfiguredLogger("Phlogger", config.level, config.names, config.settings);
        }
        LOGGER = new AppLogger(1, backend);
    }
}
