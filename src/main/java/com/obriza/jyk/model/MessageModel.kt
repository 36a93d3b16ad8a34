/*
 * Sends POST requests with JSON bodies to the server for message notices, alumni certification,
 * club membership review, group topics and bulletins, and friend operations. Every suspend
 * function follows one path: it fills a HashMap with the current user id from UserManager under an
 * endpoint-specific key plus the call's arguments, then posts it to HostConfig.host joined with a
 * path constant. The reply is parsed by an anonymous ResponseParser subclass typed to the expected
 * payload, and the result is awaited. Both UserManager.userId and HostConfig.host are read at call
 * time, so a login or host change applies from the next call onward. No call depends on another
 * having run first, but each must be called from a coroutine.
 */
package com.obriza.jyk.model

import com.obriza.jyk.contract.message.ContactUserInfo
import com.obriza.jyk.data.HostConfig
import com.obriza.jyk.data.message.AssociationActNoticeInfo
import com.obriza.jyk.data.message.AssociationApplyNoticeInfo
import com.obriza.jyk.data.message.AssociationNoticeInfo
import com.obriza.jyk.data.message.AuditUserInfo
import com.obriza.jyk.data.message.GroupActMsgInfo
import com.obriza.jyk.data.message.GroupAdminInfo
import com.obriza.jyk.data.message.GroupDetail
import com.obriza.jyk.data.message.GroupMemberInfo
import com.obriza.jyk.data.message.GroupNoticeInfo
import com.obriza.jyk.data.message.GroupNoticeReceiveInfo
import com.obriza.jyk.data.message.GroupTopicInfo
import com.obriza.jyk.data.message.InteractNoticeInfo
import com.obriza.jyk.data.message.PersonalActNoticeInfo
import com.obriza.jyk.data.message.PersonalMessageNoticeInfo
import com.obriza.jyk.data.message.ReplyGroupTopicInfo
import com.obriza.jyk.data.mine.EditAuthorizationInfo
import com.obriza.jyk.data.mine.EditStdAuthInfo
import com.obriza.jyk.data.mine.MessageNoticeInfo
import com.obriza.jyk.manager.UserManager
import com.ixsazo.commonlib.mvp.BaseModel
import com.ixsazo.commonlib.network.PageList
import com.ixsazo.commonlib.network.ResponseParser
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * A single shared instance holds only constant paths and no mutable state, so concurrent calls do
 * not interfere. Each path is appended straight after HostConfig.host with no separator, so any
 * slash between them must come from the host value.
 */
object MessageModel : BaseModel() {

