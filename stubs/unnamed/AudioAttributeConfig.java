// Stand-in for media3's audio attributes: content type, flags and usage.
package unnamed;

public final class AudioAttributeConfig {
    public final int contentType;
    public final int flags;
    public final int usage;

    public AudioAttributeConfig(int contentType, int flags, int usage) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
    }
}
