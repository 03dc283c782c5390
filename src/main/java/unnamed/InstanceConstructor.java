package unnamed;

public interface InstanceConstructor {
    Object createInstance();
}
