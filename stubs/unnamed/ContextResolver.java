// Stand-in for a library's path resolution in the app's files folder.
package unnamed;

import java.io.File;
import android.content.Context;

public abstract class ContextResolver {
    public static String resolve(Context context, String relativePath) {
        return new File(context.getFilesDir(), relativePath).getPath();
    }
}
