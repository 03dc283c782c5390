package unnamed;

public interface AcceptingCallback {
    void accept(Object arg0, Object arg1);
}