    /**
     * Paths for the notice centre, club review and certification calls. Each is used by exactly
     * one function in this object.
     */
    private const val GET_PERSONAL_MESSAGE_NOTICE_LIST = "notice/getMineNoticePrivateList"
    private const val GET_MESSAGE_TYPE_LIST = "notice/getMineNoticeMainList"
    private const val GET_PERSONAL_ACT_NOTICE_LIST = "notice/getMineNoticeActivityList"
    private const val GET_ASSOCIATION_ACT_NOTICE_LIST = "notice/getMineNoticeClubActivityList"
    private const val GET_INTERACT_NOTICE_LIST = "notice/getMineNoticeInteractList"
    private const val GET_ASSOCIATION_NOTICE_LIST = "notice/getMineNoticeClubList"
    private const val GET_ASSOCIATION_APPLY_NOTICE_LIST = "notice/getMineNoticeClubApplyList"
    private const val MARK_MESSAGE_READ = "notice/noticeTypeRead"
    /**
     * The pass and refuse paths for club members go to different controllers, but their request
     * bodies are identical. Only the path decides whether an applicant is admitted or rejected.
     */
    private const val AUDIT_ASSOCIATION_MEMBER_PASS = "ClubMembe/addClubMembe"
    private const val AUDIT_ASSOCIATION_MEMBER_REFUSE = "ClubMembeAudit/delClubMembeAudit"
    private const val SUBMIT_CERTIFICATION = "certification/submitCertification"
    /**
     * 提交校友认证信息
     */
    suspend fun submitCertification(
        editAuthorizationInfo: EditAuthorizationInfo,
        editStudentInfo: EditStdAuthInfo
    ) =
        HashMap<String, Any>().apply {
            // The map is HashMap<String, Any>, so every value put here must be non-null. The
            // current user is sent as userId, and the rest of the body comes from the two edit
            // objects.
            put("userId", UserManager.userId)
            put("avatar", editAuthorizationInfo.avatarUrl)
            put("realName", editAuthorizationInfo.name)
            put("sex", editAuthorizationInfo.gender)
            put("idCardNo", editAuthorizationInfo.idCardNum)
            put("idCardFrontPicUrl", editAuthorizationInfo.idCardFrontUrl)
            put("idCardBackPicUrl", editAuthorizationInfo.idCardBackUrl)
            put("schoolClass", editStudentInfo.stuClass)
            put("schoolName", editStudentInfo.schoolName)
            put("yearTier", editStudentInfo.yearTier)
            put("schoolMajor", editStudentInfo.stuMajor)
            put("educationType", editStudentInfo.stuEducation)
            put("validCertificates", editStudentInfo.cardUrl)
            // Classmates are sent only when exactly two were invited. Any other count, such as 0,
            // 1 or 3, falls to the else branch, which sends empty strings for both. For example, a
            // single invitee is not sent at all.
            if (editStudentInfo.inviteAuthList.size == 2) {
                put("schoolMate1", editStudentInfo.inviteAuthList[0])
                put("schoolMate2", editStudentInfo.inviteAuthList[1])
            } else {
                put("schoolMate1", "")
                put("schoolMate2", "")
            }
        }.run {
            // Parsed as ResponseParser<Any> because the reply body is not used as a typed value.
            // The anonymous subclass records the type argument in its class signature, where the
            // parser can read it. Failures from the request or the parsing are not caught here and
            // reach the caller from await.
            RxHttp.postJson("${HostConfig.host}$SUBMIT_CERTIFICATION")
                .addAll(this)
                .toParser(object : ResponseParser<Any>() {})
                .await()
        }

    /**
     * 审核社团成员（不同意）
     */
    suspend fun auditAssociationMemberRefuse(associationId: String, userId: String) =
        HashMap<String, Any>().apply {
            // The map key userId holds the reviewer, who is the logged-in user. The function
            // parameter also named userId is the applicant and is sent under the key membe, so the
            // two must not be swapped.
            put("userId", UserManager.userId)
            put("clubId", associationId)
            put("membe", userId)
        }.run {
            RxHttp.postJson("${HostConfig.host}$AUDIT_ASSOCIATION_MEMBER_REFUSE")
                .addAll(this)
                .toParser(object : ResponseParser<Unit>() {})
                .await()
        }

    /**
     * 审核社团成员（同意）
     */
    suspend fun auditAssociationMemberPass(associationId: String, userId: String) =
        HashMap<String, Any>().apply {
            // Same body as the refuse call: reviewer under userId, club under clubId, applicant
            // under membe. Only the path differs.
            put("userId", UserManager.userId)
            put("clubId", associationId)
            put("membe", userId)
        }.run {
            RxHttp.postJson("${HostConfig.host}$AUDIT_ASSOCIATION_MEMBER_PASS")
                .addAll(this)
                .toParser(object : ResponseParser<Unit>() {})
                .await()
        }

    /**
     * 获取社团申请消息列表
     */
    suspend fun getAssociationApplyNoticeList(pageIndex: Int) =
        HashMap<String, Any>().apply {
            // The page size is fixed at 10, and pageIndex is passed through unchanged. Whether the
            // first page is 0 or 1 is agreed between the caller and the server, not enforced here.
            put("userId", UserManager.userId)
            put("pageIndex", pageIndex)
            put("pageSize", 10)
        }.run {
            // The reply is a PageList of club application notices. Callers page by raising
            // pageIndex, 10 items per page.
            RxHttp.postJson("${HostConfig.host}$GET_ASSOCIATION_APPLY_NOTICE_LIST")
                .addAll(this)
                .toParser(object : ResponseParser<PageList<AssociationApplyNoticeInfo>>() {})
                .await()
        }

