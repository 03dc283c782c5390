// Stand-in for Firebase's CCT transport backend.
package unnamed;

public final class CctBackend {
    public final DataEncoder encoder = LogBatch.createDataEncoder();
    public final int readTimeout;

    public CctBackend(int readTimeout) {
        this.readTimeout = readTimeout;
    }
}
