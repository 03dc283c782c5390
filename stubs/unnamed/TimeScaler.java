// Stand-in for media3's BinarySearchSeeker.SeekTimestampConverter: a time in microseconds to a stream position.
package unnamed;

public interface TimeScaler {
    long scaleTime(long timeUs);
}
