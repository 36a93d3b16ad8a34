/*
 * Serves post-related calls: register maps each request path to a handler, and each handler reads
 * the Call's body fields, resolves the caller through c.user(), c.viewer() or certified(), reads
 * or changes the Store's posts, comments, shares and complaints, and returns maps built with obj.
 * Lists start from newestFirst, which reverses the order of store.posts.values(). They are
 * filtered (visible drops group activities and posts the viewer hid), cut by c.page, and shaped by
 * recommendItem, msgItem or groupAct. Changes that reach another user go through store.notice,
 * often via interact, which skips the caller's own posts, and many add points with store.award.
 */
package stubserver;

import static stubserver.Call.obj;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Dynamics and activities: publishing, the three home feeds, detail, like / collect / share,
 * comments and replies, sign-up and members, deletion, "not interested", complaints, a user's
 * posts, collections and published activities, and activities shared in a chat.
 *
 * Rules: publishing needs student certification; an activity needs a name, a start before its end
 * and a positive member limit; a club activity needs a club the caller presides, a group activity
 * the caller's class group. Sign-up closes at the start time and when the limit is reached. Likes,
 * collects, comments, replies and sign-ups notify the author (not oneself); shares notify each
 * recipient; a club activity notifies the club's members.
 */
public final class FeedApi {
    static final int DYNAMIC = 1, ACTIVITY = 2;
    static final int PERSONAL = 1, CLUB = 2, GROUP = 3;
    private static final int LIKE = 1, SHARE = 2, COLLECT = 3;
    private final Store store;

    public FeedApi(Store store) {
        this.store = store;
    }

    public void register(Map<String, Api> r) {
        r.put("HomeListPage/getNewRecommendListPage", c -> homeFeed(c, false));
        r.put("HomeListPage/getNewAttentionListPage", c -> homeFeed(c, true));
        r.put("HomeListPage/getRecommendListPage", this::oldRecommendFeed);
        r.put("HomeListPage/getClubListPage", this::clubFeed);
        r.put("dynamicOrActivity/addDynamic", this::addDynamic);
        r.put("dynamicOrActivity/addActivity", this::addActivity);
        r.put("share/add", this::shareAdd);
        r.put("share/remove", this::shareRemove);
        r.put("share/getSharePersonIds", this::sharedInChat);
        r.put("dynamicOrActivity/getActivityAndDetails", this::activityDetail);
        r.put("dynamicOrActivity/getClubOrUserInfoObject", this::publisher);
        r.put("ActivityMembe/addActivityMembe", this::join);
        r.put("ActivityMembe/getActivityMembeListById", this::members);
        r.put("activityComment/getStairComment", this::comments);
        r.put("activityComment/addStairComment", this::addComment);
        r.put("activityComment/getSecondComment", this::replies);
        r.put("activityComment/addSecondComment", this::addReply);
        r.put("dynamicOrActivity/deleteMineDynamic", this::deleteDynamic);
        r.put("dynamicOrActivity/canImmediatelyDeleteActivity", c -> canDeleteNow(ownActivity(c)));
        r.put("dynamicOrActivity/immediatelyDeleteActivity", this::deleteActivityNow);
        r.put("dynamicOrActivity/submitDeleteMineActivity", this::deleteActivityByReason);
        r.put("dynamicOrActivity/submitNotInterest", this::notInterested);
        r.put("complaint/submitComplaint", this::complaint);
        r.put("dynamicOrActivity/getDynamicByIdAndStatus", this::userPosts);
        r.put("myActivity/getMyCollectPage", this::collections);
        r.put("", this::collections); // MineModel.personalCollect posts to the bare host
        r.put("myActivity/getMyActivityPersonOrClubPage", this::myActivities);
    }

    // ---- feeds and lists

    /** Recommended (all authors) or following feed, with the subject and grade filters. */
    private Object homeFeed(Call c, boolean following) throws ApiError {
        User me = c.viewer();
        List<Store.Post> list = filtered(c, me, following, c.str("yearTierType"));
        return c.pageList(map(c.page(list), me, true), list.size());
    }

