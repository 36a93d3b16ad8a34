/* Stand-in for the Easemob chat SDK's client (com.hyphenate.chat.EMClient). The real SDK's core is native
 * (it cannot load on a desktop JVM) and talks to Easemob's servers, which cannot be had here. The shared state
 * is the stand-in server's (stubs/server, its paths im/...), reached at the base URL that the system property
 * jyk.host names, as the app's HostConfig does: the IM accounts it issues and the class groups with their
 * members. The rest is ONE in-memory store for the process, begun empty by init() (app start), holding
 * - the accounts known here (those that logged in or were sent a message);
 * - each account's conversations (conversation id -> EMConversation);
 * - the groups last fetched (id and name);
 * - each account's user info (EMUserInfoManager).
 * One account at a time is logged in here (getCurrentUser). Every callback runs synchronously, on the
 * caller's thread, except login's: as in the SDK, login completes after the caller's code has gone on (it is
 * posted to the main looper), so a caller that logs in from a logout callback sees the logout finish first. */
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EMClient {
    private static final EMClient instance = new EMClient();

    final Set<String> accounts = new HashSet<>();
    // account -> (conversation id -> conversation)
    final Map<String, Map<String, EMConversation>> conversations = new HashMap<>();
    final Map<String, EMGroup> groups = new LinkedHashMap<>();
    final Map<String, EMUserInfo> userInfos = new HashMap<>();
    private final List<EMConnectionListener> connectionListeners = new ArrayList<>();
    private EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager(this);
    private final EMContactManager contactManager = new EMContactManager();
    private final EMUserInfoManager userInfoManager = new EMUserInfoManager(this);
    private String currentUser;
    private boolean sdkInited;

    public static EMClient getInstance() {
        return instance;
    }

    /** App start: the store begins empty, as an in-memory store does in a new process. */
    public void init(Context context, EMOptions options) {
        accounts.clear();
        conversations.clear();
        groups.clear();
        userInfos.clear();
        connectionListeners.clear();
        chatManager = new EMChatManager(this);
        currentUser = null;
        sdkInited = true;
    }

    /** The stand-in writes no SDK log, so there is nothing to switch. */
    public void setDebugMode(boolean debugMode) {
    }

    public boolean isSdkInited() {
        return sdkInited;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    /** Error codes are the SDK's: 101 invalid user name, 200 already logged in, 202 wrong password,
     * 300 server not reachable. */
    public void login(String username, String password, EMCallBack callback) {
        new Handler(Looper.getMainLooper()).post(() -> loginNow(username, password, callback));
    }

    private void loginNow(String username, String password, EMCallBack callback) {
        if (username == null || username.isEmpty()) {
            callback.onError(101, "Username is invalid");
            return;
        }
        if (currentUser != null) {
            callback.onError(200, "User is already login");
            return;
        }
        try {
            server("im/login", 202, "imUserName", username, "imPassword", password);
        } catch (Failure e) {
            callback.onError(e.code, e.getMessage());
            return;
        }
        accounts.add(username);
        currentUser = username;
        callback.onSuccess();
        for (EMConnectionListener l : new ArrayList<>(connectionListeners)) l.onConnected();
    }

    /** There is no push token to unbind; the session simply ends. */
    public void logout(boolean unbindToken, EMCallBack callback) {
        currentUser = null;
        callback.onSuccess();
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public EMUserInfoManager userInfoManager() {
        return userInfoManager;
    }

    /** The conversations of an account (its mailbox), made on first use. */
    Map<String, EMConversation> conversationsOf(String account) {
        accounts.add(account);
        Map<String, EMConversation> map = conversations.get(account);
        if (map == null) {
            map = new LinkedHashMap<>();
            conversations.put(account, map);
        }
        return map;
    }

    /** The conversation of an account, made on first use. */
    EMConversation conversation(String account, String id, boolean group) {
        Map<String, EMConversation> map = conversationsOf(account);
        EMConversation c = map.get(id);
        if (c == null) {
            c = new EMConversation(id, group);
            map.put(id, c);
        }
        return c;
    }

    /** A refused or failed call to the stand-in server, with the SDK's error code. */
    static final class Failure extends Exception {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /**
     * Posts the fields {@code kv} (alternating names and values) as JSON to the stand-in server's
     * {@code path} and gives the data of its reply. A refusal fails with {@code refusedCode}; no server set
     * or none answering fails with 300.
     */
    Object server(String path, int refusedCode, Object... kv) throws Failure {
        String host = System.getProperty("jyk.host");
        if (host == null) throw new Failure(300, "Server is not reachable");
        try {
            JSONObject body = new JSONObject();
            for (int i = 0; i < kv.length; i += 2) body.put((String) kv[i], kv[i + 1]);
            HttpURLConnection http = (HttpURLConnection) new URL(host + path).openConnection();
            http.setConnectTimeout(10000);
            http.setReadTimeout(10000);
            http.setRequestMethod("POST");
            http.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            http.setDoOutput(true);
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            JSONObject reply;
            try (InputStream in = http.getInputStream()) {
                reply = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            if (!"200".equals(reply.optString("code"))) throw new Failure(refusedCode, reply.optString("msg"));
            return reply.opt("data");
        } catch (IOException | JSONException e) {
            throw new Failure(300, "Server is not reachable: " + e);
        }
    }
}
