// Stand-in for Play services' GoogleApi: its service's features and its listeners by key.
package unnamed;

import android.os.Looper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ApiScope implements MatchTarget {
    public final Looper looper;
    public final Set<String> features;
    public final Map<String, HandlerSubscriber> listeners = new HashMap<>();

    public ApiScope(Looper looper, Set<String> features) {
        this.looper = looper;
        this.features = features;
    }

    @Override
    public boolean supports(FlowInterceptor feature) {
        return features.contains(feature.name);
    }

    public PendingTask register(ConfigBuilder registration) {
        TaskSource source = new TaskSource();
        if (registration.matches(this)) {
            registration.provider.accept(this, source);
        } else {
            source.setException(new UnsupportedOperationException("Missing feature: " + Arrays.toString(registration.createEntries(this))));
        }
        return source.task;
    }

    public void deliver(Object event) {
        for (HandlerSubscriber subscriber : listeners.values()) {
            subscriber.notifyListener(event);
        }
    }
}
