/*
 * An unchecked exception carrying a message and the config source it concerns.
 */
package unnamed;

public final class ConfigException extends RuntimeException {
    public final ConfigSource source;

    public ConfigException(ConfigSource source, String message) {
        super(message);
        this.source = source;
    }
}
