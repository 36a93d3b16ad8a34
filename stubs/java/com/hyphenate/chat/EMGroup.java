/* Stand-in for the Easemob chat SDK's group (com.hyphenate.chat.EMGroup), kept in EMClient's store. A group
 * exists from its first use; an account joins it when it opens or sends to the group's conversation. */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMGroup {
    private final String groupId;
    final List<String> members = new ArrayList<>();

    EMGroup(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    /** No call here names a group, so its name is its id. */
    public String getGroupName() {
        return groupId;
    }

    void join(String account) {
        if (!members.contains(account)) members.add(account);
    }
}
