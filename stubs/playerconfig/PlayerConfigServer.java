// Stand-in for the video site's player config server (an outside service that can't be had here): an HTTPS
// server on this machine's port 443. GET /video/<id>/config answers the progressive files that it holds for that
// id, as videos/<id>/<width>x<height>.<ext> (an empty folder, a video with no such files, gets no progressive
// list), and serves each file at the address that the config gives; an id or file that it doesn't hold gets 404.
// Its certificate comes from the default SSL context (javax.net.ssl.keyStore).
package playerconfig;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import javax.net.ssl.SSLContext;

public class PlayerConfigServer {

    private final File videos;
    private final HttpsServer server;

    public PlayerConfigServer(File videos) throws Exception {
        this.videos = videos;
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        server.createContext("/video/", this::answer);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        File[] files = path.length == 4 ? new File(videos, path[2]).listFiles() : null;
        File file = files != null ? new File(videos, path[2] + "/" + path[3]) : null;
        byte[] body = null;
        if (files != null && path[3].equals("config")) {
            Arrays.sort(files);
            StringBuilder progressive = new StringBuilder();
            for (File video : files) {
                String[] size = video.getName().replaceFirst("\\..*", "").split("x");
                progressive.append(progressive.length() == 0 ? "" : ",")
                        .append("{\"url\":\"https://").append(exchange.getRequestHeaders().getFirst("Host"))
                        .append("/video/").append(path[2]).append('/').append(video.getName())
                        .append("\",\"width\":").append(size[0]).append(",\"height\":").append(size[1]).append('}');
            }
            String list = files.length == 0 ? "" : "\"progressive\":[" + progressive + "]";
            body = ("{\"request\":{\"files\":{" + list + "}}}").getBytes(StandardCharsets.UTF_8);
        } else if (file != null && file.isFile()) {
            body = Files.readAllBytes(file.toPath());
        }
        int status = body == null ? 404 : 200;
        if (body == null) {
            body = "Not found".getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
