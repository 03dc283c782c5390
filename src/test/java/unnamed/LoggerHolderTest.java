package unnamed;

import static org.junit.Assert.*;

import java.util.Set;
import java.util.logging.Level;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoggerHolderTest {
    @Test
    public void loggerQueuedBeforeConfigurationAndConfiguredAfter() {
        LazyLogger lazy = (LazyLogger) LoggerHolder.LOGGER.backend;
        assertEquals("Phlogger", lazy.name);
        assertNull(lazy.delegate);
        assertTrue(PendingLoggers.queue.contains(lazy));

        LazyLogger.configure(new LoggerConfig(Level.FINE, Set.of("Phlogger"), new LoggerSettings()));
        ConfiguredLogger configured = (ConfiguredLogger) lazy.delegate;
        assertEquals("Phlogger", configured.name);
        assertEquals(Level.FINE, configured.level);
        assertEquals(Set.of("Phlogger"), configured.names);
        assertTrue(PendingLoggers.queue.isEmpty());
    }
}