    /**
     * 获取社团消息列表
     */
    suspend fun getAssociationNoticeList(pageIndex: Int) =
        HashMap<String, Any>().apply {
            // Same paging body as the other notice lists, with 10 items per page.
            put("userId", UserManager.userId)
            put("pageIndex", pageIndex)
            put("pageSize", 10)
        }.run {
            RxHttp.postJson("${HostConfig.host}$GET_ASSOCIATION_NOTICE_LIST")
                .addAll(this)
                .toParser(object : ResponseParser<PageList<AssociationNoticeInfo>>() {})
                .await()
        }

    /**
     * 获取互动消息列表
     */
    suspend fun getInteractNoticeList(pageIndex: Int) =
        HashMap<String, Any>().apply {
            // Interaction notices use the same fixed page size of 10. Page 3, for example, asks
            // for items 21 to 30 if the server counts pages from 1.
            put("userId", UserManager.userId)
            put("pageIndex", pageIndex)
            put("pageSize", 10)
        }.run {
            RxHttp.postJson("${HostConfig.host}$GET_INTERACT_NOTICE_LIST")
                .addAll(this)
                .toParser(object : ResponseParser<PageList<InteractNoticeInfo>>() {})
                .await()
        }

    /**
     * 获取个人动态消息列表
     */
    suspend fun getPersonalActNoticeList(pageIndex: Int) =
        HashMap<String, Any>().apply {
            // Personal activity notices, paged 10 at a time.
            put("userId", UserManager.userId)
            put("pageIndex", pageIndex)
            put("pageSize", 10)
        }.run {
            RxHttp.postJson("${HostConfig.host}$GET_PERSONAL_ACT_NOTICE_LIST")
                .addAll(this)
                .toParser(object : ResponseParser<PageList<PersonalActNoticeInfo>>() {})
                .await()
        }

    /**
     * 获取社团活动消息列表
     */
    suspend fun getAssociationActNoticeList(pageIndex: Int) =
        HashMap<String, Any>().apply {
            // Club activity notices, paged 10 at a time, parsed into AssociationActNoticeInfo
            // pages.
            put("userId", UserManager.userId)
            put("pageIndex", pageIndex)
            put("pageSize", 10)
        }.run {
            RxHttp.postJson("${HostConfig.host}$GET_ASSOCIATION_ACT_NOTICE_LIST")
                .addAll(this)
                .toParser(object : ResponseParser<PageList<AssociationActNoticeInfo>>() {})
                .await()
        }

    /**
     * 标记某类型消息已读
     */
    suspend fun markMessage(noticeTypeName: String, timestamp: String) =
        HashMap<String, Any>().apply {
            // Marks one notice category as read. The category name goes under noticeType and the
            // caller's timestamp string under requestTime. The timestamp is sent exactly as given,
            // with no formatting or checking here.
            put("userId", UserManager.userId)
            put("noticeType", noticeTypeName)
            put("requestTime", timestamp)
        }.run {
            RxHttp.postJson("${HostConfig.host}$MARK_MESSAGE_READ")
                .addAll(this)
                .toParser(object : ResponseParser<Any>() {})
                .await()
        }

    /**
     * 获取消息类别列表
     */
    suspend fun getMessageTypeList() =
        HashMap<String, Any>().apply {
            // Sends only the user id and expects a plain List rather than a PageList, so the
            // category list comes back whole in one reply.
            put("userId", UserManager.userId)
        }.run {
            RxHttp.postJson("${HostConfig.host}$GET_MESSAGE_TYPE_LIST")
                .addAll(this)
                .toParser(object : ResponseParser<List<MessageNoticeInfo>>() {})
                .await()
        }

