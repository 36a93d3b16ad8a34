package stubserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** All server data, in memory. Methods synchronize on the store; handlers also run under its lock. */
public final class Store {
    /** SMS code purposes, as sent by the app in {@code getSmsCode}. */
    public static final int SMS_REGISTER = 1, SMS_LOGIN = 2, SMS_RESET = 3;

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> userIdByPhone = new HashMap<>();
    private final Map<String, String> userIdByToken = new HashMap<>();
    /** Live SMS codes keyed by "phone#type", and the last code sent to each phone. */
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private int nextUser = 1;

    public synchronized User user(String userId) {
        return userId == null ? null : users.get(userId);
    }

    public synchronized User userByPhone(String phone) {
        return user(userIdByPhone.get(phone));
    }

    public synchronized List<User> users() {
        return new ArrayList<>(users.values());
    }

    /** Creates a user for {@code phone} with a fresh id, nickname, IM account and invite code. */
    public synchronized User addUser(String phone) {
        User u = new User();
        u.userId = "u" + nextUser++;
        u.phone = phone;
        u.userNickname = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        u.imUserName = "jyk_" + u.userId;
        u.imPassword = randomHex(16);
        do {
            u.extensionCode = randomCode(6);
        } while (users.values().stream().anyMatch(o -> o.extensionCode.equals(u.extensionCode)));
        users.put(u.userId, u);
        userIdByPhone.put(phone, u.userId);
        return u;
    }

    /** Deletes a user, their tokens and every reference to them in other users' sets. */
    public synchronized void removeUser(String userId) {
        User u = users.remove(userId);
        if (u == null) return;
        userIdByPhone.remove(u.phone);
        userIdByToken.values().removeIf(userId::equals);
        for (User o : users.values()) {
            o.concerned.remove(userId);
            o.fans.remove(userId);
            o.callers.remove(userId);
        }
    }

    /** A new session token for {@code userId}; earlier tokens stay valid. */
    public synchronized String newToken(String userId) {
        String t = UUID.randomUUID().toString().replace("-", "");
        userIdByToken.put(t, userId);
        return t;
    }

    public synchronized String userIdForToken(String token) {
        return userIdByToken.get(token);
    }

    /** Issues (and returns) a random 6-digit code for {@code phone} and {@code type}, replacing an earlier one. */
    public synchronized String issueSmsCode(String phone, int type) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        smsCodes.put(phone + "#" + type, code);
        lastSms.put(phone, code);
        return code;
    }

    /** True (and the code is used up) when {@code code} is the live code for this phone and type. */
    public synchronized boolean consumeSmsCode(String phone, int type, String code) {
        String key = phone + "#" + type;
        if (code == null || code.isEmpty() || !code.equals(smsCodes.get(key))) return false;
        smsCodes.remove(key);
        return true;
    }

    /** The last code "sent" to {@code phone}, whatever its purpose; null if none. */
    public synchronized String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    public static String randomHex(int len) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < len) sb.append(Integer.toHexString(RANDOM.nextInt(16)));
        return sb.toString();
    }

    private static String randomCode(int len) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) sb.append(CODE_CHARS.charAt(RANDOM.nextInt(CODE_CHARS.length())));
        return sb.toString();
    }
}
