// Stand-in for Flogger's proxy Android backend: a logger whose backend is set once a configuration is.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class LazyLogger extends LoggerBackend {
    public static final AtomicReference CONFIG = new AtomicReference();
    public static volatile boolean simpleMode;
    public static volatile boolean simpleFallback;
    public static volatile boolean startDisabled;
    public volatile LoggerBackend delegate;

    public LazyLogger(String name) {
        super(name);
    }

    // Sets the configuration and gives every queued logger its configured backend.
    public static void configure(LoggerConfig config) {
        CONFIG.set(config);
        LazyLogger queued;
        while ((queued = (LazyLogger) PendingLoggers.queue.poll()) != null) {
            queued.delegate = new ConfiguredLogger(queued.name, config.level, config.names, config.settings);
        }
        afterConfigured();
    }

    // Loggers made from now on take the configuration, so none of them starts disabled.
    public static void afterConfigured() {
        startDisabled = false;
    }
}
