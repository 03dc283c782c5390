// Stand-in for the in-app purchase plugin's pigeon callback API to the Dart side.
package unnamed;

/** The plugin's callbacks to the Dart side, sent on pigeon channels of its messenger. */
public final class CallbackApi {
    public static final LazyCodec codec = new LazyCodec();

    public final BinaryMessenger messenger;

    public CallbackApi(BinaryMessenger messenger) {
        this.messenger = messenger;
    }

    /** Makes the pigeon codec on first use. */
    public static final class LazyCodec {
        private MessageCodec value;

        public synchronized MessageCodec getValue() {
            if (value == null) {
                value = new PigeonConverters();
            }
            return value;
        }
    }
}
