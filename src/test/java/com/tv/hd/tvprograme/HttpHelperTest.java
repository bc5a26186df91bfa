/*
 * Checks HttpHelper against a local HttpServer that records the method, URI and body of each
 * request and answers "answer N", where N is the count of requests seen so far. Type 1 sends a
 * GET, with any params in the query string. Type 2 sends a POST with the params as the body. After
 * the server stops, a request must return null rather than an earlier answer.
 */
package com.tv.hd.tvprograme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpHelperTest {

    @Test
    public void getAndPostReturnTheBody() throws Exception {
        final List<String> seen = new ArrayList<String>();
        // Port 0 lets the system pick a free port, which is read back when the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body);
            byte[] answer = ("answer " + seen.size()).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api";
        try {
            List<NameValuePair> params = Arrays.<NameValuePair>asList(
                    new BasicNameValuePair("q", "le journal"), new BasicNameValuePair("page", "2"));
            HttpHelper http = new HttpHelper();
            assertEquals("answer 1", http.request(url, 1));
            assertEquals("answer 2", http.requestWithParams(url, 1, params));
            assertEquals("answer 3", http.requestWithParams(url, 2, params));
            // Params are form-encoded, so the space in "le journal" becomes '+'. A GET has an
            // empty body, so its record ends in a space.
            assertEquals(Arrays.asList("GET /api ", "GET /api?q=le+journal&page=2 ", "POST /api q=le+journal&page=2"), seen);
        } finally {
            server.stop(0);
        }
        // A request to the stopped server must fail and give null.
        assertNull("a failed request answered the last one's body", new HttpHelper().request(url, 1));
    }
}
