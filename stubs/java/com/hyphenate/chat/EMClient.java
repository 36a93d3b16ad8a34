/* Stand-in for the Easemob chat SDK's client (com.hyphenate.chat.EMClient). The real SDK's core is native
 * (it cannot load on a desktop JVM) and talks to Easemob's servers, which cannot be had here. This class is
 * the whole "server": ONE in-memory store for the process, begun empty by init() (app start), holding
 * - the account registry: an account is created the first time it logs in, and from then on its password
 *   must match (a message sent to an account that never logged in creates it without a password, which its
 *   first login then sets);
 * - each account's conversations (conversation id -> EMConversation);
 * - the groups, with their members;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMClient {
    private static final EMClient instance = new EMClient();

    // account -> password (null until the account's first login)
    final Map<String, String> accounts = new HashMap<>();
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

    /** Error codes are the SDK's: 101 invalid user name, 200 already logged in, 202 wrong password. */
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
        String known = accounts.get(username);
        if (known != null && !known.equals(password)) {
            callback.onError(202, "Username or password is wrong");
            return;
        }
        accounts.put(username, password);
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
        if (!accounts.containsKey(account)) accounts.put(account, null);
        Map<String, EMConversation> map = conversations.get(account);
        if (map == null) {
            map = new LinkedHashMap<>();
            conversations.put(account, map);
        }
        return map;
    }

    /** The conversation of an account, made on first use; for a group, the account then joins it. */
    EMConversation conversation(String account, String id, boolean group) {
        Map<String, EMConversation> map = conversationsOf(account);
        EMConversation c = map.get(id);
        if (c == null) {
            c = new EMConversation(id, group);
            map.put(id, c);
        }
        if (group) group(id).join(account);
        return c;
    }

    /** A group exists from its first use, named by its id (no call here names groups). */
    EMGroup group(String id) {
        EMGroup g = groups.get(id);
        if (g == null) {
            g = new EMGroup(id);
            groups.put(id, g);
        }
        return g;
    }
}
