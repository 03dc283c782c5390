package unnamed;

import java.util.UUID;

public final class RootTrace extends BaseTrace {
    public static final RootTrace ROOT;

    static {
        UUID randomUUID = UUID.randomUUID();
        ROOT = new RootTrace("<skip trace>", randomUUID, TraceIds.format(randomUUID), EmptySpans.INSTANCE, SamplingContexts.defaults());
    }

    @Override // unnamed.BaseTrace
    public final SpanContext getDefaultSpan() {
        return EmptySpans.INSTANCE;
    }

    @Override // unnamed.BaseTrace
    public final TraceHandle createChild(String operation, SpanContext parentSpan, SamplingContext customSamplingContext) {
        throw new IllegalStateException("Can't create child trace for no trace!");
    }

    public RootTrace(String str, UUID uuid, String str2, SpanContext spanContext, SamplingContext samplingContext) {
        super(str, uuid, str2, spanContext, samplingContext);
    }
}
