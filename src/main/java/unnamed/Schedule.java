/*
 * The blocking-hours settings read from the store.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class Schedule {
    /**
     * A fallback that never blocks; the store returns this same instance when the settings are
     * missing or unreadable.
     */
    public static final Schedule DEFAULT = new Schedule(false, EmptyLists.INSTANCE, null, EmptyMaps.INSTANCE);

    public final boolean enabled;
    /**
     * Holds HourWindow entries, which windowEndAt casts and reads.
     */
    public final List hours;
    public final String redirectUrl;
    /**
     * Maps a package name to its redirect URL.
     */
    public final Map redirectByPackage;

    public Schedule(boolean enabled, List hours, String redirectUrl, Map redirectByPackage) {
        this.enabled = enabled;
        this.hours = hours;
        this.redirectUrl = redirectUrl;
        this.redirectByPackage = redirectByPackage;
    }
}
