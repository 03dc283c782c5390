// Stand-in for the in-app purchase plugin's pigeon product type enum.
package unnamed;

public enum ProductKind {
    INAPP,
    SUBS
}
