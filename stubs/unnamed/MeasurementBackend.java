// Stand-in for the Google Analytics measurement service, kept in memory.
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Unlike the real service, nothing here is uploaded or checked against limits: logEvent only
 * records "origin:name" and keeps a screen_view's params as the current screen, and setProperty
 * stores any number of properties even though maxProperties answers 25.
 */
public class MeasurementBackend {
    public final String appId;
    public final String instanceId = UUID.randomUUID().toString();
    public final List<String> events = new ArrayList<>();
    public final Map<String, Bundle> properties = new LinkedHashMap<>();
    public final Set<String> exposures = new HashSet<>();
    private long lastId;
    private Bundle screen = new Bundle();

    public MeasurementBackend(String appId) {
        this.appId = appId;
    }

    public long nextId() {
        return ++lastId;
    }

    public String currentScreenName() {
        return screen.getString("screen_name");
    }

    public String currentScreenClass() {
        return screen.getString("screen_class");
    }

    public void logEvent(String origin, String name, Bundle params) {
        events.add(origin + ":" + name);
        if (name.equals("screen_view")) {
            screen = params;
        }
    }

    public void setProperty(Bundle property) {
        properties.put(property.getString("name"), property);
    }

    public void clearProperty(String name, String clearEventName, Bundle clearEventParams) {
        properties.remove(name);
        if (clearEventName != null) {
            logEvent("app", clearEventName, clearEventParams);
        }
    }

    public List listProperties(String origin, String namePrefix) {
        List<Bundle> found = new ArrayList<>();
        for (Bundle property : properties.values()) {
            if ((origin == null || origin.equals(property.getString("origin"))) && property.getString("name").startsWith(namePrefix)) {
                found.add(property);
            }
        }
        return found;
    }

    // Names starting with "_" are internal.
    public Map userProperties(String origin, String namePrefix, boolean includeInternal) {
        Map<String, Object> values = new HashMap<>();
        for (Object property : listProperties(origin, namePrefix)) {
            String name = ((Bundle) property).getString("name");
            if (includeInternal || !name.startsWith("_")) {
                values.put(name, ((Bundle) property).get("value"));
            }
        }
        return values;
    }

    public int maxProperties(String origin) {
        return 25;
    }

    public String appId() {
        return appId;
    }

    public String instanceId() {
        return instanceId;
    }

    public void beginExposure(String adUnitId) {
        exposures.add(adUnitId);
    }

    public void endExposure(String adUnitId) {
        exposures.remove(adUnitId);
    }
}
