/*
 * Drives media delegates under Robolectric. A MultiTypeDelegate built with a time, a payload and a
 * kind routes that payload to a listener method, and a PluginHandler wraps an audio renderer that
 * reports sink errors. Tests cover metric accumulation, event routing to a recording listener, the
 * renderer array a factory builds, time scaling with clamping, and error posting that depends on a
 * handler being present.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MediaDelegateTest {
    /**
     * Records every payload it receives, in call order, so routing can be checked against the
     * payload array.
     */
    static final class Recorder implements PlayerEventListener {
        final List<Object> events = new ArrayList<>();

        public void onMediaMetadataChanged(MediaMetadataInfo m) { events.add(m); }
        public void onAudioAttributesChanged(AudioAttributesInfo a) { events.add(a); }
        public void onCueGroup(CueGroupInfo c) { events.add(c); }
        public void onMetadata(MetadataInfo m) { events.add(m); }
        public void onCues(List cues) { events.add(cues); }
    }

    @Test
    public void metricsGatherFromEvents() {
        AnalyticsEventTime time = new AnalyticsEventTime();
        MetricsListener metrics = new MetricsListener();
        DecoderStats stats = new DecoderStats();
        stats.droppedBufferCount = 2;
        stats.renderedBufferCount = 5;
        // Delivering the same decoder stats twice adds them up: dropped 2 + 2 = 4 and rendered 5 +
        // 5 = 10.
        new MultiTypeDelegate(time, stats, 12).accept(metrics);
        new MultiTypeDelegate(time, stats, 12).accept(metrics);
        VideoSizeInfo size = new VideoSizeInfo();
        new MultiTypeDelegate(time, size, 13).accept(metrics);
        // A load error event stores the MediaLoadInfo value 3 as ioErrorType.
        new MultiTypeDelegate(time, new LoadInfo(), new MediaLoadInfo(3), null, false).accept(metrics);
        assertEquals(4, metrics.droppedFrames);
        assertEquals(10, metrics.playedFrames);
        assertSame(size, metrics.pendingVideoSize);
        assertEquals(3, metrics.ioErrorType);
    }

    @Test
    public void playerEventsReachListener() {
        AnalyticsEventTime time = new AnalyticsEventTime();
        PlayerComponentListener.Player player = new PlayerComponentListener.Player();
        player.mediaMetadata = new MediaMetadataInfo();
        Object[] payloads = {new MediaMetadataInfo(), new AudioAttributesInfo(), new CueGroupInfo(),
            new PlayerComponentListener(player), new MetadataInfo(), Arrays.asList("cue")};
        Recorder recorder = new Recorder();
        // Kinds 19 to 24 pair one to one with the payloads above. Kind 22 carries a
        // PlayerComponentListener rather than a plain event object.
        int[] kinds = {19, 20, 21, 22, 23, 24};
        for (int i = 0; i < kinds.length; i++) {
            new MultiTypeDelegate(time, payloads[i], kinds[i]).accept(recorder);
        }
        // For kind 22 the recorder receives the player's metadata, not the listener itself, so the
        // expected list swaps it in.
        payloads[3] = player.mediaMetadata;
        assertEquals(Arrays.asList(payloads), recorder.events);
    }

    @Test
    public void rendererArrayEndsWithExtraRenderer() {
        RendererHost host = new RendererHost(RuntimeEnvironment.getApplication());
        PlayerComponentListener audio = new PlayerComponentListener(null);
        // Five renderers are built. The audio listener ends up on the second renderer's
        // dispatcher, and the host ends up on the last one.
        MediaRenderer[] renderers = new MultiTypeDelegate(0, host)
                .createChannels(new Handler(Looper.getMainLooper()), null, audio, null, null);
        assertEquals(5, renderers.length);
        assertSame(audio, ((AudioRenderer) renderers[1]).eventDispatcher.listener);
        assertSame(host, ((ExtraRenderer) renderers[4]).host);
    }

    @Test
    public void seekTimesClampedToStream() {
        // The expected values fit time × 44,100 / 1,000,000, held between 0 and 440,999. For
        // example, 500,000 gives 22,050, a negative time gives 0, and anything past the end gives
        // one below 441,000.
        MultiTypeDelegate scaler = new MultiTypeDelegate(0, new StreamMetadata(44100, 441000));
        assertEquals(22050, scaler.scaleTime(500_000));
        assertEquals(0, scaler.scaleTime(-1_000_000));
        assertEquals(440999, scaler.scaleTime(60_000_000));
    }

    @Test
    public void audioSinkErrorLoggedAndPostedOnlyWithHandler() {
        PlayerComponentListener listener = new PlayerComponentListener(null);
        Exception error = new Exception("underrun");
        // With a handler, the error is logged and also posted, and it reaches the listener once
        // the looper idles.
        new PluginHandler(0, new AudioRenderer(new Handler(Looper.getMainLooper()), listener)).reportAudioSinkError(error);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(error, listener.audioSinkError);

        PlayerComponentListener unheard = new PlayerComponentListener(null);
        // Without a handler the error is only logged, so the listener stays null. Across both
        // calls the tag holds two log entries.
        new PluginHandler(0, new AudioRenderer(null, unheard)).reportAudioSinkError(error);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(unheard.audioSinkError);
        assertEquals(2, ShadowLog.getLogsForTag("MediaCodecAudioRenderer").size());
    }
}
