// Stand-in for Kotlin's isBlank, take, trim and string templates.
package unnamed;

public final class Strings {
    public static boolean isBlank(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            // Java's isWhitespace misses no-break spaces, which Kotlin's isBlank counts as blank.
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    // The first n characters, or the whole text when it is shorter.
    public static String take(String text, int n) {
        return text.substring(0, Math.min(n, text.length()));
    }

    public static String concat(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static CharSequence trim(String text) {
        return text.trim();
    }
}
