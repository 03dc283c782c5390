package unnamed;

public interface KeyFunction {
    Object apply(Object input);
}