    /**
     * 获取私信消息列表
     */
    suspend fun getPersonalMessageNoticeList(pageIndex: Int) =
        HashMap<String, Any>().apply {
            put("userId", UserManager.userId)
            put("pageIndex", pageIndex)
            // Private messages use a page size of 50, unlike the 10 used by the other notice
            // lists.
            put("pageSize", 50)
        }.run {
            RxHttp.postJson("${HostConfig.host}$GET_PERSONAL_MESSAGE_NOTICE_LIST")
                .addAll(this)
                .toParser(object : ResponseParser<PageList<PersonalMessageNoticeInfo>>() {})
                .await()
        }

    /**
     * Paths for group admin, topic, member, bulletin and activity calls, followed by
     * friend-related paths.
     */
    private const val ADD_GROUP_ADMIN = "group/addGroupAdmin"
    private const val DELETE_GROUP_ADMIN = "group/deleteGroupAdmin"
    private const val REPLY_GROUP_TOPIC = "group/replyTopic"
    private const val GET_GROUP_TOPIC_INFO = "group/getTopicInfo"
    private const val GET_GROUP_ADMIN_LIST = "group/getGroupAdminList"
    private const val GET_REPLY_GROUP_TOPIC_LIST = "group/getReplyTopicList"
    private const val GET_GROUP_MEMBER_LIST = "group/getGroupMembers"
    private const val PUBLISH_GROUP_TOPIC = "group/publishTopic"
    private const val GET_GROUP_NOTICE_LIST = "group/getBulletinList"
    private const val MARK_GROUP_NOTICE_RECEIVE = "group/confirmBulletinReceived"
    private const val GET_GROUP_NOTICE_RECEIVE_LIST = "group/getBulletinReceivedInfo"
    private const val GET_GROUP_NOTICE = "group/getBulletin"
    private const val PUBLISH_GROUP_NOTICE = "group/publishBulletin"
    private const val GET_LAST_NOTICE_INFO = "group/getLastBulletin"
    private const val GET_GROUP_TOPIC_LIST = "group/getTopicPageList"
    private const val GET_GROUP_ACT_LIST = "dynamicOrActivity/getActivityByGroupId"
    private const val GET_CHAT_ACT_LIST = "share/getSharePersonIds"

    private const val GET_MINE_CLASS_GROUP_DETAIL = "group/getMineClassGroup"

    // 展示单个对方好友页
    private const val GET_MAY_BE_FRIEND_INFO = "friend/getMaybeFriendInfo"

    // 删除好友
    private const val DELETE_FRIEND = "friend/deleteFriend"

    // 展示单个用户信息
    private const val GET_AUDIT_USER_INFO = "friend/getAuditAddFriendInfo"

    // 展示用户列表
    private const val GET_CONTACT_USER_INFO = "friend/getCommunicationUsers"

    // 申请添加好友
    private const val APPLY_ADD_FRIEND = "friend/applyAddFriend"

    // 审核添加好友
    private const val AUDIT_ADD_FRIEND = "friend/auditAddFriend"

    /**
     * The parameter order is pageIndex first and then groupTopicId. Replies are paged 10 at a
     * time.
     */
    suspend fun getTopicReplyList(pageIndex: Int, groupTopicId: String) =
        HashMap<String, Any>().apply {
            put("userId", UserManager.userId)
            put("groupTopicId", groupTopicId)
            put("pageIndex", pageIndex)
            put("pageSize", 10)
        }.run {
            RxHttp.postJson("${HostConfig.host}$GET_REPLY_GROUP_TOPIC_LIST")
                .addAll(this)
                .toParser(object : ResponseParser<PageList<ReplyGroupTopicInfo>>() {})
                .await()
        }
    
    /**
     * Every argument is a non-null String and is always sent, including atUserId. The reply is
     * parsed as the single ReplyGroupTopicInfo for the new reply.
     */
    suspend fun replyGroupTopic(groupTopicId: String, atUserId: String, content: String) =
        HashMap<String, Any>().apply {
            put("userId", UserManager.userId)
            put("groupTopicId", groupTopicId)
            put("atUserId", atUserId)
            put("content", content)
        }.run {
            RxHttp.postJson("${HostConfig.host}$REPLY_GROUP_TOPIC")
                .addAll(this)
                .toParser(object : ResponseParser<ReplyGroupTopicInfo>() {})
                .await()
        }

