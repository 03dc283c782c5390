// Stand-in for Kotlin's Unit.
package unnamed;

// The one value of a call that returns nothing (Kotlin's Unit).
public enum VoidResult {
    VALUE
}
