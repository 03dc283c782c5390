// Stand-in for Firebase's CCT HttpRequest.
package unnamed;

import java.net.URL;

public final class HttpRequestSpec {
    public final URL url;
    public final LogBatch body;
    public final String apiKey;

    public HttpRequestSpec(URL url, LogBatch body, String apiKey) {
        this.url = url;
        this.body = body;
        this.apiKey = apiKey;
    }
}
