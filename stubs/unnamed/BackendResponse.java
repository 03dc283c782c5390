// Stand-in for Firebase's CCT HttpResponse.
package unnamed;

import java.net.URL;

public final class BackendResponse {
    public final int statusCode;
    public final URL redirectUrl;
    public final long nextRequestMillis;

    public BackendResponse(int statusCode, URL redirectUrl, long nextRequestMillis) {
        this.statusCode = statusCode;
        this.redirectUrl = redirectUrl;
        this.nextRequestMillis = nextRequestMillis;
    }
}
