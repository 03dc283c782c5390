// Stand-in for media3's AnalyticsListener.EventTime; the app only hands it along.
package unnamed;

public final class AnalyticsEventTime {
}
