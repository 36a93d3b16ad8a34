/* Stand-in for EaseIMKit's conversation item (com.hyphenate.easeui.modules.conversation.model.
 * EaseConversationInfo): an item of the conversation list; info is the EMConversation. */
package com.hyphenate.easeui.modules.conversation.model;

public class EaseConversationInfo {
    private final Object info;
    private final boolean group;
    private final boolean top;
    private final long timestamp;

    /** timestamp: the pin time of a pinned item, else its last message's time. */
    public EaseConversationInfo(Object info, boolean group, boolean top, long timestamp) {
        this.info = info;
        this.group = group;
        this.top = top;
        this.timestamp = timestamp;
    }

    public Object getInfo() {
        return info;
    }

    public boolean isGroup() {
        return group;
    }

    public boolean isTop() {
        return top;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
