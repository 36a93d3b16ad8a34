/*
 * Holds the literal string keys the IM module reads and writes: user attribute names, event names,
 * and parameter names for notices, topics and shared activities, all exposed as compile-time
 * constants on the companion object.
 */
package com.obriza.jyk.ui.im

/**
 * IM模块的常量
 */
class IMConstant {
    companion object {
        /**
         * Only the string value is matched at runtime, so editing a value changes the key that
         * every reader and writer uses, while renaming a constant does not.
         */
        const val ATTR_JYK_USER_ID = "jykUserId"
        const val ATTR_JYK_NAME = "jykName"
        const val ATTR_JYK_AVATAR = "jykAvatar"
        const val EVENT_CHAT_TIP = "chatTipEvent"
        const val EVENT_CHAT_GROUP_ACTIVITY = "chatGroupActivity"
        const val EVENT_CHAT_GROUP_NOTICE = "chatGroupNotice"
        const val EVENT_CHAT_GROUP_TOPIC = "chatGroupTopic"
        const val EVENT_CHAT_SHARE_ACTIVITY = "shareActivity"
        const val NOTICE_PARAM_ID = "noticeId"
        const val NOTICE_PARAM_CONTENT = "noticeContent"
        const val NOTICE_PARAM_GROUP_ID = "groupId"
        const val NOTICE_PARAM_USER_ID = "userId"
        const val NOTICE_PARAM_RECEIVED_COUNT = "receivedCount"
        const val NOTICE_PARAM_IS_RECEIVED = "isReceived"
        const val TOPIC_PARAM_ID = "topicId"
        const val TOPIC_PARAM_CONTENT = "topicContent"
        /**
         * TOPIC_PARAM_GROUP_ID and TOPIC_PARAM_USER_ID hold the same strings as
         * NOTICE_PARAM_GROUP_ID and NOTICE_PARAM_USER_ID.
         */
        const val TOPIC_PARAM_GROUP_ID = "groupId"
        const val TOPIC_PARAM_USER_ID = "userId"
        const val TOPIC_PARAM_REPLY_COUNT = "receivedCount"
        const val ACT_SHARE_JSON = "actJson"
    }
}
