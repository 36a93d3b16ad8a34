package stubserver;

import static stubserver.Call.obj;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The chat service's shared state, for the IM stand-in ({@code com.hyphenate.chat.EMClient} in stubs/java),
 * which reaches it at the same base URL as the app: the IM accounts this server issues
 * ({@code imUserName} / {@code imPassword}) and the class groups, named by their {@code hxGroupId}, with
 * their members' IM accounts. No session is needed; the IM account is the caller's identity.
 */
public final class ImApi {
    private final Store store;

    public ImApi(Store store) {
        this.store = store;
    }

    public void register(Map<String, Api> r) {
        r.put("im/login", this::login);
        r.put("im/joinedGroups", this::joinedGroups);
        r.put("im/groupMembers", this::groupMembers);
    }

    /** Accepts an issued IM account with its password. */
    private Object login(Call c) throws ApiError {
        User u = imUser(c.required("imUserName"));
        if (u == null || !u.imPassword.equals(c.str("imPassword"))) throw ApiError.fail("Username or password is wrong");
        return null;
    }

    /** The groups {groupId, groupName} of the class group the account's user is in (none or one). */
    private Object joinedGroups(Call c) throws ApiError {
        User u = imUser(c.required("imUserName"));
        Store.Group g = u == null ? null : store.groupOf(u.userId);
        List<Object> out = new ArrayList<>();
        if (g != null) out.add(obj("groupId", g.hxGroupId, "groupName", g.name));
        return out;
    }

    /** The IM accounts of a group's members, in joining order. */
    private Object groupMembers(Call c) throws ApiError {
        String id = c.required("groupId");
        Store.Group g = store.groups.values().stream().filter(x -> x.hxGroupId.equals(id)).findFirst()
                .orElseThrow(() -> ApiError.fail("Group does not exist"));
        List<String> out = new ArrayList<>();
        for (String userId : g.members.keySet()) out.add(store.user(userId).imUserName);
        return out;
    }

    private User imUser(String imUserName) {
        return store.users().stream().filter(u -> imUserName.equals(u.imUserName)).findFirst().orElse(null);
    }
}
