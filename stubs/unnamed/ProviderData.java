// Stand-in for Play services' credential provider filter.
package unnamed;

public final class ProviderData {
    public final int minVersion;
    public final int maxVersion;
    public final int flags;
    public final boolean allProviders;

    public ProviderData(int minVersion, int maxVersion, int flags, boolean allProviders) {
        this.minVersion = minVersion;
        this.maxVersion = maxVersion;
        this.flags = flags;
        this.allProviders = allProviders;
    }
}
