package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** One request: the parsed JSON body, the session headers and the store. */
public final class Call {
    public final Store store;
    /** The request body; an empty object when there was none. */
    public final JsonObject body;
    /** The {@code userId} and {@code token} headers ("" when absent). */
    public final String headerUserId;
    public final String token;

    public Call(Store store, JsonObject body, String headerUserId, String token) {
        this.store = store;
        this.body = body;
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
}
