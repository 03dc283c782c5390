// Stand-in for a location plugin's position receiver.
package unnamed;

import android.location.Location;

public interface LocationReceiver {
    void onLocation(Location location);
}
