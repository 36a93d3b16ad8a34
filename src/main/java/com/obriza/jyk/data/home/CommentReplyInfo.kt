/*
 * Holds one comment reply record as nullable mutable fields: three ids, two user field groups,
 * content and creation time.
 */
package com.obriza.jyk.data.home

data class CommentReplyInfo(
    var commentId: String?,
    var commentReplyId: String?,
    var superiorCommentId: String?,
    var userId: String?,
    var userNickname: String?,
    var userHead: String?,
    var commentContent: String?,
    var creationTime: String?,
    var byCommentUserId: String?,
    var byCommentUserNickname: String?,
    var byCommentUserHead: String?
)
