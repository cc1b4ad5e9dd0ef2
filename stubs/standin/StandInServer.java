/*
 * Stand-in for the app's two back ends (the app's own API and the forum API), which cannot be had
 * here. A small JDK HttpServer program: it loads its content from the JSON file given on its command
 * line (a sample is stubs/standin/content.json) and each area's Api class pages, filters, orders and
 * updates that content from the requests.
 *
 *   java -cp target/classes:<deps> standin.StandInServer stubs/standin/content.json [port]
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StandInServer {
    public static final int DEFAULT_PORT = 8723;

    /** One area of the API: registers its paths on the server. */
    public interface Api {
        void register(StandInServer server);
    }

    /** Answers one request with the object to send as JSON. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final String body;

        Request(String method, String path, Map<String, String> query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        public String param(String name, String fallback) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? fallback : v;
        }

        public int intParam(String name, int fallback) {
            return Integer.parseInt(param(name, String.valueOf(fallback)));
        }

        public JsonObject json() {
            return body == null || body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        }
    }

    private static final Api[] APIS = {
            new MapApi(),
            new TipApi(),
            new ForumApi(),
            new NavApi(),
            new LiveApi(),
    };

    public final JsonObject content;
    public final Gson gson = new Gson();
    private final HttpServer http;
    private final Map<String, Handler> routes = new LinkedHashMap<>();

    private StandInServer(JsonObject content, int port) throws IOException {
        this.content = content;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        for (Api api : APIS) {
            api.register(this);
        }
    }

    /** Starts on 127.0.0.1 (port 0 takes a free one) with the content of the given JSON file. */
    public static StandInServer start(Path contentFile, int port) throws IOException {
        String text = new String(Files.readAllBytes(contentFile), StandardCharsets.UTF_8);
        StandInServer server = new StandInServer(JsonParser.parseString(text).getAsJsonObject(), port);
        server.http.start();
        return server;
    }

    /** The envelope of the app's API (BaseEntity): code 200 and the data. */
    public static JsonObject ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("msg", "ok");
        answer.add("data", data);
        return answer;
    }

    /** The items at from (negative counts as 0) up to from + size, fewer at the end of the list. */
    static JsonArray slice(List<JsonElement> items, int from, int size) {
        JsonArray page = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + size, items.size()); i++) {
            page.add(items.get(i));
        }
        return page;
    }

    public void route(String path, Handler handler) {
        routes.put(path.startsWith("/") ? path : "/" + path, handler);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Handler handler = routes.get(path);
        int status = 200;
        String out;
        try (InputStream in = exchange.getRequestBody()) {
            if (handler == null) {
                status = 404;
                out = "{\"code\":404,\"msg\":\"no such path: " + path + "\"}";
            } else {
                Request request = new Request(exchange.getRequestMethod(), path,
                        parseQuery(exchange.getRequestURI().getRawQuery()),
                        new String(in.readAllBytes(), StandardCharsets.UTF_8));
                Object result;
                synchronized (this) {
                    result = handler.handle(request);
                }
                out = result instanceof JsonElement ? result.toString() : gson.toJson(result);
            }
        } catch (Exception e) {
            status = 500;
            out = "{\"code\":500,\"msg\":" + gson.toJson(String.valueOf(e.getMessage())) + "}";
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    public static void main(String[] args) throws IOException {
        Path file = Paths.get(args.length > 0 ? args[0] : "stubs/standin/content.json");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_PORT;
        StandInServer server = start(file, port);
        System.out.println("stand-in server at " + server.baseUrl());
    }
}
