/*
 * Stand-in for the operator's back end behind PosManager (terms and conditions, user settings,
 * push registration): a small HTTP server on 127.0.0.1 that keeps what it is sent and answers
 * from it. GET /tac serves the terms it holds; POST /tac/accept keeps the accepted version;
 * PUT /settings keeps the settings and answers true; POST /push/register keeps the token.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class OperatorServer {

    private final HttpServer server;
    private volatile String tac = "null";
    public final List<String> acceptedTacVersions = new CopyOnWriteArrayList<>();
    public final List<String> settings = new CopyOnWriteArrayList<>();
    public final List<String> pushRegistrations = new CopyOnWriteArrayList<>();

    public OperatorServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/tac", exchange -> answer(exchange, tac));
        server.createContext("/tac/accept", exchange -> {
            acceptedTacVersions.add(json(exchange).optString("version"));
            answer(exchange, "{}");
        });
        server.createContext("/settings", exchange -> {
            settings.add(body(exchange));
            answer(exchange, "true");
        });
        server.createContext("/push/register", exchange -> {
            pushRegistrations.add(body(exchange));
            answer(exchange, "{}");
        });
        server.start();
    }

    /** The terms (a TaCContent JSON) that GET /tac serves. */
    public void holdTac(String tacJson) {
        tac = tacJson;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static JSONObject json(HttpExchange exchange) throws IOException {
        try {
            return new JSONObject(body(exchange));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private static void answer(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