    private Object oldRecommendFeed(Call c) throws ApiError {
        User me = c.viewer();
        return map(c.page(filtered(c, me, false, c.str("yearTier"))), me, false);
    }

    private List<Store.Post> filtered(Call c, User me, boolean following, String tier) {
        String subject = c.str("subject");
        return newestFirst().stream().filter(p -> visible(p, me) && p.groupId.isEmpty()
                && (!following || me != null && me.concerned.contains(p.userId))
                && (subject.isEmpty() || subject.equals(store.user(p.userId).subject))
                && gradeMatches(tier, me, store.user(p.userId))).collect(Collectors.toList());
    }

    /** "1" same grade, "2" same grade or senior, "3" up to two grades junior; no filter when the viewer has no grade. */
    private static boolean gradeMatches(String tier, User me, User author) {
        if (tier.isEmpty() || me == null || !me.yearTier.matches("\\d{4}")) return true;
        if (!author.yearTier.matches("\\d{4}")) return false;
        int diff = Integer.parseInt(author.yearTier) - Integer.parseInt(me.yearTier);
        switch (tier) {
            case "1": return diff == 0;
            case "2": return diff <= 0;
            case "3": return diff > 0 && diff <= 2;
            default: return true;
        }
    }

    /** Club activities; clubWay "1" keeps only the caller's clubs. */
    private Object clubFeed(Call c) throws ApiError {
        User me = c.viewer();
        boolean mine = "1".equals(c.str("clubWay"));
        List<Store.Post> list = newestFirst().stream().filter(p -> p.personOrClub == CLUB && visible(p, me)
                && (!mine || me != null && me.clubs.contains(p.clubId))).collect(Collectors.toList());
        return map(c.page(list), me, false);
    }

    /** A user's dynamics (dynamicOrActivity 1) or activities (2), group activities left out. */
    private Object userPosts(Call c) throws ApiError {
        User me = c.viewer();
        User owner = store.existing(c.str("userId"));
        int type = c.num("dynamicOrActivity") == ACTIVITY ? ACTIVITY : DYNAMIC;
        List<Store.Post> list = newestFirst().stream().filter(p -> p.userId.equals(owner.userId) && p.type == type
                && p.groupId.isEmpty()).collect(Collectors.toList());
        return map(c.page(list), me, false);
    }

    /** The posts a user collected. */
    private Object collections(Call c) throws ApiError {
        User me = c.viewer();
        User owner = store.existing(c.str("userId"));
        List<Store.Post> list = newestFirst().stream().filter(p -> p.collects.contains(owner.userId))
                .collect(Collectors.toList());
        return map(c.page(list), me, false);
    }

    /** The caller's published activities, personal (personOrClub 1) or club (2). */
    private Object myActivities(Call c) throws ApiError {
        User me = c.user();
        int kind = c.num("personOrClub") == CLUB ? CLUB : PERSONAL;
        List<Store.Post> list = newestFirst().stream().filter(p -> p.userId.equals(me.userId) && p.type == ACTIVITY
                && p.personOrClub == kind).collect(Collectors.toList());
        List<Object> out = new ArrayList<>();
        for (Store.Post p : c.page(list)) {
            long friends = p.members.keySet().stream().filter(me.friends::contains).count();
            out.add(obj("dynamicActivityId", p.id, "jykPicturesVO", pictures(p), "activityName", p.activityName,
                    "activityYetJoin", p.members.size(), "upperLimitNumber", p.upperLimitNumber, "activitySite", p.activitySite,
                    "friendJoin", friends, "activityType", p.activityType, "isActivityPast", over(p) ? 1 : 0));
        }
        return out;
    }

    /** Activities shared between the caller and a chat partner, either way, newest share first. */
    private Object sharedInChat(Call c) throws ApiError {
        User me = c.user();
        String other = c.str("sharePersonId");
        List<Store.Post> list = new ArrayList<>();
        for (int i = store.shares.size() - 1; i >= 0; i--) {
            Store.Share s = store.shares.get(i);
            Store.Post p = store.posts.get(s.postId);
            boolean between = s.fromUserId.equals(me.userId) && s.toUserId.equals(other)
                    || s.fromUserId.equals(other) && s.toUserId.equals(me.userId);
            if (between && p != null && !list.contains(p)) list.add(p);
        }
        return c.page(list).stream().map(p -> groupAct(p, me)).collect(Collectors.toList());
    }

