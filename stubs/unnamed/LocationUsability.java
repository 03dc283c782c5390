// Stand-in for Play services' LocationSettingsStates.
package unnamed;

public final class LocationUsability {
    public final boolean gpsUsable;
    public final boolean networkUsable;

    public LocationUsability(boolean gpsUsable, boolean networkUsable) {
        this.gpsUsable = gpsUsable;
        this.networkUsable = networkUsable;
    }
}
