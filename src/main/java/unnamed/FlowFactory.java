/*
 * Turns a registered pending task into an adapted async result, and builds such a task for an
 * event callback. observe delivers the callback on the owner's looper, derives a registration key,
 * and registers a config with the owner scope. It then passes the registered task to buildFlow,
 * which attaches an identity-mapping operator and adapts the builder's output to ResultType.
 */
package unnamed;

import android.os.Looper;

public final class FlowFactory {
    public final ApiScope owner;

    public FlowFactory(ApiScope owner) {
        this.owner = owner;
    }

    public static AsyncResult buildFlow(PendingTask source) {
        FlowBuilder builder = new FlowBuilder();
        builder.source = source;
        FlowMapper mapper = new FlowMapper(builder);
        IdentityFunction identity = IdentityFunction.INSTANCE;
        FlowOperator operator = new FlowOperator(identity, mapper);
        // The operator is added to the listeners before dispatchIfComplete runs, so that call can
        // already reach it.
        source.listeners.add(operator);
        source.dispatchIfComplete();
        return ResultBridge.adapt(builder, ResultType.class, ResultConverters.standard, identity);
    }

    public final AsyncResult observe(EventCallback callback) {
        String simpleName = EventCallback.class.getSimpleName();
        ApiScope scope = this.owner;
        Looper looper = scope.looper;
        Checks.notNull(looper, "Looper must not be null");
        HandlerSubscriber handlerSubscriber = new HandlerSubscriber(looper, callback, simpleName);
        // Key made of the process name and the identity hash of the listener type
        String processName = ProcessInfo.currentProcessName();
        String registrationKey;
        // Without a process name, the key is one fixed string, so every registration made in that
        // state shares the same key.
        if (processName == null) {
            registrationKey = "__PH_INTERNAL__NO_PROCESS__";
        } else {
            // The builder capacity is exact: the process name, one separator character and the
            // decimal digits of the hash. For example, name "app" and hash 12345 give "app|12345",
            // which is 9 characters.
            int prefixLength = processName.length() + 1;
            int identityHashCode = System.identityHashCode(EventCallback.class);
            int hashLength = String.valueOf(identityHashCode).length();
            registrationKey = new StringBuilder(prefixLength + hashLength).append(processName).append('|')
                    .append(identityHashCode).toString();
        }
        SourceProvider sourceProvider = new SourceProvider(23, scope, registrationKey, handlerSubscriber);
        ConfigBuilder config = new ConfigBuilder();
        config.subscriber = handlerSubscriber;
        config.provider = sourceProvider;
        config.releaseStep = ReleaseStep.DEFAULT;
        config.interceptors = new FlowInterceptor[]{Interceptors.REQUIRED};
        config.autoResolve = false;
        // Nothing is registered until scope.register runs on the built config; what it returns
        // becomes the source handed to buildFlow.
        return buildFlow(scope.register(config.build()));
    }
}
