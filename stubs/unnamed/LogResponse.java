// Stand-in for Firebase's CCT LogResponse.
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.json.JSONObject;

public final class LogResponse {
    public final long nextRequestWaitMillis;

    public LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    public static LogResponse fromReader(BufferedReader reader) throws IOException {
        try {
            return new LogResponse(new JSONObject(reader.lines().collect(Collectors.joining("\n"))).getLong("nextRequestWaitMillis"));
        } catch (JSONException e) {
            throw new IOException("Response is missing nextRequestWaitMillis field.", e);
        }
    }
}
