package unnamed;

public enum ProductKind {
    INAPP,
    SUBS
}
