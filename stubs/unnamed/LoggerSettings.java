// Stand-in for Flogger's backend settings; the loggers here only carry them.
package unnamed;

public final class LoggerSettings {
}
