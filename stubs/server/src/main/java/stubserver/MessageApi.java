/*
 * Each handler that register maps to a path reads the caller from the Call, works on the shared
 * Store and returns maps built with obj, or null. Notices and friend requests are kept in
 * insertion order in the store, so their lists are reversed or scanned from the end to put the
 * newest first. Group handlers first look up the group by groupId and require the caller to be a
 * member. rank then orders the super admin (0), other admins (1) and plain members (2), both for
 * listing and for deciding who may publish notices.
 */
package stubserver;

import static stubserver.Call.obj;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Messages: the six notice categories (created by the events of the other areas) with unread
 * counts and mark-read, friends (requests, accept / refuse, delete, contacts matched by phone) and
 * class groups (detail, members, admins, notices with receipts, topics and replies, activities).
 *
 * Class groups are formed by the store from certified students' school and class (see
 * {@link Store#syncGroup}); the first member is the super admin, who may name up to two more admins.
 * Only admins publish group notices; any member publishes topics and replies.
 */
public final class MessageApi {
    /** Category names and titles, by index 1..6 (MessageNoticeType). */
    private static final String[] TYPE_NAMES = {"", "PRIVATE", "ACTIVITY", "INTERACT", "CLUB", "CLUB_ACTIVITY", "CLUB_APPLY"};
    private static final String[] TYPE_TITLES = {"", "个人消息", "活动通知", "互动消息", "社团通知", "社团活动", "社团申请"};
    private static final String[] REQUEST_STATES = {"", "待验证", "已同意", "已拒绝"};
    private static final int MAX_ADMINS = 3;
    private final Store store;
    private final FeedApi feed;

    public MessageApi(Store store, FeedApi feed) {
        this.store = store;
        this.feed = feed;
    }

    public void register(Map<String, Api> r) {
        r.put("notice/getMineNoticeMainList", this::categories);
        r.put("notice/getMineNoticePrivateList", c -> notices(c, Store.PRIVATE));
        r.put("notice/getMineNoticeActivityList", c -> notices(c, Store.ACTIVITY));
        r.put("notice/getMineNoticeInteractList", c -> notices(c, Store.INTERACT));
        r.put("notice/getMineNoticeClubList", c -> notices(c, Store.CLUB));
        r.put("notice/getMineNoticeClubActivityList", c -> notices(c, Store.CLUB_ACTIVITY));
        r.put("notice/getMineNoticeClubApplyList", c -> notices(c, Store.CLUB_APPLY));
        r.put("notice/noticeTypeRead", this::markRead);
        r.put("friend/getMineFriends", this::friends);
        r.put("friend/applyAddFriend", this::applyFriend);
        r.put("friend/auditAddFriend", this::auditFriend);
        r.put("friend/getAuditAddFriendInfo", this::requestInfo);
        r.put("friend/getMaybeFriendInfo", this::maybeFriend);
        r.put("friend/deleteFriend", this::deleteFriend);
        r.put("friend/getCommunicationUsers", this::contacts);
        r.put("group/getMineClassGroup", this::myGroup);
        r.put("group/getGroupMembers", this::groupMembers);
        r.put("group/getGroupAdminList", this::admins);
        r.put("group/addGroupAdmin", c -> changeAdmins(c, true));
        r.put("group/deleteGroupAdmin", c -> changeAdmins(c, false));
        r.put("group/publishBulletin", this::publishBulletin);
        r.put("group/getBulletinList", this::bulletins);
        r.put("group/getLastBulletin", this::lastBulletin);
        r.put("group/getBulletin", c -> bulletin(bulletinOf(c), c.user()));
        r.put("group/getBulletinReceivedInfo", this::receipts);
        r.put("group/confirmBulletinReceived", this::confirmBulletin);
        r.put("group/publishTopic", this::publishTopic);
        r.put("group/getTopicPageList", this::topics);
        r.put("group/getTopicInfo", c -> topic(topicOf(c)));
        r.put("group/getReplyTopicList", this::topicReplies);
        r.put("group/replyTopic", this::replyTopic);
        r.put("dynamicOrActivity/getActivityByGroupId", this::groupActivities);
    }

    // ---- notices

    /** MessageNoticeInfo per category: the latest notice and the unread count. */
    private Object categories(Call c) throws ApiError {
        User me = c.user();
        List<Object> out = new ArrayList<>();
        for (int type = Store.PRIVATE; type <= Store.CLUB_APPLY; type++) {
            List<Store.Notice> list = mine(me, type);
            Store.Notice last = list.isEmpty() ? null : list.get(0);
            out.add(obj("noticeType", TYPE_NAMES[type], "noticeTypeDesc", TYPE_TITLES[type], "logo", "",
                    "title", TYPE_TITLES[type], "description", last == null ? "" : (last.title + " " + last.description).trim(),
                    "noticeTime", last == null ? "" : last.creationTime,
                    "notReadCount", list.stream().filter(n -> !n.read).count()));
        }
        return out;
    }

    private Object notices(Call c, int type) throws ApiError {
        List<Store.Notice> list = mine(c.user(), type);
        return c.pageList(c.page(list).stream().map(this::notice).collect(Collectors.toList()), list.size());
    }

    /** Marks a category read up to requestTime (default now); the category comes as its index "1".."6" or its name. */
    private Object markRead(Call c) throws ApiError {
        User me = c.user();
        String type = c.str("noticeType");
        int index = List.of(TYPE_NAMES).indexOf(type);
        if (index < 1) index = type.matches("[1-6]") ? Integer.parseInt(type) : 0;
        if (index < 1) throw ApiError.fail("消息类型错误");
        String until = c.str("requestTime").isEmpty() ? Store.now() : c.str("requestTime");
        for (Store.Notice n : mine(me, index)) {
            if (n.creationTime.compareTo(until) <= 0) n.read = true;
        }
        return null;
    }

    private List<Store.Notice> mine(User me, int type) {
        List<Store.Notice> list = store.notices.stream().filter(n -> n.toUserId.equals(me.userId) && n.type == type)
                .collect(Collectors.toList());
        Collections.reverse(list);
        return list;
    }

    /** One notice with the fields of every category's item class (each reads its own). */
    private Map<String, Object> notice(Store.Notice n) {
        User from = store.user(n.fromUserId);
        Store.Post p = store.posts.get(n.busId);
        Store.Club club = store.clubs.get(n.clubId);
        String picture = p == null ? "" : FeedApi.cover(p);
        return obj("id", n.id, "fromUserId", n.fromUserId, "fromUserNickName", from.userNickname, "toUserId", n.toUserId,
                "avatar", n.type == Store.CLUB_ACTIVITY ? picture : from.userHead, "title", n.title,
                "description", n.description, "isRead", n.read, "creationTime", n.creationTime, "busId", n.busId,
                "privateNoticeType", n.privateNoticeType, "status", n.request == null ? 0 : n.request.status,
                "toActivityId", n.busId, "activityId", n.busId, "toDynamicActivityId", n.busId,
                "activityName", p == null ? "" : p.activityName, "activitySite", p == null ? "" : p.activitySite,
                "activityStartTime", p == null ? "" : p.activityStartTime, "activityEndTime", p == null ? "" : p.activityEndTime,
                "activityPictureUrl", picture, "dynamicPictureUrl", picture, "clubId", n.clubId,
                "clubLogo", club == null ? "" : club.logo, "auditStatus", n.apply == null ? 0 : n.apply.status);
    }

    // ---- friends

    private Object friends(Call c) throws ApiError {
        return c.user().friends.stream().map(store::user).map(u -> obj("userId", u.userId, "avatar", u.userHead,
                "userName", u.userName, "hxUserName", u.imUserName, "userNickname", u.userNickname)).collect(Collectors.toList());
    }

    /** A request from the caller ("applyUserId") to "auditUserId"; the receiver gets a private notice. */
    private Object applyFriend(Call c) throws ApiError {
        User me = c.user();
        User to = store.existing(c.str("auditUserId"));
        if (to == me) throw ApiError.fail("不能添加自己为好友");
        if (me.friends.contains(to.userId)) throw ApiError.fail("你们已经是好友了");
        if (request(me.userId, to.userId, true) != null) throw ApiError.fail("已发送好友申请，请等待对方验证");
        Store.FriendRequest q = new Store.FriendRequest();
        q.applyUserId = me.userId;
        q.auditUserId = to.userId;
        q.applyContent = c.str("applyContent");
        q.remark = c.str("auditUserRemark");
        q.source = c.str("source");
        q.applyTime = Store.now();
        store.friendRequests.add(q);
        Store.Notice n = store.notice(Store.PRIVATE, to.userId, me.userId, "好友申请",
                q.applyContent.isEmpty() ? "请求添加你为好友" : q.applyContent);
        n.privateNoticeType = 3;
        n.request = q;
        return null;
    }

    /** The caller ("auditUserId") agrees to or refuses the pending request of "applyUserId". */
    private Object auditFriend(Call c) throws ApiError {
        User me = c.user();
        Store.FriendRequest q = request(c.str("applyUserId"), me.userId, true);
        if (q == null) throw ApiError.fail("好友申请不存在或已处理");
        User from = store.user(q.applyUserId);
        boolean agree = "true".equals(c.str("agree"));
        q.status = agree ? 2 : 3;
        if (agree) {
            me.friends.add(from.userId);
            from.friends.add(me.userId);
            store.award(me, "添加好友", 2, false);
            store.award(from, "添加好友", 2, false);
        }
        store.notice(Store.PRIVATE, from.userId, me.userId, "好友申请",
                me.userNickname + (agree ? " 同意了你的好友申请" : " 拒绝了你的好友申请")).privateNoticeType = 4;
        return null;
    }

    /** AuditUserInfo of the latest request from "applyUserId" to the caller. */
    private Object requestInfo(Call c) throws ApiError {
        User me = c.user();
        User from = store.existing(c.str("applyUserId"));
        Store.FriendRequest q = request(from.userId, me.userId, false);
        if (q == null) throw ApiError.fail("好友申请不存在");
        return auditUser(from, q, me);
    }

    /** AuditUserInfo of another user, with the latest request between the two either way (if any). */
    private Object maybeFriend(Call c) throws ApiError {
        User me = c.user();
        User other = store.existing(c.str("friendUserId"));
        Store.FriendRequest q = request(other.userId, me.userId, false);
        Store.FriendRequest mineToOther = request(me.userId, other.userId, false);
        if (q == null || mineToOther != null && mineToOther.applyTime.compareTo(q.applyTime) > 0) q = mineToOther;
        return auditUser(other, q, me);
    }

    private Map<String, Object> auditUser(User u, Store.FriendRequest q, User me) {
        return obj("applyUserId", u.userId, "applyTime", q == null ? "" : q.applyTime,
                "applyContent", q == null ? "" : q.applyContent,
                "status", q == null ? 0 : q.status, "statusDesc", q == null ? "" : REQUEST_STATES[q.status],
                "source", q == null ? "" : q.source, "avatar", u.userHead, "userSex", u.userSex, "schoolName", u.schoolName,
                "college", u.college, "schoolMajor", u.schoolMajor, "yearTier", u.yearTier,
                "personalizedSignature", u.personalizedSignature, "userNickname", u.userNickname, "userName", u.userName,
                "isMyFriend", me.friends.contains(u.userId));
    }

    /** The latest request from one user to another (only a pending one when {@code pending}). */
    private Store.FriendRequest request(String from, String to, boolean pending) {
        for (int i = store.friendRequests.size() - 1; i >= 0; i--) {
            Store.FriendRequest q = store.friendRequests.get(i);
            if (q.applyUserId.equals(from) && q.auditUserId.equals(to) && (!pending || q.status == 1)) return q;
        }
        return null;
    }

    private Object deleteFriend(Call c) throws ApiError {
        User me = c.user();
        User other = store.existing(c.str("deleteUserId"));
        if (!me.friends.remove(other.userId)) throw ApiError.fail("对方不是你的好友");
        other.friends.remove(me.userId);
        return null;
    }

    /** ContactUserInfo for the registered users among the phone numbers (digits compared, "+86" ignored). */
    private Object contacts(Call c) throws ApiError {
        User me = c.user();
        Set<String> phones = new LinkedHashSet<>();
        for (String p : c.list("phoneNumbers")) {
            String digits = p.replaceAll("\\D", "");
            phones.add(digits.length() == 13 && digits.startsWith("86") ? digits.substring(2) : digits);
        }
        return phones.stream().map(store::userByPhone).filter(u -> u != null && u != me)
                .map(u -> obj("userId", u.userId, "userNickname", u.userNickname, "avatar", u.userHead,
                        "schoolMajor", u.schoolMajor, "yearTier", u.yearTier, "schoolClass", u.schoolClass,
                        "isMineFriend", me.friends.contains(u.userId), "focusCount", u.concerned.size(),
                        "fansCount", u.fans.size(), "likeItCount", u.totalLikeCount, "userSex", u.userSex))
                .collect(Collectors.toList());
    }

    // ---- class groups

    private Object myGroup(Call c) throws ApiError {
        Store.Group g = store.groupOf(c.userId());
        if (g == null) throw ApiError.fail("你还没有班级群，完成学生认证后自动加入");
        return obj("id", g.id, "groupName", g.name, "groupType", 1, "superAdminUserId", g.superAdminUserId,
                "groupMemberCount", g.members.size(), "creationTime", g.creationTime, "hxGroupId", g.hxGroupId);
    }

    /** Members, super admin first, then admins, then by joining; at most limitCount when it is positive. */
    private Object groupMembers(Call c) throws ApiError {
        Store.Group g = group(c, c.user());
        List<String> ids = new ArrayList<>(g.members.keySet());
        ids.sort((a, b) -> rank(g, a) - rank(g, b));
        int limit = c.num("limitCount");
        return ids.stream().limit(limit > 0 ? limit : ids.size()).map(id -> member(g, id)).collect(Collectors.toList());
    }

    private static int rank(Store.Group g, String userId) {
        return userId.equals(g.superAdminUserId) ? 0 : g.admins.contains(userId) ? 1 : 2;
    }

    private Object admins(Call c) throws ApiError {
        Store.Group g = group(c, c.user());
        List<String> ids = new ArrayList<>();
        ids.add(g.superAdminUserId);
        ids.addAll(g.admins);
        return ids.stream().map(id -> {
            Map<String, Object> m = member(g, id);
            m.put("groupId", g.id);
            return m;
        }).collect(Collectors.toList());
    }

    /** Only the super admin ("superAdminUserId") names or removes admins; three at most, the super admin included. */
    private Object changeAdmins(Call c, boolean add) throws ApiError {
        User me = c.user();
        Store.Group g = group(c, me);
        if (!me.userId.equals(g.superAdminUserId)) throw ApiError.fail("只有群主可以设置管理员");
        List<String> ids = c.list(add ? "addUserIds" : "deleteUserIds");
        if (add) {
            for (String id : ids) {
                if (!g.members.containsKey(id)) throw ApiError.fail("所选用户不是群成员");
            }
            Set<String> all = new LinkedHashSet<>(g.admins);
            all.addAll(ids);
            all.remove(g.superAdminUserId);
            if (all.size() + 1 > MAX_ADMINS) throw ApiError.fail("最多添加三个管理员");
            g.admins.addAll(all);
        } else {
            g.admins.removeAll(ids);
        }
        return null;
    }

    /** GroupMemberInfo. */
    private Map<String, Object> member(Store.Group g, String userId) {
        User u = store.user(userId);
        return obj("id", g.id + "-" + userId, "userId", userId, "avatar", u.userHead, "userNickname", u.userNickname,
                "userRemark", "", "isSuperAdmin", userId.equals(g.superAdminUserId), "userName", u.userName,
                "isAdmin", rank(g, userId) < 2, "creationTime", g.members.get(userId), "hxUserName", u.imUserName);
    }

    private Object publishBulletin(Call c) throws ApiError {
        User me = c.user();
        Store.Group g = group(c, me);
        if (rank(g, me.userId) == 2) throw ApiError.fail("只有管理员可以发布群公告");
        if (c.str("bulletinContent").isEmpty()) throw ApiError.fail("请输入公告内容");
        Store.Bulletin b = new Store.Bulletin();
        b.id = store.id("b");
        b.groupId = g.id;
        b.content = c.str("bulletinContent");
        b.userId = me.userId;
        b.creationTime = Store.now();
        g.bulletins.add(b);
        store.bulletins.put(b.id, b);
        return bulletin(b, me);
    }

    private Object bulletins(Call c) throws ApiError {
        User me = c.user();
        List<Store.Bulletin> list = new ArrayList<>(group(c, me).bulletins);
        Collections.reverse(list);
        return list.stream().map(b -> bulletin(b, me)).collect(Collectors.toList());
    }

    private Object lastBulletin(Call c) throws ApiError {
        User me = c.user();
        List<Store.Bulletin> list = group(c, me).bulletins;
        return list.isEmpty() ? null : bulletin(list.get(list.size() - 1), me);
    }

    /** GroupNoticeInfo; isReceived ("true"/"false") is the caller's receipt, the publisher counting as received. */
    private Map<String, Object> bulletin(Store.Bulletin b, User me) {
        User u = store.user(b.userId);
        boolean received = b.received.containsKey(me.userId) || b.userId.equals(me.userId);
        return obj("id", b.id, "groupId", b.groupId, "bulletinContent", b.content, "publisherUserId", b.userId,
                "creationTime", b.creationTime, "receivedCount", b.received.size(), "avatar", u.userHead,
                "userName", u.userName, "userNickname", u.userNickname, "isReceived", String.valueOf(received));
    }

    /** GroupNoticeReceiveInfo: the members other than the publisher, split by receipt. */
    private Object receipts(Call c) throws ApiError {
        Store.Bulletin b = bulletinOf(c);
        List<Object> yes = new ArrayList<>(), no = new ArrayList<>();
        for (String id : store.groups.get(b.groupId).members.keySet()) {
            if (id.equals(b.userId)) continue;
            User u = store.user(id);
            String time = b.received.get(id);
            (time == null ? no : yes).add(obj("userId", id, "avatar", u.userHead, "userNickname", u.userNickname,
                    "userName", u.userName, "userRemark", "", "userSex", u.userSex, "receivedTime", time == null ? "" : time));
        }
        return obj("receivedUsers", yes, "notReceivedUsers", no);
    }

    private Object confirmBulletin(Call c) throws ApiError {
        User me = c.user();
        bulletinOf(c).received.putIfAbsent(me.userId, Store.now());
        return null;
    }

    private Store.Bulletin bulletinOf(Call c) throws ApiError {
        Store.Bulletin b = store.bulletins.get(c.str("groupBulletinId"));
        if (b == null) throw ApiError.fail("公告不存在");
        memberOf(store.groups.get(b.groupId), c.user());
        return b;
    }

    private Object publishTopic(Call c) throws ApiError {
        User me = c.user();
        Store.Group g = group(c, me);
        if (c.str("content").isEmpty()) throw ApiError.fail("请输入话题内容");
        Store.Topic t = new Store.Topic();
        t.id = store.id("t");
        t.groupId = g.id;
        t.userId = me.userId;
        t.content = c.str("content");
        t.creationTime = Store.now();
        g.topics.add(t);
        store.topics.put(t.id, t);
        return topic(t);
    }

    private Object topics(Call c) throws ApiError {
        List<Store.Topic> list = new ArrayList<>(group(c, c.user()).topics);
        Collections.reverse(list);
        return c.pageList(c.page(list).stream().map(this::topic).collect(Collectors.toList()), list.size());
    }

    /** GroupTopicInfo. */
    private Map<String, Object> topic(Store.Topic t) {
        User u = store.user(t.userId);
        return obj("id", t.id, "groupId", t.groupId, "userId", t.userId, "userName", u.name(), "content", t.content,
                "avatar", u.userHead, "isAdmin", rank(store.groups.get(t.groupId), t.userId) < 2,
                "creationTime", t.creationTime, "replyCount", t.replies.size());
    }

    private Store.Topic topicOf(Call c) throws ApiError {
        Store.Topic t = store.topics.get(c.str("groupTopicId"));
        if (t == null) throw ApiError.fail("话题不存在");
        memberOf(store.groups.get(t.groupId), c.user());
        return t;
    }

    private Object topicReplies(Call c) throws ApiError {
        Store.Topic t = topicOf(c);
        return c.pageList(c.page(t.replies).stream().map(this::topicReply).collect(Collectors.toList()), t.replies.size());
    }

    private Object replyTopic(Call c) throws ApiError {
        Store.Topic t = topicOf(c);
        if (c.str("content").isEmpty()) throw ApiError.fail("请输入回复内容");
        if (!c.str("atUserId").isEmpty()) store.existing(c.str("atUserId"));
        Store.TopicReply r = new Store.TopicReply();
        r.id = store.id("r");
        r.topicId = t.id;
        r.userId = c.userId();
        r.atUserId = c.str("atUserId");
        r.content = c.str("content");
        r.creationTime = Store.now();
        t.replies.add(r);
        return topicReply(r);
    }

    /** ReplyGroupTopicInfo. */
    private Map<String, Object> topicReply(Store.TopicReply r) {
        User u = store.user(r.userId), at = store.user(r.atUserId);
        return obj("id", r.id, "groupTopicId", r.topicId, "groupId", store.topics.get(r.topicId).groupId, "userId", r.userId,
                "userNickname", u.userNickname, "userName", u.userName, "avatar", u.userHead, "userRemark", "",
                "atUserId", r.atUserId, "atUserNickName", at == null ? "" : at.userNickname,
                "atUserName", at == null ? "" : at.userName, "atUserRemark", "", "content", r.content,
                "creationTime", r.creationTime);
    }

    private Object groupActivities(Call c) throws ApiError {
        User me = c.user();
        Store.Group g = group(c, me);
        List<Store.Post> list = feed.newestFirst().stream().filter(p -> g.id.equals(p.groupId)).collect(Collectors.toList());
        return c.page(list).stream().map(p -> feed.groupAct(p, me)).collect(Collectors.toList());
    }

    private Store.Group group(Call c, User me) throws ApiError {
        Store.Group g = store.groups.get(c.str("groupId"));
        if (g == null) throw ApiError.fail("群不存在");
        return memberOf(g, me);
    }

    private static Store.Group memberOf(Store.Group g, User me) throws ApiError {
        if (!g.members.containsKey(me.userId)) throw ApiError.fail("你不是该群成员");
        return g;
    }

}
