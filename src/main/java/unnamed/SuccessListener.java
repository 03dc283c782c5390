package unnamed;

public interface SuccessListener {
    void handleEvent(Object result);
}
