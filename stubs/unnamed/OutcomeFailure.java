// Stand-in for Kotlin's Result.Failure.
package unnamed;

/**
 * Holds an Exception, where Kotlin's Result.Failure holds any Throwable.
 */
public final class OutcomeFailure {
    public final Exception exception;

    public OutcomeFailure(Exception exception) {
        this.exception = exception;
    }
}
