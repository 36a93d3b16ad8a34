package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One request: the parsed JSON body (or multipart fields and files), the session headers and the store. */
public final class Call {
    public final Store store;
    /** The request body; an empty object when there was none. */
    public final JsonObject body;
    /** Multipart file parts by part name; empty for JSON calls. */
    public final Map<String, Store.Upload> files;
    /** The server's base URL as the client addressed it, ending in "/jyk/". */
    public final String baseUrl;
    /** The {@code userId} and {@code token} headers ("" when absent). */
    public final String headerUserId;
    public final String token;

    public Call(Store store, JsonObject body, Map<String, Store.Upload> files, String baseUrl,
                String headerUserId, String token) {
        this.store = store;
        this.body = body;
        this.files = files;
        this.baseUrl = baseUrl;
        this.headerUserId = headerUserId == null ? "" : headerUserId;
        this.token = token == null ? "" : token;
    }

    /** The caller's user id, from the token; throws PLEASE_LOGIN when the token is empty or unknown. */
    public String userId() throws ApiError {
        String id = token.isEmpty() ? null : store.userIdForToken(token);
        if (id == null) throw ApiError.login();
        return id;
    }

    /** The caller's record (session needed). */
    public User user() throws ApiError {
        User u = store.user(userId());
        if (u == null) throw ApiError.login();
        return u;
    }

    /** The caller's record, or null for a guest (no token); an unknown token still means PLEASE_LOGIN. */
    public User viewer() throws ApiError {
        return token.isEmpty() ? null : user();
    }

    /** A body field as a string; "" when missing or null. */
    public String str(String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    /** A body field as an int; 0 when missing or not a number. */
    public int num(String key) {
        try {
            return Integer.parseInt(str(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A body field that must be non-empty. */
    public String required(String key) throws ApiError {
        String v = str(key);
        if (v.isEmpty()) throw ApiError.fail("缺少参数 " + key);
        return v;
    }

    /** A body field holding a JSON array of strings (empty when missing). */
    public List<String> list(String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = body.get(key);
        if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(x -> out.add(x.getAsString().trim()));
        return out;
    }

    /** The page of {@code all} that {@code pageIndex} (from 1) and {@code pageSize} (default 10) select. */
    public <T> List<T> page(List<T> all) {
        int size = num("pageSize") > 0 ? num("pageSize") : 10;
        int from = Math.min(all.size(), (Math.max(1, num("pageIndex")) - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** The paged reply shape {@code {list, total, pageIndex}} around already paged items. */
    public Map<String, Object> pageList(List<?> pageItems, int total) {
        return obj("list", pageItems, "total", total, "pageIndex", Math.max(1, num("pageIndex")));
    }

    /** A JSON object from alternating keys and values, in order. */
    public static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