    // ---- publishing

    private Object addDynamic(Call c) throws ApiError {
        User me = certified(c);
        Store.Post p = newPost(c, me, DYNAMIC);
        p.video = c.str("video");
        if (p.caption.isEmpty() && p.images.isEmpty() && p.video.isEmpty()) throw ApiError.fail("请输入动态内容");
        store.posts.put(p.id, p);
        store.award(me, "发布动态", 2, false);
        return p.id;
    }

    private Object addActivity(Call c) throws ApiError {
        User me = certified(c);
        Store.Post p = newPost(c, me, ACTIVITY);
        p.personOrClub = c.num("personOrClub");
        p.activityName = c.str("activityName");
        p.activityType = c.str("activityType");
        p.activityTypeId = c.str("activityTypeId");
        p.activitySite = c.str("activitySite");
        p.upperLimitNumber = c.num("upperLimitNumber");
        LocalDateTime start = Store.parseTime(c.str("activityStartTime")), end = Store.parseTime(c.str("activityEndTime"));
        if (p.personOrClub < PERSONAL || p.personOrClub > GROUP) throw ApiError.fail("活动类别错误");
        if (p.activityName.isEmpty()) throw ApiError.fail("请输入活动名称");
        if (start == null || end == null) throw ApiError.fail("请选择活动时间");
        if (!end.isAfter(start)) throw ApiError.fail("结束时间须晚于开始时间");
        if (p.upperLimitNumber <= 0) throw ApiError.fail("请输入人数上限");
        p.activityStartTime = start.format(Store.TIME);
        p.activityEndTime = end.format(Store.TIME);
        Store.Club club = null;
        if (p.personOrClub == CLUB) {
            club = store.clubs.get(c.str("clubId"));
            if (club == null || !club.userId.equals(me.userId)) throw ApiError.fail("只能以你担任社长的社团发布活动");
            p.clubId = club.id;
        } else if (p.personOrClub == GROUP) {
            Store.Group g = store.groups.get(c.str("groupId"));
            if (g == null || !g.members.containsKey(me.userId)) throw ApiError.fail("你不是该班级群成员");
            p.groupId = g.id;
        }
        store.posts.put(p.id, p);
        if (club != null) {
            for (String member : club.members.keySet()) {
                if (member.equals(me.userId)) continue;
                Store.Notice n = store.notice(Store.CLUB_ACTIVITY, member, me.userId, club.name + " 发布了新活动", p.activityName);
                n.busId = p.id;
                n.clubId = club.id;
            }
        }
        store.award(me, club != null ? "创建社团活动" : "创建活动", 3, false);
        return groupAct(p, me);
    }

    private Store.Post newPost(Call c, User me, int type) {
        Store.Post p = new Store.Post();
        p.id = store.id("p");
        p.userId = me.userId;
        p.type = type;
        p.creationTime = Store.now();
        p.caption = c.str("caption");
        p.detailedAddress = c.str("detailedAddress");
        p.lat = c.str("lat");
        p.lng = c.str("lng");
        for (String url : c.str("images").split(",")) {
            if (!url.isBlank()) p.images.add(url.trim());
        }
        return p;
    }

    // ---- like, collect, share

