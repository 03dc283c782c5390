// Stand-in for a telephony plugin's signal strength listener.
package unnamed;

// Hears signal strength levels through TelephonyCallbackAdapter; a failed registration arrives as an error code.
public interface SignalCallback {
    void onSignalLevel(int level);

    void onError(int code);

    static void reportError(int code, SignalCallback callback) {
        callback.onError(code);
    }
}
