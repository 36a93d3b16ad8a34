package stubserver;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * All server data, in memory. Methods synchronize on the store; handlers also run under its lock,
 * so they read and change the public collections and records directly.
 */
public final class Store {
    /** SMS code purposes, as sent by the app in {@code getSmsCode}. */
    public static final int SMS_REGISTER = 1, SMS_LOGIN = 2, SMS_RESET = 3;
    /** Notice categories, as the app's MessageNoticeType indexes them. */
    public static final int PRIVATE = 1, ACTIVITY = 2, INTERACT = 3, CLUB = 4, CLUB_ACTIVITY = 5, CLUB_APPLY = 6;
    /** Points needed for levels 0..6. */
    private static final int[] LEVELS = {0, 100, 500, 1000, 3000, 6000, 10000};
    public static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> userIdByPhone = new HashMap<>();
    private final Map<String, String> userIdByToken = new HashMap<>();
    /** Live SMS codes keyed by "phone#type", and the last code sent to each phone. */
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private int nextUser = 1;
    private int nextId = 1;

    public final Map<String, Post> posts = new LinkedHashMap<>();
    public final Map<String, Comment> comments = new HashMap<>();
    public final List<Share> shares = new ArrayList<>();
    public final Map<String, Club> clubs = new LinkedHashMap<>();
    public final List<Notice> notices = new ArrayList<>();
    public final List<FriendRequest> friendRequests = new ArrayList<>();
    public final Map<String, Group> groups = new LinkedHashMap<>();
    public final Map<String, Bulletin> bulletins = new HashMap<>();
    public final Map<String, Topic> topics = new HashMap<>();
    public final List<PointRecord> points = new ArrayList<>();
    public final Map<String, Upload> uploads = new HashMap<>();
    /** Stored as received, with the sender and time added: nobody reads them back through the API. */
    public final List<Map<String, Object>> feedback = new ArrayList<>(), complaints = new ArrayList<>();

    public synchronized User user(String userId) {
        return userId == null ? null : users.get(userId);
    }

