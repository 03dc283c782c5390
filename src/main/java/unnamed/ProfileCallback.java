package unnamed;

public interface ProfileCallback {
    void onProfileCompressed();

    void onResultReceived(int result, Object data);
}
