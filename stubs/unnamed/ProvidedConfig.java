// Stand-in for the configuration object a ProviderSingleton provides.
package unnamed;

public final class ProvidedConfig {
}
