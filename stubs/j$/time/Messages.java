// Stands in for j$.time's message helper (the desugared java.time).
package j$.time;

public final class Messages {
    public static String format(String prefix, Object subject) {
        return prefix + subject;
    }
}