    /**
     * Fetches one topic by id and parses it as a single GroupTopicInfo.
     */
    suspend fun getGroupTopicInfo(groupTopicId: String) =
        HashMap<String, Any>().apply {
            put("userId", UserManager.userId)
            put("groupTopicId", groupTopicId)
        }.run {
            RxHttp.postJson("${HostConfig.host}$GET_GROUP_TOPIC_INFO")
                .addAll(this)
                .toParser(object : ResponseParser<GroupTopicInfo>() {})
                .await()
        }

    /**
     * The acting user goes under superAdminUserId instead of userId. The list is serialized into
     * the JSON body as an array under deleteUserIds.
     */
    suspend fun deleteGroupAdmin(groupId: String, userIdList: List<String>) =
        HashMap<String, Any>().apply {
            put("superAdminUserId", UserManager.userId)
            put("groupId", groupId)
            put("deleteUserIds", userIdList)
        }.run {
            RxHttp.postJson("${HostConfig.host}$DELETE_GROUP_ADMIN")
                .addAll(this)
                .toParser(object : ResponseParser<Any>() {})
                .await()
        }

    /**
     * Mirror of deleteGroupAdmin: same keys, except the ids go under addUserIds and the path
     * differs.
     */
    suspend fun addGroupAdmin(groupId: String, userIdList: List<String>) =
        HashMap<String, Any>().apply {
            put("superAdminUserId", UserManager.userId)
            put("groupId", groupId)
            put("addUserIds", userIdList)
        }.run {
            RxHttp.postJson("${HostConfig.host}$ADD_GROUP_ADMIN")
                .addAll(this)
                .toParser(object : ResponseParser<Any>() {})
                .await()
        }

    /**
     * Returns the admin list as a plain List with no paging parameters.
     */
    suspend fun getGroupAdminList(groupId: String) =
        HashMap<String, Any>().apply {
            put("userId", UserManager.userId)
            put("groupId", groupId)
        }.run {
            RxHttp.postJson("${HostConfig.host}$GET_GROUP_ADMIN_LIST")
                .addAll(this)
                .toParser(object : ResponseParser<List<GroupAdminInfo>>() {})
                .await()
        }

    /**
     * limitCount is passed straight through, so any cap on the number of members comes from the
     * caller and the server. This function applies none.
     */
    suspend fun getGroupMemberList(groupId: String, limitCount: Int) =
        HashMap<String, Any>().apply {
            put("userId", UserManager.userId)
            put("groupId", groupId)
            put("limitCount", limitCount)
        }.run {
            RxHttp.postJson("${HostConfig.host}$GET_GROUP_MEMBER_LIST")
                .addAll(this)
                .toParser(object : ResponseParser<List<GroupMemberInfo>>() {})
                .await()
        }

    /**
     * The reply is parsed as the GroupTopicInfo of the newly published topic.
     */
    suspend fun publishGroupTopic(groupId: String, content: String) =
        HashMap<String, Any>().apply {
            put("userId", UserManager.userId)
            put("groupId", groupId)
            put("content", content)
        }.run {
            RxHttp.postJson("${HostConfig.host}$PUBLISH_GROUP_TOPIC")
                .addAll(this)
                .toParser(object : ResponseParser<GroupTopicInfo>() {})
                .await()
        }

    /**
     * The noticeId parameter is sent under the key groupBulletinId, as in the other bulletin
     * calls.
     */
    suspend fun getGroupNotice(noticeId: String) =
        HashMap<String, Any>().apply {
            put("userId", UserManager.userId)
            put("groupBulletinId", noticeId)
        }.run {
            RxHttp.postJson("${HostConfig.host}$GET_GROUP_NOTICE")
                .addAll(this)
                .toParser(object : ResponseParser<GroupNoticeInfo>() {})
                .await()
        }

