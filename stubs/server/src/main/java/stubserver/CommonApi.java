package stubserver;

import static stubserver.Call.obj;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Reference data (education types, schools, majors, activity types, read from the class-path file
 * {@code stubserver/data.tsv}), uploads, and search over users, clubs, dynamics and activities.
 */
public final class CommonApi {
    /** Upload types the app sends (Constants.UPLOAD_TYPE_* and 111 for chat map snapshots). */
    private static final Set<Integer> UPLOAD_TYPES = Set.of(1, 2, 3, 4, 5, 6, 7, 8, 111);
    private final Store store;
    private final FeedApi feed;
    private final ClubApi club;
    /** Rows of data.tsv: kind, key, label and, for majors, the school key. */
    private final List<String[]> data = new ArrayList<>();

    public CommonApi(Store store, FeedApi feed, ClubApi club) {
        this.store = store;
        this.feed = feed;
        this.club = club;
        try (InputStream in = CommonApi.class.getResourceAsStream("data.tsv")) {
            if (in == null) throw new IllegalStateException("stubserver/data.tsv is not on the class path");
            new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)).lines()
                    .filter(l -> !l.isBlank() && !l.startsWith("#")).forEach(l -> data.add(l.split("\t")));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void register(Map<String, Api> r) {
        r.put("data/getEducationType", c -> rows("education", null).stream()
                .map(x -> obj("key", x[1], "desc", x[2])).collect(Collectors.toList()));
        r.put("data/getCollegeItems", c -> rows("school", null).stream().filter(x -> x[2].contains(c.str("keywords")))
                .map(x -> obj("key", x[1], "label", x[2])).collect(Collectors.toList()));
        r.put("data/getMajors", this::majors);
        r.put("activityType/getActivityTypeList", c -> rows("activityType", null).stream()
                .map(x -> obj("activityTypeName", x[2], "activityTypeId", x[1])).collect(Collectors.toList()));
        r.put("Oss/uploading", this::upload);
        r.put("HomeListPage/searchUser", this::searchUser);
        r.put("HomeListPage/searchClub", c -> c.page(clubs(c)).stream().map(club::summary).collect(Collectors.toList()));
        r.put("HomeListPage/searchDynamic", c -> searchPosts(c, FeedApi.DYNAMIC));
        r.put("HomeListPage/searchActivity", c -> searchPosts(c, FeedApi.ACTIVITY));
        r.put("HomeListPage/searchAll", this::searchAll);
    }

    /** The rows of one kind; for majors, of one school. */
    private List<String[]> rows(String kind, String school) {
        return data.stream().filter(x -> x[0].equals(kind) && (school == null || x[3].equals(school)))
                .collect(Collectors.toList());
    }

    /** The label of a row, or null when there is none with that key. */
    String label(String kind, String key) {
        return rows(kind, null).stream().filter(x -> x[1].equals(key)).map(x -> x[2]).findFirst().orElse(null);
    }

    /** The key of a school by its name, or "". */
    String schoolKey(String name) {
        return rows("school", null).stream().filter(x -> x[2].equals(name)).map(x -> x[1]).findFirst().orElse("");
    }

    private Object majors(Call c) throws ApiError {
        if (label("school", c.str("collegeId")) == null) throw ApiError.fail("学校不存在");
        return rows("major", c.str("collegeId")).stream().map(x -> obj("key", x[1], "label", x[2])).collect(Collectors.toList());
    }

    /** Stores the part "file" and answers the URL that serves it back. */
    private Object upload(Call c) throws ApiError {
        c.user();
        Store.Upload u = c.files.get("file");
        if (u == null) throw ApiError.fail("请选择要上传的文件");
        u.type = c.num("type");
        if (!UPLOAD_TYPES.contains(u.type)) throw ApiError.fail("上传类型错误");
        String id = store.id("f");
        store.uploads.put(id, u);
        return c.baseUrl + "files/" + id + "/" + URLEncoder.encode(u.name, StandardCharsets.UTF_8).replace("+", "%20");
    }

    /** SearchUserInfo for users whose nickname or real name contains the text. */
    private Object searchUser(Call c) throws ApiError {
        User me = c.viewer();
        return c.page(users(c)).stream().map(u -> obj("userId", u.userId, "userNickname", u.userNickname, "userHead", u.userHead,
                "userSex", u.userSex, "gradeLv", u.gradeLv, "schoolMajor", u.schoolMajor, "schoolClass", u.schoolClass,
                "yearTier", u.yearTier, "isMyConcernedHe", me != null && me.concerned.contains(u.userId),
                "concernedCount", u.concerned.size(), "fansCount", u.fans.size(), "likeCount", u.totalLikeCount))
                .collect(Collectors.toList());
    }

    private List<User> users(Call c) {
        String text = c.str("searchContent");
        return store.users().stream().filter(u -> u.userNickname.contains(text) || u.userName.contains(text))
                .collect(Collectors.toList());
    }

    private List<Store.Club> clubs(Call c) {
        return store.clubs.values().stream().filter(x -> x.name.contains(c.str("searchContent"))).collect(Collectors.toList());
    }

    /** Dynamics whose text, or activities whose name or text, contains the search text. */
    private List<Map<String, Object>> searchPosts(Call c, int type) throws ApiError {
        User me = c.viewer();
        String text = c.str("searchContent");
        List<Store.Post> list = feed.newestFirst().stream().filter(p -> p.type == type && FeedApi.visible(p, me)
                && (p.caption.contains(text) || p.activityName.contains(text))).collect(Collectors.toList());
        return feed.map(c.page(list), me, false);
    }

    /** Every kind at once (first page of each). */
    private Object searchAll(Call c) throws ApiError {
        return obj("searchUser", searchUser(c),
                "searchClub", c.page(clubs(c)).stream().map(club::summary).collect(Collectors.toList()),
                "searchDynamic", searchPosts(c, FeedApi.DYNAMIC), "searchActivity", searchPosts(c, FeedApi.ACTIVITY));
    }
}
