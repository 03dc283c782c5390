// Stand-in for Firebase's heartbeat controller.
package unnamed;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;

public final class HeartbeatController {
    public final Context context;
    public final String persistenceKey;
    public final Set<Object> consumers;
    public final InstanceProvider userAgent;
    public final Executor executor;

    public HeartbeatController(Context context, String persistenceKey, Set<Object> consumers, InstanceProvider userAgent, Executor executor) {
        this.context = context;
        this.persistenceKey = persistenceKey;
        this.consumers = consumers;
        this.userAgent = userAgent;
        this.executor = executor;
    }
}