    /**
     * Sends the same body as getGroupNotice. The reply is one GroupNoticeReceiveInfo object, not a
     * list.
     */
    suspend fun getGroupNoticeReceiveList(noticeId: String) =
        HashMap<String, Any>().apply {
            put("userId", UserManager.userId)
            put("groupBulletinId", noticeId)
        }.run {
            RxHttp.postJson("${HostConfig.host}$GET_GROUP_NOTICE_RECEIVE_LIST")
                .addAll(this)
                .toParser(object : ResponseParser<GroupNoticeReceiveInfo>() {})
                .await()
        }

    /**
     * Unlike the other bulletin reads, this call also needs groupId alongside the bulletin id.
     */
    suspend fun markGroupNoticeReceive(noticeId: String, groupId: String) =
        HashMap<String, Any>().apply {
            put("userId", UserManager.userId)
            put("groupId", groupId)
            put("groupBulletinId", noticeId)
        }.run {
            RxHttp.postJson("${HostConfig.host}$MARK_GROUP_NOTICE_RECEIVE")
                .addAll(this)
                .toParser(object : ResponseParser<Any>() {})
                .await()
        }

    /**
     * Returns a single GroupNoticeInfo for the group, parsed the same way as getGroupNotice.
     */
    suspend fun getLastNoticeInfo(groupId: String) =
        HashMap<String, Any>().apply {
            put("userId", UserManager.userId)
            put("groupId", groupId)
        }.run {
            RxHttp.postJson("${HostConfig.host}$GET_LAST_NOTICE_INFO")
                .addAll(this)
                .toParser(object : ResponseParser<GroupNoticeInfo>() {})
                .await()
        }

    /**
     * Needs only the user id, because the server picks the group from it.
     */
    suspend fun getMineClassGroupDetail() =
        HashMap<String, Any>().apply {
            put("userId", UserManager.userId)
        }.run {
            RxHttp.postJson("${HostConfig.host}$GET_MINE_CLASS_GROUP_DETAIL")
                .addAll(this)
                .toParser(object : ResponseParser<GroupDetail>() {})
                .await()
        }

    /**
     * Bulletins come back as one unpaged List.
     */
    suspend fun getGroupNoticeList(groupId: String) =
        HashMap<String, Any>().apply {
            put("userId", UserManager.userId)
            put("groupId", groupId)
        }.run {
            RxHttp.postJson("${HostConfig.host}$GET_GROUP_NOTICE_LIST")
                .addAll(this)
                .toParser(object : ResponseParser<List<GroupNoticeInfo>>() {})
                .await()
        }

    /**
     * Paging is fixed at page 1 with size 100. Only the first 100 topics are ever requested, and
     * callers cannot ask for more.
     */
    suspend fun getGroupTopicList(groupId: String) =
        HashMap<String, Any>().apply {
            put("userId", UserManager.userId)
            put("pageIndex", 1)
            put("pageSize", 100)
            put("groupId", groupId)
        }.run {
            RxHttp.postJson("${HostConfig.host}$GET_GROUP_TOPIC_LIST")
                .addAll(this)
                .toParser(object : ResponseParser<PageList<GroupTopicInfo>>() {})
                .await()
        }

    /**
     * Sends page 1 and size 100 like the topic list, but parses the reply as a plain List rather
     * than a PageList.
     */
    suspend fun getGroupActList(groupId: String) =
        HashMap<String, Any>().apply {
            put("userId", UserManager.userId)
            put("groupId", groupId)
            put("pageIndex", 1)
            put("pageSize", 100)
        }.run {
            RxHttp.postJson("${HostConfig.host}$GET_GROUP_ACT_LIST")
                .addAll(this)
                .toParser(object : ResponseParser<List<GroupActMsgInfo>>() {})
                .await()
        }

    /**
     * The chat partner id is sent as sharePersonId. The fixed paging and List reply match
     * getGroupActList, which is why both parse into GroupActMsgInfo.
     */
    suspend fun getChatActList(chatPersonId: String) =
        HashMap<String, Any>().apply {
            put("userId", UserManager.userId)
            put("sharePersonId", chatPersonId)
            put("pageIndex", 1)
            put("pageSize", 100)
        }.run {
            RxHttp.postJson("${HostConfig.host}$GET_CHAT_ACT_LIST")
                .addAll(this)
                .toParser(object : ResponseParser<List<GroupActMsgInfo>>() {})
                .await()
        }

