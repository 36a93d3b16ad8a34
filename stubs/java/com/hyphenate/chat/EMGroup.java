/* Stand-in for the Easemob chat SDK's group (com.hyphenate.chat.EMGroup): a group as last fetched from the
 * stand-in server, which keeps the class groups and their members (see EMClient). */
package com.hyphenate.chat;

public class EMGroup {
    private final String groupId;
    private final String groupName;

    EMGroup(String groupId, String groupName) {
        this.groupId = groupId;
        this.groupName = groupName;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }
}
