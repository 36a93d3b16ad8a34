package stubserver;

import static stubserver.Call.obj;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Mine: profile editing, follows and fans, visitors, student certification, invite codes, points
 * (daily sign-in, records, level, 7-day calendar), feedback and the version check.
 *
 * Certification: a complete submission is approved at once, standing in for the people who
 * review (the profile takes the submitted name, gender, school, major, grade and class, and the
 * student joins the class group); an incomplete one is refused with the reason and marks the
 * profile as failed (ocrStatus 3). Points come from the events (see {@link Store#award}); the
 * level follows the total.
 */
public final class MineApi {
    /** Fields of userInfo/updateUserInfo, named as User's; "" leaves a field unchanged. */
    private static final String[] EDITABLE = {"userHead", "userName", "userNickname", "schoolName", "schoolKey", "college",
            "schoolMajor", "yearTier", "studentNumber", "schoolClass", "subject", "highCenter", "hometown", "interest",
            "personalizedSignature", "backgroundImage"};
    /** Points for the 1st..7th day of a sign-in streak (then the cycle starts again). */
    private static final int[] SIGN_POINTS = {5, 5, 10, 10, 15, 15, 20};
    /** ocrStatus: certified, refused. */
    private static final int OCR_PASSED = 4, OCR_FAILED = 3;
    private static final int CURRENT_VERSION = 2;
    private final Store store;
    private final CommonApi common;

    public MineApi(Store store, CommonApi common) {
        this.store = store;
        this.common = common;
    }

    public void register(Map<String, Api> r) {
        r.put("userInfo/updateUserInfo", this::updateUserInfo);
        r.put("userInfo/associatedRecommender", this::bindInviteCode);
        r.put("concerned/addConcerned", this::follow);
        r.put("concerned/delConcernedById", this::unfollow);
        r.put("concerned/getMyConcerned", this::following);
        r.put("concerned/getConcernedMy", this::fans);
        r.put("caller/getCallerList", this::visitors);
        r.put("certification/submitCertification", this::certify);
        r.put("signinRecord/addSignIn", this::signIn);
        r.put("signinRecord/getSigninObject", this::signDetail);
        r.put("signinRecord/getSignInList", this::signCalendar);
        r.put("integral/getIntegralInfo", this::pointRecords);
        r.put("feedback/addFeedback", this::feedback);
        r.put("versionsInfo/getVersionsInfo", c -> version());
    }

    /** A user as the member, follow and fan lists show them (ActivityMemberInfo, MyFansPersonInfo, ...). */
    static Map<String, Object> person(User u, User viewer) {
        return obj("userId", u.userId, "userNickname", u.userNickname, "userHead", u.userHead, "schoolMajor", u.schoolMajor,
                "college", u.college, "yearTier", u.yearTier, "userSex", u.userSex, "gradeLv", u.gradeLv,
                "isMyConcernedHe", viewer != null && viewer.concerned.contains(u.userId) ? 1 : 0);
    }

    private Object updateUserInfo(Call c) throws ApiError {
        User me = c.user();
        try {
            for (String f : EDITABLE) {
                if (!c.str(f).isEmpty()) User.class.getField(f).set(me, c.str(f));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        store.syncGroup(me);
        checkComplete(me);
        return null;
    }

    /** A complete profile (every field the edit screen offers, background aside) earns its points once. */
    private void checkComplete(User u) {
        u.isCompleteData = List.of(u.userHead, u.userName, u.userNickname, u.schoolName, u.schoolMajor, u.yearTier,
                u.schoolClass, u.subject, u.highCenter, u.hometown, u.interest, u.personalizedSignature)
                .stream().noneMatch(String::isEmpty);
        if (u.isCompleteData) store.award(u, "完善资料", 30, true);
    }

    private Object bindInviteCode(Call c) throws ApiError {
        User me = c.user();
        String code = c.str("extensionCode");
        User inviter = store.users().stream().filter(u -> u.extensionCode.equalsIgnoreCase(code)).findFirst().orElse(null);
        if (inviter == null) throw ApiError.fail("邀请码不存在");
        if (inviter == me) throw ApiError.fail("不能绑定自己的邀请码");
        if (!me.recommenderId.isEmpty()) throw ApiError.fail("你已绑定过邀请人");
        me.recommenderId = inviter.userId;
        inviter.extensionUserCount++;
        return inviter.userId;
    }

    private Object follow(Call c) throws ApiError {
        User me = c.user();
        User u = store.existing(c.str("followedId"));
        if (u == me) throw ApiError.fail("不能关注自己");
        if (!me.concerned.add(u.userId)) throw ApiError.fail("你已关注该用户");
        u.fans.add(me.userId);
        store.notice(Store.INTERACT, u.userId, me.userId, "关注了你", "");
        return null;
    }

    private Object unfollow(Call c) throws ApiError {
        User me = c.user();
        User u = store.existing(c.str("followedId"));
        if (!me.concerned.remove(u.userId)) throw ApiError.fail("你还没有关注该用户");
        u.fans.remove(me.userId);
        return null;
    }

    /** MyFollowPersonInfo, latest follow first. */
    private Object following(Call c) throws ApiError {
        User me = c.user();
        return c.page(latestFirst(me.concerned)).stream().map(id -> {
            Map<String, Object> m = person(store.user(id), me);
            m.put("isFollow", true);
            return m;
        }).collect(Collectors.toList());
    }

    /** MyFansPersonInfo, latest fan first. */
    private Object fans(Call c) throws ApiError {
        User me = c.user();
        return c.page(latestFirst(me.fans)).stream().map(id -> person(store.user(id), me)).collect(Collectors.toList());
    }

    /** MyVisitorInfo, latest visit first. */
    private Object visitors(Call c) throws ApiError {
        User me = c.user();
        return c.page(latestFirst(me.callers.keySet())).stream().map(id -> {
            Map<String, Object> m = person(store.user(id), me);
            m.put("visitorDate", me.callers.get(id));
            return m;
        }).collect(Collectors.toList());
    }

    private static List<String> latestFirst(java.util.Collection<String> ids) {
        List<String> list = new ArrayList<>(ids);
        Collections.reverse(list);
        return list;
    }

    private Object certify(Call c) throws ApiError {
        User me = c.user();
        if (me.isCertification) throw ApiError.fail("你已通过学生认证");
        String education = common.label("education", c.str("educationType"));
        String missing = c.str("avatar").isEmpty() ? "请上传本人头像"
                : c.str("realName").isEmpty() ? "请填写真实姓名"
                : !c.str("sex").matches("[12]") ? "请选择性别"
                : education == null ? "请选择学历"
                : c.str("schoolName").isEmpty() ? "请选择学校"
                : c.str("schoolMajor").isEmpty() ? "请输入专业"
                : !c.str("yearTier").matches("\\d{4}") ? "请输入4位数字的年级"
                : c.str("schoolClass").isEmpty() ? "请输入班级"
                : c.str("validCertificates").isEmpty() && (c.str("schoolMate1").isEmpty() || c.str("schoolMate2").isEmpty())
                        ? "请上传学生证或两位同学的认证" : null;
        if (missing != null) {
            me.ocrStatus = OCR_FAILED;
            store.notice(Store.PRIVATE, me.userId, me.userId, "学生认证未通过", missing).privateNoticeType = 1;
            throw ApiError.fail("认证未通过：" + missing);
        }
        me.userHead = c.str("avatar");
        me.userName = c.str("realName");
        me.userSex = c.num("sex");
        me.educationType = c.str("educationType");
        me.educationTypeStr = education;
        me.schoolName = c.str("schoolName");
        me.schoolKey = common.schoolKey(me.schoolName);
        me.schoolMajor = c.str("schoolMajor");
        me.yearTier = c.str("yearTier");
        me.schoolClass = c.str("schoolClass");
        me.certificates = List.of(c.str("validCertificates"), c.str("schoolMate1"), c.str("schoolMate2"));
        me.isCertification = true;
        me.ocrStatus = OCR_PASSED;
        store.syncGroup(me);
        store.notice(Store.PRIVATE, me.userId, me.userId, "学生认证已通过", me.schoolName + " " + me.schoolClass).privateNoticeType = 1;
        store.award(me, "实名认证", 50, true);
        checkComplete(me);
        return null;
    }

    // ---- points

    private Object signIn(Call c) throws ApiError {
        User me = c.user();
        if (!me.signDays.add(Store.today())) throw ApiError.fail("今天已经签到过了");
        store.addPoints(me, "每日签到", SIGN_POINTS[(streak(me) - 1) % SIGN_POINTS.length]);
        return null;
    }

    /** PointSignDetail. */
    private Object signDetail(Call c) throws ApiError {
        User me = c.user();
        return obj("integral", me.integral, "gradeLv", me.gradeLv, "signinDays", streak(me),
                "isSignin", me.signDays.contains(Store.today()));
    }

    /** PointsSignInfo for the 7 days of the current streak cycle; flag 1 = signed. */
    private Object signCalendar(Call c) throws ApiError {
        User me = c.user();
        int s = streak(me);
        int done = me.signDays.contains(Store.today()) ? (s - 1) % 7 + 1 : s % 7;
        List<Object> out = new ArrayList<>();
        for (int day = 1; day <= 7; day++) out.add(obj("day", day, "flag", day <= done ? 1 : 0, "integral", SIGN_POINTS[day - 1]));
        return out;
    }

    /** Consecutive signed days ending today, or yesterday when not yet signed today. */
    private static int streak(User u) {
        LocalDate day = LocalDate.now();
        if (!u.signDays.contains(day.toString())) day = day.minusDays(1);
        int n = 0;
        while (u.signDays.contains(day.toString())) {
            n++;
            day = day.minusDays(1);
        }
        return n;
    }

    /** PointsInfo, latest first (all are gains: growDirection 0). */
    private Object pointRecords(Call c) throws ApiError {
        User me = c.user();
        List<Store.PointRecord> list = store.points.stream().filter(r -> r.userId.equals(me.userId)).collect(Collectors.toList());
        Collections.reverse(list);
        return c.page(list).stream().map(r -> obj("integralId", r.id, "userId", r.userId, "creationTime", r.creationTime,
                "gainTypeStr", r.gainType, "calorieNumber", r.number, "growDirection", 0)).collect(Collectors.toList());
    }

    private Object feedback(Call c) throws ApiError {
        User me = c.user();
        if (c.str("feedbackDescribe").isEmpty()) throw ApiError.fail("请输入反馈内容");
        store.feedback.add(obj("userId", me.userId, "feedbackType", c.str("feedbackType"),
                "feedbackDescribe", c.str("feedbackDescribe"), "images", c.str("images"), "creationTime", Store.now()));
        return null;
    }

    /**
     * AppUpdateInfo: the version named by the system properties stubserver.versionCode,
     * stubserver.versionName and stubserver.apkUrl, else the app's own version (nothing to update).
     */
    private static Object version() {
        int code = Integer.getInteger("stubserver.versionCode", CURRENT_VERSION);
        return obj("versionCode", code, "versionName", System.getProperty("stubserver.versionName", ""),
                "upgradeExplain", code > CURRENT_VERSION ? "发现新版本" : "", "isForceUpgrade", false, "packageSize", "",
                "apkMd5", "", "downloadSite", System.getProperty("stubserver.apkUrl", ""));
    }

}
