// Stand-in for the source a ConfigException names.
package unnamed;

public interface ConfigSource {
}
