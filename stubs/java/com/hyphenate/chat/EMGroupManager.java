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
        asyncGetJoinedGroupsFromServer(0, Integer.MAX_VALUE, callback);
    }

    /** pageIndex counts from 0. */
    public void asyncGetJoinedGroupsFromServer(int pageIndex, int pageSize, EMValueCallBack<List<EMGroup>> callback) {
        String user = client.getCurrentUser();
        if (user == null) {
            callback.onError(201, "User is not logged in");
            return;
        }
        List<EMGroup> joined = new ArrayList<>();
        try {
            JSONArray list = (JSONArray) client.server("im/joinedGroups", 300, "imUserName", user);
            for (int i = 0; i < list.length(); i++) {
                JSONObject g = list.getJSONObject(i);
                EMGroup group = new EMGroup(g.getString("groupId"), g.getString("groupName"));
                client.groups.put(group.getGroupId(), group);
                joined.add(group);
            }
        } catch (EMClient.Failure e) {
            callback.onError(e.code, e.getMessage());
            return;
        } catch (org.json.JSONException e) {
            callback.onError(300, e.toString());
            return;
        }
        int from = (int) Math.min((long) pageIndex * pageSize, joined.size());
        callback.onSuccess(new ArrayList<>(joined.subList(from, (int) Math.min((long) from + pageSize, joined.size()))));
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

    /** The group's members' accounts, from the stand-in server. */
    List<String> members(String groupId) throws EMClient.Failure {
        JSONArray list = (JSONArray) client.server("im/groupMembers", 600, "groupId", groupId);
        List<String> members = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) members.add(list.optString(i));
        return members;
    }
}