    private Object shareAdd(Call c) throws ApiError {
        User me = c.user();
        Store.Post p = post(c);
        boolean act = p.type == ACTIVITY;
        switch (c.num("operateType")) {
            case LIKE:
                if (!p.likes.add(me.userId)) throw ApiError.fail("你已经赞过了");
                store.user(p.userId).totalLikeCount++;
                interact(p, me, "赞了你的" + kind(p), brief(p));
                if (!act) store.award(me, "顶动态", 1, false);
                return null;
            case COLLECT:
                if (!p.collects.add(me.userId)) throw ApiError.fail("你已经收藏过了");
                interact(p, me, act ? "对你的活动感兴趣" : "收藏了你的动态", brief(p));
                store.award(me, act ? "活动感兴趣" : "收藏动态", 1, false);
                return null;
            case SHARE:
                List<String> to = c.list("sharePersonIds");
                if (to.isEmpty()) throw ApiError.fail("请选择分享对象");
                for (String id : to) store.existing(id);
                for (String id : to) {
                    Store.Share s = new Store.Share();
                    s.postId = p.id;
                    s.fromUserId = me.userId;
                    s.toUserId = id;
                    s.creationTime = Store.now();
                    store.shares.add(s);
                    Store.Notice n = store.notice(Store.PRIVATE, id, me.userId, "分享",
                            me.userNickname + " 向你分享了" + kind(p) + "「" + brief(p) + "」");
                    n.privateNoticeType = 2;
                    n.busId = p.id;
                }
                p.shareSum++;
                p.sharers.add(me.userId);
                me.shareCount++;
                store.award(me, "分享活动", 2, false);
                return null;
            default:
                throw ApiError.fail("操作类型错误");
        }
    }

    private Object shareRemove(Call c) throws ApiError {
        User me = c.user();
        Store.Post p = post(c);
        int op = c.num("operateType");
        if (op == LIKE) {
            if (!p.likes.remove(me.userId)) throw ApiError.fail("你还没有点赞");
            store.user(p.userId).totalLikeCount--;
        } else if (op == COLLECT) {
            if (!p.collects.remove(me.userId)) throw ApiError.fail("你还没有收藏");
        } else {
            throw ApiError.fail("操作类型错误");
        }
        return null;
    }

    // ---- activity detail and members

    private Object activityDetail(Call c) throws ApiError {
        User me = c.viewer();
        Store.Post p = activity(c);
        return obj("dynamicActivityId", p.id, "personOrClub", p.personOrClub, "activityName", p.activityName,
                "activityType", p.activityType, "detailedAddress", p.detailedAddress, "upperLimitNumber", p.upperLimitNumber,
                "activityStartTime", p.activityStartTime, "activitySite", p.activitySite, "activityEndTime", p.activityEndTime,
                "caption", p.caption, "activityYetJoin", p.members.size(), "images", cover(p), "isActivityOver", over(p),
                "isJoinActivity", me != null && p.members.containsKey(me.userId), "commentCount", commentCount(p),
                "isCollect", flag(p.collects, me), "shareSum", p.shareSum, "collectSum", p.collects.size(),
                "newDate", Store.now());
    }

    /** The publisher of a post, and its club for a club activity. */
    private Object publisher(Call c) throws ApiError {
        Store.Post p = post(c);
        User a = store.user(p.userId);
        Store.Club club = store.clubs.get(p.clubId);
        return obj("userInfo", obj("userNickname", a.userNickname, "userHead", a.userHead, "schoolMajor", a.schoolMajor,
                        "userId", a.userId),
                "clubInfo", club == null ? null : obj("clubId", club.id, "userName", store.user(club.userId).name(),
                        "clubLogo", club.logo, "clubName", club.name, "memberSum", club.members.size()));
    }

    private Object join(Call c) throws ApiError {
        User me = certified(c);
        Store.Post p = activity(c);
        if (p.members.containsKey(me.userId)) throw ApiError.fail("你已报名该活动");
        if (!LocalDateTime.now().isBefore(Store.parseTime(p.activityStartTime))) throw ApiError.fail("报名已结束");
        if (p.members.size() >= p.upperLimitNumber) throw ApiError.fail("报名人数已满");
        p.members.put(me.userId, Store.now());
        if (!p.userId.equals(me.userId)) {
            store.notice(Store.ACTIVITY, p.userId, me.userId, "活动报名", "报名了你的活动「" + p.activityName + "」").busId = p.id;
        }
        store.award(me, p.personOrClub == CLUB ? "加入社团活动" : "报名活动", p.personOrClub == CLUB ? 3 : 2, false);
        return null;
    }

    private Object members(Call c) throws ApiError {
        User me = c.viewer();
        Store.Post p = activity(c);
        return p.members.keySet().stream().map(id -> MineApi.person(store.user(id), me)).collect(Collectors.toList());
    }

    // ---- comments

    private Object comments(Call c) throws ApiError {
        List<Store.Comment> list = new ArrayList<>(post(c).comments);
        Collections.reverse(list);
        return c.page(list).stream().map(this::comment).collect(Collectors.toList());
    }

