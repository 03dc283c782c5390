// Stand-in for Kotlin's string templates.
package unnamed;

public final class StringUtil {
    public static String concat(String text, int value) {
        return text + value;
    }
}
