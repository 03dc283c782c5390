// Stand-in for Kotlin's and libraries' throw helpers.
package unnamed;

public final class Errors {
    public static void invalidArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    // Throws any throwable, checked ones too, without declaring it.
    public static <T extends Throwable> void propagate(Throwable throwable) throws T {
        throw (T) throwable;
    }

    // A switch reached a case it does not handle.
    public static void fail() {
        throw new IllegalStateException();
    }
}