    private Object addComment(Call c) throws ApiError {
        User me = c.user();
        Store.Post p = post(c);
        Store.Comment cm = newComment(p, me, c.str("commentContent"));
        p.comments.add(cm);
        interact(p, me, "评论了你的" + kind(p), cm.content);
        return comment(cm);
    }

    private Object replies(Call c) throws ApiError {
        return topComment(c).replies.stream().map(this::reply).collect(Collectors.toList());
    }

    /** A reply to a comment (superiorCommentId "") or to one of its replies. */
    private Object addReply(Call c) throws ApiError {
        User me = c.user();
        Store.Comment parent = topComment(c);
        Store.Comment superior = parent;
        if (!c.str("superiorCommentId").isEmpty()) {
            superior = store.comments.get(c.str("superiorCommentId"));
            if (superior == null || !superior.parentId.equals(parent.id)) throw ApiError.fail("回复的评论不存在");
        }
        Store.Comment r = newComment(store.posts.get(parent.postId), me, c.str("commentContent"));
        r.parentId = parent.id;
        r.superiorId = superior == parent ? "" : superior.id;
        r.byUserId = store.user(c.str("byCommentUserId")) != null ? c.str("byCommentUserId") : superior.userId;
        parent.replies.add(r);
        if (!r.byUserId.equals(me.userId)) {
            store.notice(Store.INTERACT, r.byUserId, me.userId, "回复了你的评论", r.content).busId = r.postId;
        }
        return reply(r);
    }

    private Store.Comment newComment(Store.Post p, User me, String content) throws ApiError {
        if (content.isEmpty()) throw ApiError.fail("请输入评论内容");
        Store.Comment cm = new Store.Comment();
        cm.id = store.id("c");
        cm.postId = p.id;
        cm.userId = me.userId;
        cm.content = content;
        cm.creationTime = Store.now();
        store.comments.put(cm.id, cm);
        return cm;
    }

    private Store.Comment topComment(Call c) throws ApiError {
        Store.Comment cm = store.comments.get(c.str("commentId"));
        if (cm == null || !cm.parentId.isEmpty()) throw ApiError.fail("评论不存在");
        return cm;
    }

    /** ActCommentInfo; its replies come in the same shape. */
    private Map<String, Object> comment(Store.Comment cm) {
        User u = store.user(cm.userId);
        return obj("commentId", cm.id, "dynamicActivityId", cm.postId, "userId", cm.userId, "userNickname", u.userNickname,
                "userHead", u.userHead, "commentContent", cm.content, "creationTime", cm.creationTime,
                "headNickNameComment", cm.replies.stream().map(this::comment).collect(Collectors.toList()));
    }

    /** CommentReplyInfo. */
    private Map<String, Object> reply(Store.Comment r) {
        User u = store.user(r.userId), by = store.user(r.byUserId);
        // the app reads "0" as a reply to the comment itself
        return obj("commentId", r.parentId, "commentReplyId", r.id, "superiorCommentId", r.superiorId.isEmpty() ? "0" : r.superiorId,
                "userId", r.userId,
                "userNickname", u.userNickname, "userHead", u.userHead, "commentContent", r.content,
                "creationTime", r.creationTime,
                "byCommentUserId", r.byUserId, "byCommentUserNickname", by == null ? "" : by.userNickname,
                "byCommentUserHead", by == null ? "" : by.userHead);
    }

    // ---- deletion, not interested, complaints

    private Object deleteDynamic(Call c) throws ApiError {
        User me = c.user();
        Store.Post p = post(c);
        if (p.type != DYNAMIC || !p.userId.equals(me.userId)) throw ApiError.fail("只能删除自己的动态");
        store.removePost(p);
        return null;
    }

    /**
     * An activity can go at once while nobody but its publisher has signed up; otherwise the call is
     * refused, as the app reads only whether these calls succeed.
     */
    private static boolean canDeleteNow(Store.Post p) throws ApiError {
        if (!p.members.keySet().stream().allMatch(p.userId::equals)) throw ApiError.fail("已有人报名，请说明原因申请删除");
        return true;
    }

