// Stand-in for androidx ProfileInstaller's diagnostics callback.
package unnamed;

public interface ProfileCallback {
    void onProfileCompressed();

    void onResultReceived(int result, Object data);
}
