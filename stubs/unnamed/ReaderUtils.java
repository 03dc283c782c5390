// Stand-in for Kotlin's readText.
package unnamed;

import java.io.IOException;
import java.io.Reader;

public final class ReaderUtils {
    public static String readText(Reader reader) throws IOException {
        StringBuilder text = new StringBuilder();
        char[] buffer = new char[8192];
        for (int n; (n = reader.read(buffer)) >= 0; ) {
            text.append(buffer, 0, n);
        }
        return text.toString();
    }
}
