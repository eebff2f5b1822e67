// Stand-in for the identity SDK vendor's document API, which cannot be reached from here: a local
// HTTP server (127.0.0.1, free port) that issues SDK tokens, keeps each media upload under a new
// id, and creates documents from uploaded ids. Point the SDK at it with the system property
// ixsafen.api.url = baseUrl().
package com.ixsafen.api.stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class IxsafenApiServer {
    /** An upload: its text parts by name, and the file part's name and bytes. */
    public static class Media {
        public final Map<String, String> fields = new HashMap<>();
        public String fileName;
        public byte[] data;
    }

    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final Map<String, Media> media = new ConcurrentHashMap<>();
    private final Map<String, List<String>> documents = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();
    private HttpServer server;

    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public String issueToken() {
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        return token;
    }

    public Media media(String id) {
        return media.get(id);
    }

    public Map<String, List<String>> documents() {
        return Collections.unmodifiableMap(documents);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (path.equals("/v3/sdk_token") && method.equals("POST")) {
            answer(exchange, 201, Map.of("token", issueToken()));
            return;
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !tokens.contains(auth.replace("Token token=", ""))) {
            answer(exchange, 401, Map.of("message", "Invalid or expired SDK token"));
            return;
        }
        if ((path.equals("/v3/documents/media") && method.equals("POST"))
                || (path.equals("/v3/biometrics/media") && method.equals("PUT"))) {
            Media upload = parseMultipart(exchange.getRequestHeaders().getFirst("Content-Type"), body);
            if (upload.data == null) {
                answer(exchange, 422, Map.of("message", "No file part in the upload"));
                return;
            }
            String id = UUID.randomUUID().toString();
            media.put(id, upload);
            answer(exchange, 201, Map.of("media_id", id));
        } else if (path.equals("/v3/documents") && method.equals("POST")) {
            JsonObject request = gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
            List<String> ids = new ArrayList<>();
            request.getAsJsonArray("media_ids").forEach(e -> ids.add(e.getAsString()));
            for (String id : ids) {
                if (!media.containsKey(id)) {
                    answer(exchange, 422, Map.of("message", "Unknown media id " + id));
                    return;
                }
            }
            String id = UUID.randomUUID().toString();
            documents.put(id, ids);
            Map<String, Object> document = new LinkedHashMap<>();
            document.put("id", id);
            document.put("media_ids", ids);
            answer(exchange, 201, document);
        } else {
            answer(exchange, 404, Map.of("message", "No such endpoint: " + method + " " + path));
        }
    }

    private static Media parseMultipart(String contentType, byte[] body) {
        Media upload = new Media();
        if (contentType == null || !contentType.contains("boundary=")) return upload;
        String delimiter = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf(delimiter);
        while (start >= 0) {
            int next = text.indexOf(delimiter, start + delimiter.length());
            if (next < 0) break;
            String part = text.substring(start + delimiter.length() + 2, next - 2);
            int split = part.indexOf("\r\n\r\n");
            String headers = part.substring(0, split);
            String content = part.substring(split + 4);
            String name = value(headers, "name=\"");
            String fileName = value(headers, "filename=\"");
            if (fileName != null) {
                upload.fileName = fileName;
                upload.data = content.getBytes(StandardCharsets.ISO_8859_1);
            } else if (name != null) {
                upload.fields.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
            start = next;
        }
        return upload;
    }

    private static String value(String headers, String key) {
        int at = headers.indexOf(key);
        return at < 0 ? null : headers.substring(at + key.length(), headers.indexOf('"', at + key.length()));
    }

    private void answer(HttpExchange exchange, int status, Object json) throws IOException {
        byte[] out = gson.toJson(json).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }
}
