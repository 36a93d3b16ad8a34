/* Stand-in for the Easemob chat SDK's group manager (com.hyphenate.chat.EMGroupManager), over EMClient's
 * in-memory groups. Callbacks run synchronously. Error 201: not logged in. */
package com.hyphenate.chat;

import com.hyphenate.EMValueCallBack;

import java.util.ArrayList;
import java.util.List;

public class EMGroupManager {
    private final EMClient client;

    EMGroupManager(EMClient client) {
        this.client = client;
    }

    /** The groups are already in memory. */
    public void loadAllGroups() {
    }

    public void asyncGetJoinedGroupsFromServer(EMValueCallBack<List<EMGroup>> callback) {
        List<EMGroup> joined = joined();
        if (joined == null) callback.onError(201, "User is not logged in");
        else callback.onSuccess(joined);
    }

    /** pageIndex counts from 0. */
    public void asyncGetJoinedGroupsFromServer(int pageIndex, int pageSize, EMValueCallBack<List<EMGroup>> callback) {
        List<EMGroup> joined = joined();
        if (joined == null) {
            callback.onError(201, "User is not logged in");
            return;
        }
        int from = Math.min(pageIndex * pageSize, joined.size());
        callback.onSuccess(new ArrayList<>(joined.subList(from, Math.min(from + pageSize, joined.size()))));
    }

    /** The cursor is the index of the first member to return ("" for the start). */
    public void asyncFetchGroupMembers(String groupId, String cursor, int pageSize, EMValueCallBack<EMCursorResult<String>> callback) {
        EMGroup group = client.groups.get(groupId);
        if (group == null) {
            callback.onError(600, "Group does not exist");
            return;
        }
        int from = Math.min(cursor == null || cursor.isEmpty() ? 0 : Integer.parseInt(cursor), group.members.size());
        int to = Math.min(from + pageSize, group.members.size());
        callback.onSuccess(new EMCursorResult<>(new ArrayList<>(group.members.subList(from, to))));
    }

    public EMGroup getGroup(String groupId) {
        return client.groups.get(groupId);
    }

    private List<EMGroup> joined() {
        String user = client.getCurrentUser();
        if (user == null) return null;
        List<EMGroup> list = new ArrayList<>();
        for (EMGroup g : client.groups.values()) if (g.members.contains(user)) list.add(g);
        return list;
    }
}
