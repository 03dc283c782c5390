// Stand-in for Play services' location callback holder.
package unnamed;

import android.location.Location;
import android.location.LocationListener;

// Keeps the latest location delivered by a location request.
public final class PendingCallback implements LocationListener {
    public Location last;

    @Override
    public void onLocationChanged(Location location) {
        last = location;
    }
}
