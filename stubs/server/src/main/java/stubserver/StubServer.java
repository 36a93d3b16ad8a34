package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's own backend, for tests and local runs. Everything is kept in memory
 * and lost when the process ends; it binds the loopback interface only.
 *
 * Protocol: every call is {@code POST /jyk/<path>} with a UTF-8 JSON body and the headers
 * {@code userId} and {@code token}; the reply is always HTTP 200 with the envelope
 * {@code {"code", "msg", "data"}}: code "200" on success, "500" on an error, "PLEASE_LOGIN"
 * for a missing or unknown session and "404" for an unknown path.
 *
 * Passwords: the app RSA-encrypts them with a public key whose private half is not available
 * here, so this server can neither decrypt nor compare them. It stores them as received and
 * accepts any non-empty password for a registered phone.
 */
public final class StubServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String PREFIX = "/jyk/";

    private final Store store = new Store();
    private final Map<String, Api> routes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);

    private StubServer(int port) throws IOException {
        // One line per API area; each area registers its paths into the map.
        new AccountApi(store).register(routes);

        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
        http.start();
    }

    /** Starts a server on {@code port} (0 picks a free port). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + PREFIX;
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    private void serve(HttpExchange ex) throws IOException {
        Map<String, Object> reply;
        try {
            String path = ex.getRequestURI().getPath();
            Api api = path.startsWith(PREFIX) ? routes.get(trimSlashes(path.substring(PREFIX.length()))) : null;
            if (api == null) {
                reply = envelope("404", "接口不存在: " + path, null);
            } else {
                Call call = new Call(store, parseBody(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)),
                        ex.getRequestHeaders().getFirst("userId"), ex.getRequestHeaders().getFirst("token"));
                Object data;
                // Handlers run under the store's lock, so each call is atomic.
                synchronized (store) {
                    data = api.handle(call);
                }
                reply = envelope("200", "success", data);
            }
        } catch (ApiError e) {
            reply = envelope(e.code, e.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = envelope("500", "服务器错误: " + e, null);
        }
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static JsonObject parseBody(String text) throws ApiError {
        if (text.isBlank()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) {
            // falls through to the error below
        }
        throw ApiError.fail("请求格式错误");
    }

    private static String trimSlashes(String s) {
        while (s.endsWith("/")) s = s.substring(0, s.length() - 1);
        return s;
    }

    private static Map<String, Object> envelope(String code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8004);
        System.out.println(s.baseUrl());
    }
}
