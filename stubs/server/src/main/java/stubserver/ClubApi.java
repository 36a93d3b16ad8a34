package stubserver;

import static stubserver.Call.obj;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Clubs: registering a club (club-president certification), detail, members, join requests and
 * their approval, editing, a club's activities, and the clubs a user leads or joined.
 *
 * Rules: a certified student who sends a club name not yet taken and a proof picture gets the club
 * at once (standing in for the people who review), becomes its president and first member and is
 * club-certified. Applying needs certification, and is refused to members, to a pending applicant
 * and when the club is full; only the president approves or refuses. The president is told of each
 * application, the applicant of the outcome.
 */
public final class ClubApi {
    /** Club audit states, as the app reads them: 1 refused, 2 in review, 3 approved. */
    private static final int APPROVED = 3;
    private final Store store;
    private final FeedApi feed;

    public ClubApi(Store store, FeedApi feed) {
        this.store = store;
        this.feed = feed;
    }

    public void register(Map<String, Api> r) {
        r.put("Club/addClub", this::addClub);
        r.put("Club/getCreationClubAllByMy", this::registeredClubs);
        r.put("Club/selectClubById", c -> clubList(c, true));
        r.put("Club/selectIdByClub", c -> clubList(c, false));
        r.put("Club/getClubInfo", this::detail);
        r.put("Club/updateClub", this::update);
        r.put("ClubMembe/getClubMembeList", this::members);
        r.put("ClubMembeAudit/addClubMembeAudit", this::apply);
        r.put("ClubMembe/addClubMembe", c -> audit(c, true));
        r.put("ClubMembeAudit/delClubMembeAudit", c -> audit(c, false));
        r.put("clubActivity/getClubActivityIsFinish", this::activities);
    }

    private Object addClub(Call c) throws ApiError {
        User me = FeedApi.certified(c);
        String name = c.str("clubName");
        if (name.isEmpty()) throw ApiError.fail("请输入社团名称");
        if (c.str("proprieterProve").isEmpty()) throw ApiError.fail("请上传社长证明");
        if (store.clubs.values().stream().anyMatch(x -> x.name.equals(name))) throw ApiError.fail("该社团已存在");
        Store.Club club = new Store.Club();
        club.id = store.id("club");
        club.name = name;
        club.userId = me.userId;
        club.proof = c.str("proprieterProve");
        club.schoolName = me.schoolName;
        club.creationTime = Store.now();
        club.members.put(me.userId, club.creationTime);
        store.clubs.put(club.id, club);
        me.clubs.add(club.id);
        me.isClubCertification = true;
        store.notice(Store.CLUB, me.userId, me.userId, "社团认证已通过", club.name).clubId = club.id;
        store.award(me, "成为社长", 5, false);
        return null;
    }

    /** MyAssociationInfo: the clubs the caller registered, with their audit state. */
    private Object registeredClubs(Call c) throws ApiError {
        User me = c.user();
        return store.clubs.values().stream().filter(x -> x.userId.equals(me.userId))
                .map(x -> obj("userId", x.userId, "clubId", x.id, "clubName", x.name, "clubLogo", x.logo,
                        "schoolName", x.schoolName, "auditStatus", APPROVED))
                .collect(Collectors.toList());
    }

    /** The clubs the caller leads, or the ones joined without leading them; paged when pageIndex is sent. */
    private Object clubList(Call c, boolean led) throws ApiError {
        User me = c.user();
        List<Store.Club> list = store.clubs.values().stream()
                .filter(x -> led ? x.userId.equals(me.userId) : x.members.containsKey(me.userId) && !x.userId.equals(me.userId))
                .collect(Collectors.toList());
        return (c.str("pageIndex").isEmpty() ? list : c.page(list)).stream().map(this::summary).collect(Collectors.toList());
    }

