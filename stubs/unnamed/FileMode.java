// Stand-in for a file location setting: a path, relative to the app's files folder unless absolute.
package unnamed;

import java.io.File;

public final class FileMode {
    public final String path;

    public FileMode(String path) {
        this.path = path;
    }

    public String path() {
        return path;
    }

    public boolean isRelative() {
        return !new File(path).isAbsolute();
    }
}
