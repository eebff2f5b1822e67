/*
 * Stand-in for the remote servers the app sends to (the Kinesis stream endpoint): a small HTTP
 * server on 127.0.0.1 that keeps the body of every POST it receives, by path, and answers 200.
 */
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RecordKeepingServer {

    private final HttpServer server;
    private final Map<String, List<String>> received = new ConcurrentHashMap<>();

    public RecordKeepingServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            received.computeIfAbsent(exchange.getRequestURI().getPath(), path -> new ArrayList<>()).add(body);
            // Empty 200 here; Kinesis answers a put with shard id and sequence number.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The bodies received at a path, in order. */
    public List<String> received(String path) {
        return received.getOrDefault(path, new ArrayList<>());
    }

    public void stop() {
        server.stop(0);
    }
}