    private Object deleteActivityNow(Call c) throws ApiError {
        Store.Post p = ownActivity(c);
        canDeleteNow(p);
        store.removePost(p);
        return true;
    }

    /** Standing in for the people who review such requests: the activity is cancelled at once and its members told why. */
    private Object deleteActivityByReason(Call c) throws ApiError {
        Store.Post p = ownActivity(c);
        String reason = c.str("reason");
        if (reason.isEmpty()) throw ApiError.fail("请填写删除原因");
        for (String id : p.members.keySet()) {
            if (!id.equals(p.userId)) store.notice(Store.ACTIVITY, id, p.userId, "活动取消", "活动「" + p.activityName + "」已取消：" + reason);
        }
        store.removePost(p);
        return null;
    }

    private Object notInterested(Call c) throws ApiError {
        User me = c.user();
        post(c).hiddenFor.add(me.userId);
        return null;
    }

    private Object complaint(Call c) throws ApiError {
        User me = c.user();
        Store.Post p = post(c);
        if (c.str("reason").isEmpty()) throw ApiError.fail("请选择投诉原因");
        store.complaints.add(obj("userId", me.userId, "dynamicActivityId", p.id, "reason", c.str("reason"),
                "content", c.str("content"), "creationTime", Store.now()));
        return null;
    }

    // ---- shared helpers

    List<Store.Post> newestFirst() {
        List<Store.Post> list = new ArrayList<>(store.posts.values());
        Collections.reverse(list);
        return list;
    }

    /** Not hidden by the viewer and not a class-group activity (those only show inside their group). */
    static boolean visible(Store.Post p, User me) {
        return p.groupId.isEmpty() && (me == null || !p.hiddenFor.contains(me.userId));
    }

    List<Map<String, Object>> map(List<Store.Post> posts, User me, boolean newShape) {
        return posts.stream().map(p -> newShape ? recommendItem(p, me) : msgItem(p, me)).collect(Collectors.toList());
    }

    /** HomeRecommendInfo (the new feeds). */
    private Map<String, Object> recommendItem(Store.Post p, User me) {
        User a = store.user(p.userId);
        return obj("dynamicActivityId", p.id, "userId", p.userId, "caption", p.caption, "video", p.video,
                "fileFormat", p.video.isEmpty() ? 1 : 0, "dynamicOrActivity", p.type, "detailedAddress", p.detailedAddress,
                "likeSum", p.likes.size(), "shareSum", p.shareSum, "collectSum", p.collects.size(),
                "isLike", flag(p.likes, me) == 1, "isCollect", flag(p.collects, me) == 1, "creationTime", p.creationTime,
                "commentCount", commentCount(p),
                "userInfo", obj("userId", a.userId, "userSex", a.userSex, "userHead", a.userHead, "userName", a.userName,
                        "userNickname", a.userNickname, "schoolName", a.schoolName, "schoolMajor", a.schoolMajor,
                        "schoolClass", a.schoolClass, "yearTier", a.yearTier, "gradeLv", a.gradeLv, "subject", a.subject,
                        "educationType", a.educationType, "educationTypeDesc", a.educationTypeStr),
                "activityDetailInfo", p.type != ACTIVITY ? null : obj("activityName", p.activityName,
                        "activityType", p.activityType, "activitySite", p.activitySite, "upperLimitNumber", p.upperLimitNumber,
                        "activityStartTime", p.activityStartTime, "activityEndTime", p.activityEndTime,
                        "isActivityOver", over(p), "isJoinActivity", me != null && p.members.containsKey(me.userId),
                        "activityYetJoin", p.members.size(), "serviceNowDate", Store.now()),
                "pictureInfos", pictures(p));
    }

