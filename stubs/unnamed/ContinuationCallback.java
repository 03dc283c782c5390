// Stand-in for Kotlin's Continuation.
package unnamed;

public interface ContinuationCallback {
    void resumeWith(Outcome outcome);
}