    /** AssociationDetail; isMember 0 no, 1 member, 2 application pending. */
    private Object detail(Call c) throws ApiError {
        User me = c.viewer();
        Store.Club club = club(c);
        int member = me == null ? 0 : club.members.containsKey(me.userId) ? 1 : pending(club, me.userId) != null ? 2 : 0;
        return obj("clubId", club.id, "clubName", club.name, "clubLogo", club.logo, "joinRequire", club.joinRequire,
                "clubDescribe", club.describe, "upperLimitNumber", club.upperLimitNumber, "userId", club.userId,
                "userName", store.user(club.userId).name(), "memberSum", club.members.size(),
                "creationTime", club.creationTime, "isMember", member);
    }

    private Object update(Call c) throws ApiError {
        User me = c.user();
        Store.Club club = club(c);
        if (!club.userId.equals(me.userId)) throw ApiError.fail("只有社长可以编辑社团");
        if (!c.str("clubLogo").isEmpty()) club.logo = c.str("clubLogo");
        club.joinRequire = c.str("joinRequire");
        club.describe = c.str("clubDescribe");
        return club.id;
    }

    private Object members(Call c) throws ApiError {
        User me = c.viewer();
        return club(c).members.keySet().stream().map(id -> MineApi.person(store.user(id), me)).collect(Collectors.toList());
    }

    /** An application by the caller ("membe"); "userId" carries the president's id and is not needed. */
    private Object apply(Call c) throws ApiError {
        User me = FeedApi.certified(c);
        Store.Club club = club(c);
        if (club.members.containsKey(me.userId)) throw ApiError.fail("你已是该社团成员");
        if (pending(club, me.userId) != null) throw ApiError.fail("已提交申请，请等待社长审核");
        if (club.upperLimitNumber > 0 && club.members.size() >= club.upperLimitNumber) throw ApiError.fail("社团人数已满");
        Store.Apply a = new Store.Apply();
        a.clubId = club.id;
        a.userId = me.userId;
        a.creationTime = Store.now();
        club.applies.add(a);
        Store.Notice n = store.notice(Store.CLUB_APPLY, club.userId, me.userId, club.name, "申请加入社团");
        n.clubId = club.id;
        n.apply = a;
        return null;
    }

    /** The president ("userId") approves or refuses the pending application of "membe". */
    private Object audit(Call c, boolean pass) throws ApiError {
        User me = c.user();
        Store.Club club = club(c);
        if (!club.userId.equals(me.userId)) throw ApiError.fail("只有社长可以审核");
        Store.Apply a = pending(club, c.str("membe"));
        if (a == null) throw ApiError.fail("申请不存在或已处理");
        User applicant = store.user(a.userId);
        a.status = pass ? 2 : 3;
        if (pass) {
            club.members.put(applicant.userId, Store.now());
            applicant.clubs.add(club.id);
            store.award(applicant, "加入社团", 3, false);
        }
        store.notice(Store.CLUB, applicant.userId, me.userId, pass ? "你已加入社团" : "社团拒绝了你的加入申请", club.name).clubId = club.id;
        return null;
    }

    /** The club's activities, ongoing (isOver 0) or ended (1). */
    private Object activities(Call c) throws ApiError {
        User me = c.viewer();
        Store.Club club = club(c);
        boolean ended = c.num("isOver") == 1;
        return feed.newestFirst().stream().filter(p -> club.id.equals(p.clubId) && FeedApi.over(p) == ended)
                .map(p -> feed.msgItem(p, me)).collect(Collectors.toList());
    }

    /** mine.AssociationInfo / SearchAssociationInfo. */
    Map<String, Object> summary(Store.Club club) {
        long activities = store.posts.values().stream().filter(p -> club.id.equals(p.clubId)).count();
        return obj("clubId", club.id, "clubName", club.name, "clubLogo", club.logo, "userId", club.userId,
                "userName", store.user(club.userId).name(), "memberSum", club.members.size(), "activitySum", activities);
    }

    private static Store.Apply pending(Store.Club club, String userId) {
        return club.applies.stream().filter(a -> a.userId.equals(userId) && a.status == 1).findFirst().orElse(null);
    }

    private Store.Club club(Call c) throws ApiError {
        Store.Club club = store.clubs.get(c.str("clubId"));
        if (club == null) throw ApiError.fail("社团不存在");
        return club;
    }
}