    /** HomeRecommendMsgInfo (every other list of posts). */
    Map<String, Object> msgItem(Store.Post p, User me) {
        User a = store.user(p.userId);
        Store.Club club = store.clubs.get(p.clubId);
        return obj("dynamicActivityId", p.id, "type", p.type == ACTIVITY ? p.personOrClub : PERSONAL, "userHead", a.userHead,
                "caption", p.caption, "schoolMajor", a.schoolMajor, "creationTime", p.creationTime, "name", a.userNickname,
                "jykPicturesVO", pictures(p), "video", p.video, "fileFormat", p.video.isEmpty() ? 1 : 0,
                "dynamicOrActivity", p.type,
                "jykUserDetailsVo", obj("userId", a.userId, "userNickname", a.userNickname, "userHead", a.userHead,
                        "schoolMajor", a.schoolMajor, "gradeLv", a.gradeLv, "userSex", a.userSex),
                "detailedAddress", p.detailedAddress, "likeSum", p.likes.size(), "shareSum", p.shareSum,
                "collectSum", p.collects.size(), "isLike", flag(p.likes, me), "isShare", flag(p.sharers, me),
                "isCollect", flag(p.collects, me), "activityYetJoin", p.members.size(), "activityName", p.activityName,
                "commentCount", commentCount(p), "newDate", Store.now(), "isActivityOver", p.type == ACTIVITY && over(p),
                "isJoinActivity", me != null && p.members.containsKey(me.userId),
                "jykActivityDetails", p.type != ACTIVITY ? null : obj("activityType", p.activityType,
                        "upperLimitNumber", p.upperLimitNumber, "activityStartTime", p.activityStartTime,
                        "activityEndTime", p.activityEndTime),
                "clubId", p.clubId,
                "jykClubVo", club == null ? null : obj("clubId", club.id, "clubName", club.name, "clubLogo", club.logo,
                        "clubType", "", "joinRequire", club.joinRequire, "userName", store.user(club.userId).name()));
    }

    /** GroupActMsgInfo (activity cards in chats). */
    Map<String, Object> groupAct(Store.Post p, User me) {
        return obj("dynamicActivityId", p.id, "activityType", p.activityType, "activityName", p.activityName,
                "activityStartTime", p.activityStartTime, "activityPicture", cover(p), "activityYetJoin", p.members.size(),
                "upperLimitNumber", p.upperLimitNumber, "commentCount", commentCount(p),
                "isJoinActivity", me != null && p.members.containsKey(me.userId));
    }

    private static List<Object> pictures(Store.Post p) {
        return p.images.stream().map(url -> (Object) obj("picturesUrl", url, "isPass", true)).collect(Collectors.toList());
    }

    static String cover(Store.Post p) {
        return p.images.isEmpty() ? "" : p.images.get(0);
    }

    static boolean over(Store.Post p) {
        LocalDateTime end = Store.parseTime(p.activityEndTime);
        return end != null && LocalDateTime.now().isAfter(end);
    }

    private static int flag(java.util.Set<String> ids, User me) {
        return me != null && ids.contains(me.userId) ? 1 : 0;
    }

    private static int commentCount(Store.Post p) {
        return p.comments.stream().mapToInt(cm -> 1 + cm.replies.size()).sum();
    }

    private static String kind(Store.Post p) {
        return p.type == ACTIVITY ? "活动" : "动态";
    }

    private static String brief(Store.Post p) {
        return p.type == ACTIVITY ? p.activityName : p.caption;
    }

    /** An interaction notice to the post's author, unless the author did it. */
    private void interact(Store.Post p, User me, String title, String description) {
        if (!p.userId.equals(me.userId)) store.notice(Store.INTERACT, p.userId, me.userId, title, description).busId = p.id;
    }

    private Store.Post post(Call c) throws ApiError {
        Store.Post p = store.posts.get(c.str("dynamicActivityId"));
        if (p == null) throw ApiError.fail("内容不存在或已删除");
        return p;
    }

    private Store.Post activity(Call c) throws ApiError {
        Store.Post p = post(c);
        if (p.type != ACTIVITY) throw ApiError.fail("活动不存在");
        return p;
    }

    private Store.Post ownActivity(Call c) throws ApiError {
        User me = c.user();
        Store.Post p = activity(c);
        if (!p.userId.equals(me.userId)) throw ApiError.fail("只能删除自己发布的活动");
        return p;
    }


    /** The caller, who must have passed student certification. */
    static User certified(Call c) throws ApiError {
        User me = c.user();
        if (!me.isCertification) throw ApiError.fail("请先完成学生认证");
        return me;
    }
}
