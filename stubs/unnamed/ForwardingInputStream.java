// Stand-in for a forwarding input stream: passes every call to the wrapped stream.
package unnamed;

import java.io.FilterInputStream;
import java.io.InputStream;

public abstract class ForwardingInputStream extends FilterInputStream {
    public ForwardingInputStream(InputStream in) {
        super(in);
    }
}
