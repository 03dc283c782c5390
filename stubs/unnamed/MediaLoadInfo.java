// Stand-in for media3's MediaLoadData: the kind of data a load was for.
package unnamed;

public final class MediaLoadInfo {
    public final int dataType;

    public MediaLoadInfo(int dataType) {
        this.dataType = dataType;
    }
}
