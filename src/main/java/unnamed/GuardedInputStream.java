/*
 * An input stream wrapper whose behavior depends on a list of guards. Closing with any non-null
 * guard present calls GuardSupport.onGuardClose and leaves the wrapped stream open; otherwise the
 * wrapped stream is closed. Each read overload forwards to the wrapped stream. If that read
 * returned data rather than end of stream while the guard list is non-empty, it throws the
 * exception built by IteratorErrors.nextFailure.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

public final class GuardedInputStream extends ForwardingInputStream {
    public static final int DEFAULT_FLAGS;
    public final ArrayList guards;

    static {
        DEFAULT_FLAGS = 0;
    }

    public GuardedInputStream(InputStream in, ArrayList guards) {
        super(in);
        this.guards = guards;
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        try {
            int size = this.guards.size();
            // The first non-null guard ends the scan, so null entries alone do not prevent the
            // close.
            for (int index = 0; index < size; index++) {
                if (this.guards.get(index) != null) {
                    GuardSupport.onGuardClose();
                    return;
                }
            }
            super.close();
        } catch (Throwable thrown) {
            // Any failure, including a checked IOException from the wrapped close, propagates
            // unchanged even though close declares no exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read() throws IOException {
        int read = this.in.read();
        // End of stream (-1) is returned as is, whatever the guards.
        if (read != -1) {
            Iterator it = this.guards.iterator();
            if (it.hasNext()) {
                throw IteratorErrors.nextFailure(it);
            }
        }
        return read;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read(byte[] buffer) throws IOException {
        int read = this.in.read(buffer);
        if (read != -1) {
            Iterator it = this.guards.iterator();
            if (it.hasNext()) {
                throw IteratorErrors.nextFailure(it);
            }
        }
        return read;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int read = this.in.read(buffer, offset, length);
        if (read != -1) {
            Iterator it = this.guards.iterator();
            if (it.hasNext()) {
                throw IteratorErrors.nextFailure(it);
            }
        }
        return read;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
