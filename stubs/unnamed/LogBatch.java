// Stand-in for Firebase's CCT BatchedLogRequest.
package unnamed;

import java.util.List;

public final class LogBatch {
    public final List<Object> requests;

    public LogBatch(List<Object> requests) {
        this.requests = requests;
    }

    public static DataEncoder createDataEncoder() {
        EncoderConfig config = new EncoderConfig();
        config.objectEncoders.put(LogBatch.class, (batch, writer) -> ((JsonValueWriter) writer).add("logRequest", ((LogBatch) batch).requests));
        config.ignoreNullValues = true;
        return new DataEncoder(config);
    }
}
