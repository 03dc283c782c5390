/*
 * A sentinel trace that stands for no trace. Its single shared instance is built at class load
 * with a random UUID, that UUID's formatted trace id, an empty span and default sampling.
 */
package unnamed;

import java.util.UUID;

public final class RootTrace extends BaseTrace {
    public static final RootTrace ROOT;

    static {
        UUID uuid = UUID.randomUUID();
        ROOT = new RootTrace("<skip trace>", uuid, TraceIds.format(uuid), EmptySpans.INSTANCE, SamplingContexts.defaults());
    }

    @Override // unnamed.BaseTrace
    public final SpanContext getDefaultSpan() {
        return EmptySpans.INSTANCE;
    }

    @Override // unnamed.BaseTrace
    public final TraceHandle createChild(String operation, SpanContext parentSpan, SamplingContext customSamplingContext) {
        // Child traces are refused outright, so ROOT can never serve as a parent.
        throw new IllegalStateException("Can't create child trace for no trace!");
    }

    public RootTrace(String name, UUID uuid, String traceId, SpanContext span, SamplingContext sampling) {
        super(name, uuid, traceId, span, sampling);
    }
}
