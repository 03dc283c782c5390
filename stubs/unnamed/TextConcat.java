// Stand-in for Kotlin's string templates.
package unnamed;

public final class TextConcat {
    public static String concat(Object... parts) {
        StringBuilder text = new StringBuilder();
        for (Object part : parts) {
            text.append(part);
        }
        return text.toString();
    }
}
