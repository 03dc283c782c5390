/*
 * Tests an upload backend against a local HTTP server that is started before each test and stopped
 * after it. The server's handler gunzips and records the request body and API key. It then answers
 * with the status the test set, a Location header and a gzip JSON body that holds a wait time.
 * send posts a batch through MultiTypeDelegate and CctBackend and returns the parsed response.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransportUploadTest {
    private HttpServer server;
    private int status;
    private String received;
    private String apiKey;

    @Before
    public void startServer() throws Exception {
        // Port 0 binds a free loopback port, which each test reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/log", exchange -> {
            // The body is read as gzip, so the backend must compress what it posts.
            received = new String(new GZIPInputStream(exchange.getRequestBody()).readAllBytes(), StandardCharsets.UTF_8);
            apiKey = exchange.getRequestHeaders().getFirst("X-Goog-Api-Key");
            // These headers and the gzip body go out whatever the status, so each test checks only
            // the fields its status concerns.
            exchange.getResponseHeaders().add("Location", "http://127.0.0.1/moved");
            exchange.getResponseHeaders().add("Content-Encoding", "gzip");
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(answer)) {
                gzip.write("{\"nextRequestWaitMillis\":\"1500\"}".getBytes(StandardCharsets.UTF_8));
            }
            exchange.sendResponseHeaders(status, answer.size());
            exchange.getResponseBody().write(answer.toByteArray());
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private BackendResponse send(int port, List<Object> requests) throws Exception {
        URL url = new URL("http://127.0.0.1:" + port + "/log");
        return new MultiTypeDelegate(0, new CctBackend(5000)).sendRequest(new HttpRequestSpec(url, new LogBatch(requests), "key-1"));
    }

    @Test
    public void postsGzipJsonAndReadsTheWait() throws Exception {
        status = 200;
        BackendResponse response = send(server.getAddress().getPort(), Collections.singletonList(Collections.singletonMap("source", "goalzen")));
        // The batch is wrapped under logRequest as a JSON array.
        assertEquals("{\"logRequest\":[{\"source\":\"goalzen\"}]}", received);
        assertEquals("key-1", apiKey);
        assertEquals(200, response.statusCode);
        // The wait arrives as the string "1500" and is read as the number 1500.
        assertEquals(1500, response.nextRequestMillis);
    }

    @Test
    public void redirectGivesTheNewPlace() throws Exception {
        status = 302;
        BackendResponse response = send(server.getAddress().getPort(), Collections.emptyList());
        assertEquals(302, response.statusCode);
        assertEquals(new URL("http://127.0.0.1/moved"), response.redirectUrl);
    }

    @Test
    public void refusedConnectionGives500() throws Exception {
        int port;
        // Binding and then closing a socket gives a port with no listener, so the connection is
        // refused.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        }
        assertEquals(500, send(port, Collections.emptyList()).statusCode);
    }

    @Test
    public void unencodableBatchGives400() throws Exception {
        // Unlike a refused connection, which gives 500, a batch that can't be encoded gives 400.
        assertEquals(400, send(server.getAddress().getPort(), Collections.singletonList(new Object())).statusCode);
    }
}
