/*
 * Stores the event name and the minute offset exactly as given; neither is checked here.
 */
package unnamed;

// A time anchored to a sun event ("SUNRISE", "DAWN", "SUNSET", ...) with an offset in minutes.
public final class SunInfo {
    public final String event;
    public final int offset;

    public SunInfo(String event, int offset) {
        this.event = event;
        this.offset = offset;
    }
}
