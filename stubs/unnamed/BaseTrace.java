// Stand-in for a tracing library's trace: name, id, default span and sampling.
package unnamed;

import java.util.UUID;

public abstract class BaseTrace implements TraceHandle {
    public final String name;
    public final UUID uuid;
    public final String traceId;
    public final SpanContext span;
    public final SamplingContext sampling;

    public BaseTrace(String name, UUID uuid, String traceId, SpanContext span, SamplingContext sampling) {
        this.name = name;
        this.uuid = uuid;
        this.traceId = traceId;
        this.span = span;
        this.sampling = sampling;
    }

    public abstract SpanContext getDefaultSpan();

    public abstract TraceHandle createChild(String operation, SpanContext parentSpan, SamplingContext customSamplingContext);
}
