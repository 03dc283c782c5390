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

    public GuardedInputStream(InputStream inputStream, ArrayList arrayList) {
        super(inputStream);
        this.guards = arrayList;
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        try {
            ArrayList arrayList = this.guards;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                if (arrayList.get(i) != null) {
                    GuardSupport.onGuardClose();
                    return;
                }
            }
            super.close();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read() throws IOException {
        int read = this.in.read();
        if (read != -1) {
            Iterator it = this.guards.iterator();
            if (it.hasNext()) {
                throw IteratorErrors.nextFailure(it);
            }
        }
        return read;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read(byte[] bArr) throws IOException {
        int read = this.in.read(bArr);
        if (read != -1) {
            Iterator it = this.guards.iterator();
            if (it.hasNext()) {
                throw IteratorErrors.nextFailure(it);
            }
        }
        return read;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        int read = this.in.read(bArr, i, i2);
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
