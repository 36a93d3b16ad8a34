/* Stand-in for the Easemob chat SDK's group manager (com.hyphenate.chat.EMGroupManager). Joined groups and
 * members come from the stand-in server (see EMClient); getGroup answers from the groups last fetched.
 * Callbacks run synchronously. Errors: 201 not logged in, 300 server not reachable, 600 no such group. */
package com.hyphenate.chat;

import com.hyphenate.EMValueCallBack;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class EMGroupManager {
    private final EMClient client;

    EMGroupManager(EMClient client) {
        this.client = client;
    }

    /** The groups last fetched are already in memory. */
    public void loadAllGroups() {
    }

    public void asyncGetJoinedGroupsFromServer(EMValueCallBack<List<EMGroup>> callback) {
        try {
            callback.onSuccess(joined());
        } catch (EMClient.Failure e) {
            callback.onError(e.code, e.getMessage());
        }
    }

    /** pageIndex counts from 0. */
    public void asyncGetJoinedGroupsFromServer(int pageIndex, int pageSize, EMValueCallBack<List<EMGroup>> callback) {
        List<EMGroup> joined;
        try {
            joined = joined();
        } catch (EMClient.Failure e) {
            callback.onError(e.code, e.getMessage());
            return;
        }
        int from = Math.min(pageIndex * pageSize, joined.size());
        callback.onSuccess(new ArrayList<>(joined.subList(from, Math.min(from + pageSize, joined.size()))));
    }

    /** The cursor is the index of the first member to return ("" for the start). */
    public void asyncFetchGroupMembers(String groupId, String cursor, int pageSize, EMValueCallBack<EMCursorResult<String>> callback) {
        List<String> members;
        try {
            members = members(groupId);
        } catch (EMClient.Failure e) {
            callback.onError(e.code, e.getMessage());
            return;
        }
        int from = Math.min(cursor == null || cursor.isEmpty() ? 0 : Integer.parseInt(cursor), members.size());
        int to = Math.min(from + pageSize, members.size());
        callback.onSuccess(new EMCursorResult<>(new ArrayList<>(members.subList(from, to))));
    }

    public EMGroup getGroup(String groupId) {
        return client.groups.get(groupId);
    }

    /** The logged-in account's groups, from the stand-in server; they are kept for getGroup. */
    private List<EMGroup> joined() throws EMClient.Failure {
        String user = client.getCurrentUser();
        if (user == null) throw new EMClient.Failure(201, "User is not logged in");
        JSONArray list = (JSONArray) client.server("im/joinedGroups", 300, "imUserName", user);
        List<EMGroup> joined = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            JSONObject g = list.optJSONObject(i);
            EMGroup group = new EMGroup(g.optString("groupId"), g.optString("groupName"));
            client.groups.put(group.getGroupId(), group);
            joined.add(group);
        }
        return joined;
    }

    /** The group's members' accounts, from the stand-in server. */
    List<String> members(String groupId) throws EMClient.Failure {
        JSONArray list = (JSONArray) client.server("im/groupMembers", 600, "groupId", groupId);
        List<String> members = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) members.add(list.optString(i));
        return members;
    }
}
