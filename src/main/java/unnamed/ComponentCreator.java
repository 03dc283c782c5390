package unnamed;

public interface ComponentCreator {
    Object createComponent(ComponentLookup lookup);
}