    /** The user with this id; refused when there is none. */
    public synchronized User existing(String userId) throws ApiError {
        User u = user(userId);
        if (u == null) throw ApiError.fail("用户不存在");
        return u;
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

    /** Deletes a user, their tokens, posts, clubs, notices and requests, and every reference to them. */
    public synchronized void removeUser(String userId) {
        User u = users.remove(userId);
        if (u == null) return;
        userIdByPhone.remove(u.phone);
        userIdByToken.values().removeIf(userId::equals);
        for (User o : users.values()) {
            o.concerned.remove(userId);
            o.fans.remove(userId);
            o.callers.remove(userId);
            o.friends.remove(userId);
        }
        u.isCertification = false;
        syncGroup(u);
        new ArrayList<>(posts.values()).stream().filter(p -> p.userId.equals(userId)).forEach(this::removePost);
        for (Post p : posts.values()) {
            if (p.likes.remove(userId)) user(p.userId).totalLikeCount--;
            p.collects.remove(userId);
            p.sharers.remove(userId);
            p.members.remove(userId);
            p.comments.removeIf(c -> c.userId.equals(userId));
            p.comments.forEach(c -> c.replies.removeIf(r -> r.userId.equals(userId)));
        }
        comments.values().removeIf(c -> c.userId.equals(userId));
        shares.removeIf(s -> s.fromUserId.equals(userId) || s.toUserId.equals(userId));
        clubs.values().removeIf(c -> c.userId.equals(userId));
        clubs.values().forEach(c -> c.members.remove(userId));
        for (Group g : groups.values()) {
            g.bulletins.removeIf(b -> b.userId.equals(userId));
            g.bulletins.forEach(b -> b.received.remove(userId));
            g.topics.removeIf(t -> t.userId.equals(userId));
            g.topics.forEach(t -> t.replies.removeIf(r -> r.userId.equals(userId)));
        }
        bulletins.values().removeIf(b -> b.userId.equals(userId));
        topics.values().removeIf(t -> t.userId.equals(userId));
        notices.removeIf(n -> n.toUserId.equals(userId) || n.fromUserId.equals(userId));
        friendRequests.removeIf(r -> r.applyUserId.equals(userId) || r.auditUserId.equals(userId));
        points.removeIf(r -> r.userId.equals(userId));
    }

    /** Deletes a post with its comments; the author loses the likes it had. */
    public synchronized void removePost(Post p) {
        posts.remove(p.id);
        User author = user(p.userId);
        if (author != null) author.totalLikeCount -= p.likes.size();
        for (Comment c : p.comments) {
            comments.remove(c.id);
            c.replies.forEach(r -> comments.remove(r.id));
        }
    }

    /** A new record id: {@code prefix} and a running number. */
    public synchronized String id(String prefix) {
        return prefix + nextId++;
    }

    /** Stores and returns a notice for {@code toUserId}. */
    public synchronized Notice notice(int type, String toUserId, String fromUserId, String title, String description) {
        Notice n = new Notice();
        n.id = id("n");
        n.type = type;
        n.toUserId = toUserId;
        n.fromUserId = fromUserId;
        n.title = title;
        n.description = description;
        n.creationTime = now();
        notices.add(n);
        return n;
    }

    /** Gives {@code number} points for {@code gainType}: once a day, or once ever when {@code onceEver}. */
    public synchronized void award(User u, String gainType, int number, boolean onceEver) {
        String today = today();
        boolean done = points.stream().anyMatch(r -> r.userId.equals(u.userId) && r.gainType.equals(gainType)
                && (onceEver || r.creationTime.startsWith(today)));
        if (!done) addPoints(u, gainType, number);
    }

    /** Records a gain of points and updates the total and the level. */
    public synchronized void addPoints(User u, String gainType, int number) {
        PointRecord r = new PointRecord();
        r.id = id("i");
        r.userId = u.userId;
        r.creationTime = now();
        r.gainType = gainType;
        r.number = number;
        points.add(r);
        u.integral += number;
        u.gradeLv = 0;
        while (u.gradeLv + 1 < LEVELS.length && u.integral >= LEVELS[u.gradeLv + 1]) u.gradeLv++;
    }

    /**
     * Keeps class groups in line with the user: a certified student with a school and a class is a
     * member of the group of that school and class (created on first need; its first member is the
     * super admin) and of no other group.
     */
    public synchronized void syncGroup(User u) {
        String key = u.isCertification && !u.schoolName.isEmpty() && !u.schoolClass.isEmpty()
                ? u.schoolName + "\t" + u.schoolClass : null;
        Group mine = null;
        for (Group g : groups.values()) {
            if (g.key.equals(key)) {
                mine = g;
            } else if (g.members.remove(u.userId) != null) {
                g.admins.remove(u.userId);
                if (u.userId.equals(g.superAdminUserId)) {
                    g.superAdminUserId = g.members.isEmpty() ? "" : g.members.keySet().iterator().next();
                }
            }
        }
        if (key == null) return;
        if (mine == null) {
            mine = new Group();
            mine.id = id("g");
            mine.key = key;
            mine.name = u.schoolName + " " + u.schoolClass;
            mine.hxGroupId = "jyk_" + mine.id;
            mine.creationTime = now();
            groups.put(mine.id, mine);
        }
        if (mine.members.putIfAbsent(u.userId, now()) == null && mine.superAdminUserId.isEmpty()) {
            mine.superAdminUserId = u.userId;
        }
    }

    /** The class group {@code userId} belongs to, or null. */
    public synchronized Group groupOf(String userId) {
        return groups.values().stream().filter(g -> g.members.containsKey(userId)).findFirst().orElse(null);
    }

    public static String now() {
        return LocalDateTime.now().format(TIME);
    }

    public static String today() {
        return LocalDate.now().toString();
    }

    /** Parses "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd HH:mm"; null when it is neither. */
    public static LocalDateTime parseTime(String s) {
        for (DateTimeFormatter f : new DateTimeFormatter[] {TIME, MINUTES}) {
            try {
                return LocalDateTime.parse(s, f);
            } catch (DateTimeParseException ignored) {
                // try the next form
            }
        }
        return null;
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

    /** A dynamic (type 1) or an activity (type 2). */
    public static final class Post {
        public String id, userId, creationTime;
        public int type;
        public String caption = "", video = "", detailedAddress = "", lat = "", lng = "";
        /** Picture URLs; for an activity the first is its cover. */
        public final List<String> images = new ArrayList<>();
        /** Activities only: 1 personal, 2 club, 3 class group. Times are "yyyy-MM-dd HH:mm:ss". */
        public int personOrClub, upperLimitNumber;
        public String clubId = "", groupId = "", activityName = "", activityType = "", activityTypeId = "";
        public String activityStartTime = "", activityEndTime = "", activitySite = "";
        public int shareSum;
        /** User ids that liked, collected, shared, or marked it "not interested". */
        public final Set<String> likes = new LinkedHashSet<>(), collects = new LinkedHashSet<>();
        public final Set<String> sharers = new LinkedHashSet<>(), hiddenFor = new LinkedHashSet<>();
        /** Signed-up user id -> time. */
        public final Map<String, String> members = new LinkedHashMap<>();
        /** First-level comments, oldest first. */
        public final List<Comment> comments = new ArrayList<>();
    }

    /** A comment on a post, or (with a parent) a reply under a comment. */
    public static final class Comment {
        public String id, postId, userId, content, creationTime;
        /** Replies: the first-level comment, the reply answered ("" for the comment itself) and its author. */
        public String parentId = "", superiorId = "", byUserId = "";
        public final List<Comment> replies = new ArrayList<>();
    }

    /** An activity shared from one user to another. */
    public static final class Share {
        public String postId, fromUserId, toUserId, creationTime;
    }

    public static final class Club {
        public String id, name, userId, proof, schoolName, creationTime;
        public String logo = "", describe = "", joinRequire = "";
        /** 0 = no limit. */
        public int upperLimitNumber;
        /** Member user id -> join time; the president is the first member. */
        public final Map<String, String> members = new LinkedHashMap<>();
        public final List<Apply> applies = new ArrayList<>();
    }

    /** An application to join a club; status 1 pending, 2 approved, 3 refused. */
    public static final class Apply {
        public String clubId, userId, creationTime;
        public int status = 1;
    }

    /** status 1 pending, 2 agreed, 3 refused. */
    public static final class FriendRequest {
        public String applyUserId, auditUserId, applyContent, remark, source, applyTime;
        public int status = 1;
    }

    /**
     * A notice of one of the six categories. {@code busId} is the post it is about ("" for none);
     * friend-request and club-application notices show the live status of their request.
     */
    public static final class Notice {
        public String id, toUserId, fromUserId, title, description, creationTime;
        public String busId = "", clubId = "";
        public int type, privateNoticeType;
        public boolean read;
        public FriendRequest request;
        public Apply apply;
    }

    /** A class group. */
    public static final class Group {
        public String id, key, name, hxGroupId, creationTime;
        public String superAdminUserId = "";
        /** Member user id -> join time, in joining order. */
        public final Map<String, String> members = new LinkedHashMap<>();
        /** Admins besides the super admin. */
        public final Set<String> admins = new LinkedHashSet<>();
        public final List<Bulletin> bulletins = new ArrayList<>();
        public final List<Topic> topics = new ArrayList<>();
    }

    public static final class Bulletin {
        public String id, groupId, content, userId, creationTime;
        /** User id -> time of confirming receipt. */
        public final Map<String, String> received = new LinkedHashMap<>();
    }

    public static final class Topic {
        public String id, groupId, userId, content, creationTime;
        public final List<TopicReply> replies = new ArrayList<>();
    }

    public static final class TopicReply {
        public String id, topicId, userId, atUserId, content, creationTime;
    }

    public static final class PointRecord {
        public String id, userId, creationTime, gainType;
        public int number;
    }

    /** An uploaded file (also a multipart file part before it is stored). */
    public static final class Upload {
        public String name, contentType;
        public byte[] bytes;
        public int type;
    }
}
