/*
 * Pairs each notice kind with a number, matching the MESSAGE_TYPE values in Constants, and a type
 * string.
 */
package com.obriza.jyk.data

enum class MessageNoticeType(val index: Int, val typeName: String) {
    PERSONAL_NOTICE(1, "PRIVATE"),
    ACTIVITY_NOTICE(2, "ACTIVITY"),
    INTERACT_NOTICE(3, "INTERACT"),
    ASSOCIATION_NOTICE(4, "CLUB"),
    ASSOCIATION_ACTIVITY(5, "CLUB_ACTIVITY"),
    ASSOCIATION_APPLY(6, "CLUB_APPLY")
}
