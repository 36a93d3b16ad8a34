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
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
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
 * for a missing or unknown session and "404" for an unknown path. The one exception is the upload
 * {@code Oss/uploading}, a multipart form (part {@code file} and text fields); the URL it answers,
 * {@code <baseUrl>files/<id>/<name>}, serves the stored bytes back on GET. The web pages the app
 * opens, {@code GET /share/<page>.html} at {@link #webUrl()}, are plain pages that name the page.
 *
 * Passwords: the app RSA-encrypts them with a public key whose private half is not available
 * here, so this server can neither decrypt nor compare them. It stores them as received and
 * accepts any non-empty password for a registered phone.
 */
public final class StubServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String PREFIX = "/jyk/";
    private static final List<String> PAGES = List.of("/share/Privacypolicy.html", "/share/Serviceagreement.html",
            "/share/Securityprotocol.html", "/share/download.html");

    private final Store store = new Store();
    private final Map<String, Api> routes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);

    private StubServer(int port) throws IOException {
        // One line per API area; each area registers its paths into the map.
        new AccountApi(store).register(routes);
        FeedApi feed = new FeedApi(store);
        feed.register(routes);
        ClubApi club = new ClubApi(store, feed);
        club.register(routes);
        CommonApi common = new CommonApi(store, feed, club);
        common.register(routes);
        new MessageApi(store, feed).register(routes);
        new MineApi(store, common).register(routes);
        new ImApi(store).register(routes);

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

    /** The host of the web pages, for the app's jyk.webHost setting. */
    public String webUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if ("GET".equals(ex.getRequestMethod()) && path.startsWith(PREFIX + "files/")) {
            serveFile(ex, path.substring(PREFIX.length() + "files/".length()).split("/")[0]);
            return;
        }
        if ("GET".equals(ex.getRequestMethod()) && PAGES.contains(path)) {
            String name = path.substring("/share/".length(), path.length() - ".html".length());
            byte[] page = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h1>"
                    + name + "</h1><p>A page of the stand-in server.</p></body></html>").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            ex.sendResponseHeaders(200, page.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(page);
            }
            return;
        }
        Map<String, Object> reply;
        try {
            Api api = path.startsWith(PREFIX) ? routes.get(trimSlashes(path.substring(PREFIX.length()))) : null;
            if (api == null) {
                reply = envelope("404", "接口不存在: " + path, null);
            } else {
                byte[] in = ex.getRequestBody().readAllBytes();
                String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                JsonObject body = new JsonObject();
                Map<String, Store.Upload> files = new HashMap<>();
                if (type.startsWith("multipart/form-data")) {
                    parseMultipart(in, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), body, files);
                } else {
                    body = parseBody(new String(in, StandardCharsets.UTF_8));
                }
                Call call = new Call(store, body, files, "http://" + ex.getRequestHeaders().getFirst("Host") + PREFIX,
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

    /** Answers GET {@code files/<id>/...} with the uploaded bytes, or a plain 404. */
    private void serveFile(HttpExchange ex, String id) throws IOException {
        Store.Upload u;
        synchronized (store) {
            u = store.uploads.get(id);
        }
        if (u == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", u.contentType);
        ex.sendResponseHeaders(200, u.bytes.length == 0 ? -1 : u.bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(u.bytes);
        }
    }

    /** Splits a multipart/form-data body: parts with a file name go to {@code files}, the others to {@code fields}. */
    private static void parseMultipart(byte[] in, String boundary, JsonObject fields, Map<String, Store.Upload> files)
            throws ApiError {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(in, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2; // past the boundary and its CRLF (or the closing "--")
            int next = indexOf(in, delimiter, start);
            if (next < 0) break;
            int headEnd = indexOf(in, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) throw ApiError.fail("请求格式错误");
            String head = new String(in, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(in, headEnd + 4, next - 2); // minus the CRLF before the boundary
            String name = headerParam(head, "name");
            String fileName = headerParam(head, "filename");
            if (fileName == null) {
                fields.addProperty(name, new String(content, StandardCharsets.UTF_8));
            } else {
                Store.Upload u = new Store.Upload();
                u.name = fileName;
                u.bytes = content;
                String guessed = URLConnection.guessContentTypeFromName(fileName);
                u.contentType = guessed != null ? guessed : "application/octet-stream";
                files.put(name, u);
            }
            at = next;
        }
    }

    private static String headerParam(String head, String param) {
        int i = head.indexOf("; " + param + "=\"");
        if (i < 0) return null;
        int from = i + param.length() + 4;
        return head.substring(from, head.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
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
