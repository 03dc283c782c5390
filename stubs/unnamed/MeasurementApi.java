// Stand-in for the measurement API of Firebase Analytics' connector.
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public abstract class MeasurementApi {
    public abstract long nextId();

    public abstract String currentScreenName();

    public abstract void logEvent(String origin, String name, Bundle params);

    public abstract void clearProperty(String name, String clearEventName, Bundle clearEventParams);

    public abstract String appId();

    public abstract List listProperties(String origin, String namePrefix);

    public abstract void setProperty(Bundle property);

    public abstract int maxProperties(String origin);

    public abstract String currentScreenClass();

    public abstract void beginExposure(String adUnitId);

    public abstract String instanceId();

    public abstract Map userProperties(String origin, String namePrefix, boolean includeInternal);

    public abstract void endExposure(String adUnitId);
}
