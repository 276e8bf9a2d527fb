/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on 127.0.0.1 that
 * answers the calls of api/FertilizerApi under /api/, from the crops, pages and encyclopedia
 * entries in stubs/backend/data.json, and keeps registered devices in memory.
 * Run on its own: java backend.FertilizerBackend [port]
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FertilizerBackend {
    private static final String BASE = "/api/";

    private final HttpServer server;
    private final JsonObject data;
    /** Registered devices: push token to the zip code sent with it. */
    public final Map<String, String> devices = new ConcurrentHashMap<>();
    /** Devices connected to an app: push token to the app's name. */
    public final Map<String, String> apps = new ConcurrentHashMap<>();

    private FertilizerBackend(int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs/backend/data.json"))) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(BASE, this::handle);
        server.start();
    }

    public static FertilizerBackend start(int port) throws IOException {
        return new FertilizerBackend(port);
    }

    /** The endpoint to give the app, for example through -Dfertilizer.api.url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(BASE.length());
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod())) {
            params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        }
        JsonObject answer = answer(exchange.getRequestMethod() + " " + path, params);
        byte[] bytes = new Gson().toJson(answer == null ? failure("Not found") : answer)
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject answer(String request, Map<String, String> params) {
        if (request.equals("GET fertilizer_removal/crop")) {
            JsonArray crops = new JsonArray();
            for (JsonElement crop : data.getAsJsonArray("crops")) {
                JsonObject item = new JsonObject();
                item.add("id", crop.getAsJsonObject().get("id"));
                item.add("name", crop.getAsJsonObject().get("name"));
                crops.add(item);
            }
            return success(crops);
        }
        if (request.startsWith("GET fertilizer_removal/crop/")) {
            String id = request.substring("GET fertilizer_removal/crop/".length());
            for (JsonElement crop : data.getAsJsonArray("crops")) {
                if (crop.getAsJsonObject().get("id").getAsString().equals(id)) {
                    JsonObject item = crop.getAsJsonObject().deepCopy();
                    if (!"nutrients".equals(params.get("expand"))) {
                        item.remove("nutrients");
                    }
                    return success(item);
                }
            }
            return failure("Crop " + id + " not found");
        }
        if (request.equals("GET fertilizer_removal/app-content/content")) {
            JsonElement page = data.getAsJsonObject("pages").get(String.valueOf(params.get("screen")));
            if (page == null) {
                return failure("Unknown screen " + params.get("screen"));
            }
            JsonObject content = new JsonObject();
            content.add("content", page);
            return success(content);
        }
        if (request.equals("GET nutrients")) {
            return success(data.getAsJsonArray("encyclopedia"));
        }
        if (request.equals("POST notifications/get-device-token")) {
            String token = params.get("device_token");
            if (token == null || token.isEmpty()) {
                return failure("Device Token cannot be blank.");
            }
            String zip = params.getOrDefault("zip_code", "");
            if (devices.putIfAbsent(token, zip) != null) {
                return failure("Device Token \"" + token + "\" has already been taken.");
            }
            return success(null);
        }
        if (request.equals("POST notifications/device-app")) {
            String token = params.get("device_token");
            if (token == null || !devices.containsKey(token)) {
                return failure("Device not found");
            }
            apps.put(token, params.getOrDefault("apps", ""));
            return success(null);
        }
        return null;
    }

    private static JsonObject success(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.add("data", data);
        return answer;
    }

    private static JsonObject failure(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject answer = new JsonObject();
        answer.addProperty("success", false);
        answer.add("error", errors);
        return answer;
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> params = new HashMap<>();
        if (query != null && !query.isEmpty()) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                        URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    public static void main(String[] args) throws IOException {
        FertilizerBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend stand-in at " + backend.url());
    }
}
