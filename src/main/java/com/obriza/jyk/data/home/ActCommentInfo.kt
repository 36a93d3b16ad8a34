/*
 * Holds one comment on an activity as parsed by Gson, with its replies nested inside it.
 */
package com.obriza.jyk.data.home

import com.google.gson.annotations.SerializedName

/**
 * replyList reads the JSON key headNickNameComment, so each reply is itself an ActCommentInfo and
 * replies can nest further.
 */
data class ActCommentInfo(
    var commentId: String?,
    var dynamicActivityId: String?,
    var userId: String?,
    var userNickname: String?,
    var userHead: String?,
    var commentContent: String?,
    var creationTime: String?,
    @SerializedName("headNickNameComment")
    var replyList: List<ActCommentInfo>?
)