    /**
     * The acting user goes under publisherUserId and the text under bulletinContent. The reply is
     * parsed as the new GroupNoticeInfo.
     */
    suspend fun publishGroupNotice(groupId: String, content: String) =
        HashMap<String, Any>().apply {
            put("publisherUserId", UserManager.userId)
            put("groupId", groupId)
            put("bulletinContent", content)
        }.run {
            RxHttp.postJson("${HostConfig.host}$PUBLISH_GROUP_NOTICE")
                .addAll(this)
                .toParser(object : ResponseParser<GroupNoticeInfo>() {})
                .await()
        }

    /**
     * Removes the given user from the current user's friends. The reply body is parsed as Any.
     */
    suspend fun deleteFriend(deleteUserId: String) =
        HashMap<String, Any>().apply {
            put("userId", UserManager.userId)
            put("deleteUserId", deleteUserId)
        }.run {
            RxHttp.postJson("${HostConfig.host}$DELETE_FRIEND")
                .addAll(this)
                .toParser(object : ResponseParser<Any>() {})
                .await()
        }

    /**
     * Parsed into AuditUserInfo, the same type used by getAuditUserInfo, though the keys are
     * userId and friendUserId.
     */
    suspend fun getMayBeFriendInfo(friendUserId: String) =
        HashMap<String, Any>().apply {
            put("userId", UserManager.userId)
            put("friendUserId", friendUserId)
        }.run {
            RxHttp.postJson("${HostConfig.host}$GET_MAY_BE_FRIEND_INFO")
                .addAll(this)
                .toParser(object : ResponseParser<AuditUserInfo>() {})
                .await()
        }

    /**
     * The phone numbers are sent as a JSON array under phoneNumbers. The reply is a List of
     * ContactUserInfo.
     */
    suspend fun getContactUserInfoList(phoneList: List<String>) =
        HashMap<String, Any>().apply {
            put("userId", UserManager.userId)
            put("phoneNumbers", phoneList)
        }.run {
            RxHttp.postJson("${HostConfig.host}$GET_CONTACT_USER_INFO")
                .addAll(this)
                .toParser(object : ResponseParser<List<ContactUserInfo>>() {})
                .await()
        }

    /**
     * Here the current user is the reviewer under auditUserId, and the requester under
     * applyUserId.
     */
    suspend fun getAuditUserInfo(applyUserId: String) =
        HashMap<String, Any>().apply {
            put("auditUserId", UserManager.userId)
            put("applyUserId", applyUserId)
        }.run {
            RxHttp.postJson("${HostConfig.host}$GET_AUDIT_USER_INFO")
                .addAll(this)
                .toParser(object : ResponseParser<AuditUserInfo>() {})
                .await()
        }

    /**
     * agree is sent as a JSON boolean. Both accepting and rejecting use this one path with the
     * same keys.
     */
    suspend fun auditAddFriend(applyUserId: String, agree: Boolean) =
        HashMap<String, Any>().apply {
            put("auditUserId", UserManager.userId)
            put("applyUserId", applyUserId)
            put("agree", agree)
        }.run {
            RxHttp.postJson("${HostConfig.host}$AUDIT_ADD_FRIEND")
                .addAll(this)
                .toParser(object : ResponseParser<Any>() {})
                .await()
        }

    /**
     * The roles are reversed from auditAddFriend: the current user is the applicant under
     * applyUserId, and the target is auditUserId. All four string arguments are sent as given.
     */
    suspend fun applyAddFriend(
        applyContent: String,
        auditUserId: String,
        source: String,
        auditUserRemark: String
    ) =
        HashMap<String, Any>().apply {
            put("applyUserId", UserManager.userId)
            put("auditUserId", auditUserId)
            put("applyContent", applyContent)
            put("auditUserRemark", auditUserRemark)
            put("source", source)
        }.run {
            RxHttp.postJson("${HostConfig.host}$APPLY_ADD_FRIEND")
                .addAll(this)
                .toParser(object : ResponseParser<Any>() {})
                .await()
        }

}
