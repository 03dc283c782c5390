package unnamed;

public final class ConfigException extends RuntimeException {
    public final ConfigSource source;

    public ConfigException(ConfigSource configSource, String str) {
        super(str);
        this.source = configSource;
    }
}
