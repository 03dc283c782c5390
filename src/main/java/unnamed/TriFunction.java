package unnamed;

public interface TriFunction {
    Object invoke(Object first, Object second, Object third);
}
