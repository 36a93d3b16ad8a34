/*
 * Wraps the app's home, club, activity, comment and sharing backend calls as suspend functions.
 * Each method puts its arguments into a HashMap of JSON body fields, posts it with RxHttp.postJson
 * to HostConfig.host plus a relative path, and suspends in await until the response is parsed into
 * the declared result type. Every map carries UserManager.userId, which is read at call time, so
 * requests follow whichever user is current then. The object holds no mutable state, so methods
 * can be called in any order and from concurrent coroutines.
 */
package com.obriza.jyk.model

import com.obriza.jyk.contract.home.ActPersonOrAssoInfo
import com.obriza.jyk.data.HostConfig
import com.obriza.jyk.data.home.ActCommentInfo
import com.obriza.jyk.data.home.ActivityDetail
import com.obriza.jyk.data.home.ActivityMemberInfo
import com.obriza.jyk.data.home.AssociationDetail
import com.obriza.jyk.data.home.AssociationMemberInfo
import com.obriza.jyk.data.home.CommentReplyInfo
import com.obriza.jyk.data.home.HomeRecommendInfo
import com.obriza.jyk.data.home.HomeRecommendMsgInfo
import com.obriza.jyk.data.message.GroupActMsgInfo
import com.obriza.jyk.manager.UserManager
import com.ixsazo.commonlib.mvp.BaseModel
import com.ixsazo.commonlib.network.PageList
import com.ixsazo.commonlib.network.ResponseParser
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * Singleton with only path constants, so callers use HomeModel's methods directly and never create
 * it.
 */
object HomeModel: BaseModel() {
    /**
     * The old and new recommend paths differ in their request key for the year tier ("yearTier"
     * against "yearTierType") and in their result shape (a plain list against a PageList).
     */
    private const val HOME_RECOMMEND_URL = "HomeListPage/getRecommendListPage"
    private const val HOME_RECOMMEND_URL_NEW = "HomeListPage/getNewRecommendListPage"
    private const val HOME_ASSOCIATION_URL = "HomeListPage/getClubListPage"
    private const val HOME_FOLLOW_URL = "HomeListPage/getNewAttentionListPage"
    /**
     * LIKE_SHARE_COLLECT_URL and SHARE_ACT_URL are the same path; the server tells like, share and
     * collect apart by the operateType field, not by the URL.
     */
    private const val LIKE_SHARE_COLLECT_URL = "share/add"
    private const val SHARE_ACT_URL = "share/add"
    /**
     * Undo path for likeShareCollect; it takes the same operateType so one toggle can add or
     * remove the same kind of mark.
     */
    private const val CANCEL_LIKE_COLLECT = "share/remove"
    private const val PUBLISH_ACTIVITY_URL = "dynamicOrActivity/addActivity"
    private const val PUBLISH_DYNAMIC_URL = "dynamicOrActivity/addDynamic"
    private const val GET_ASSOCIATION_DETAIL = "Club/getClubInfo"
    private const val JOIN_ASSOCIATION = "ClubMembeAudit/addClubMembeAudit"
    private const val GET_ASSOCIATION_ACTIVITY_LIST = "clubActivity/getClubActivityIsFinish"
    private const val COMMENT_ACTIVITY_LIST = "activityComment/getStairComment"
    private const val COMMENT_ACTIVITY = "activityComment/addStairComment"
    private const val GET_ACTIVITY_PERSON_ASSOCIATION_INFO = "dynamicOrActivity/getClubOrUserInfoObject"
    private const val JOIN_TO_ACTIVITY = "ActivityMembe/addActivityMembe"
    private const val GET_ACTIVITY_DETAIL = "dynamicOrActivity/getActivityAndDetails"
    private const val ACTIVITY_MEMBER_LIST = "ActivityMembe/getActivityMembeListById"
    private const val ASSOCIATION_MEMBER_LIST = "ClubMembe/getClubMembeList"
    private const val EDIT_ASSOCIATION = "Club/updateClub"
    private const val REPLY_ACTIVITY_COMMENT = "activityComment/addSecondComment"
    private const val GET_REPLY_COMMENT_LIST = "activityComment/getSecondComment"
    private const val DELETE_MY_DYNAMIC = "dynamicOrActivity/deleteMineDynamic"
    private const val MARK_NOT_INTEREST = "dynamicOrActivity/submitNotInterest"
    private const val CAN_IMMEDIATELY_DELETE_ACTIVITY = "dynamicOrActivity/canImmediatelyDeleteActivity"
    private const val IMMEDIATE_DELETE_MY_ACTIVITY = "dynamicOrActivity/immediatelyDeleteActivity"
    private const val DELETE_MY_ACTIVITY_BY_REASON = "dynamicOrActivity/submitDeleteMineActivity"
    private const val SUBMIT_COMPLAINT = "complaint/submitComplaint"

    /**
     * Files a complaint against one dynamic or activity; reason and content are passed through
     * unchanged, and the parsed data is returned as an untyped value.
     */
    suspend fun submitComplaint(dynamicActivityId: String, reason: String, content: String) : Any? {
        val map = hashMapOf<String, Any?>(
            "dynamicActivityId" to dynamicActivityId,
            "reason" to reason,
            "content" to content,
            "userId" to UserManager.userId
        )
        // The map is sent as a JSON object body. The anonymous ResponseParser subclass keeps its
        // type argument in its generic superclass so the parser can see the full target type.
        // await suspends the coroutine until the response is parsed, and a failed request comes
        // back to the caller as an exception rather than a null.
        return RxHttp.postJson(HostConfig.host + SUBMIT_COMPLAINT)
            .addAll(map)
            .toParser(object : ResponseParser<Any>() {})
            .await()
    }

    /**
     * Deletes an activity with a stated reason. It is the path other than
     * immediateDeleteMyActivity, and nothing here makes a caller check
     * canImmediatelyDeleteActivity before choosing one of the two.
     */
    suspend fun deleteMyActivityByReason(dynamicActivityId: String, reason: String) : Any? {
        val map = hashMapOf<String, Any?>(
            "dynamicActivityId" to dynamicActivityId,
            "reason" to reason,
            "userId" to UserManager.userId
        )
        return RxHttp.postJson(HostConfig.host + DELETE_MY_ACTIVITY_BY_REASON)
            .addAll(map)
            .toParser(object : ResponseParser<Any>() {})
            .await()
    }

    /**
     * Deletes the activity at once and returns the server's Boolean as parsed, with no local check
     * of that value.
     */
    suspend fun immediateDeleteMyActivity(dynamicActivityId: String) : Boolean {
        val map = hashMapOf<String, Any?>(
            "dynamicActivityId" to dynamicActivityId,
            "userId" to UserManager.userId
        )
        return RxHttp.postJson(HostConfig.host + IMMEDIATE_DELETE_MY_ACTIVITY)
            .addAll(map)
            .toParser(object : ResponseParser<Boolean>() {})
            .await()
    }

    /**
     * Asks whether the current user's activity can be deleted right away; it only queries and
     * changes nothing itself.
     */
    suspend fun canImmediatelyDeleteActivity(dynamicActivityId: String) : Boolean {
        val map = hashMapOf<String, Any?>(
            "dynamicActivityId" to dynamicActivityId,
            "userId" to UserManager.userId
        )
        return RxHttp.postJson(HostConfig.host + CAN_IMMEDIATELY_DELETE_ACTIVITY)
            .addAll(map)
            .toParser(object : ResponseParser<Boolean>() {})
            .await()
    }

    /**
     * Removes one of the current user's dynamics by id; the server's reply is returned untyped.
     */
    suspend fun deleteMyDynamic(dynamicActivityId: String) : Any? {
        val map = hashMapOf<String, Any?>(
            "dynamicActivityId" to dynamicActivityId,
            "userId" to UserManager.userId
        )
        return RxHttp.postJson(HostConfig.host + DELETE_MY_DYNAMIC)
            .addAll(map)
            .toParser(object : ResponseParser<Any>() {})
            .await()
    }

    /**
     * Marks an item as not of interest for the current user; the item's id is the only other
     * field.
     */
    suspend fun markNotInterest(dynamicActivityId: String): Any? {
        val map = hashMapOf<String, Any?>(
            "dynamicActivityId" to dynamicActivityId,
            "userId" to UserManager.userId
        )
        return RxHttp.postJson(HostConfig.host + MARK_NOT_INTEREST)
            .addAll(map)
            .toParser(object : ResponseParser<Any>() {})
            .await()
    }

    /**
     * Lists a club's activities. isOver is sent as an Int under "isOver" with no local range
     * check, so its meaning is set by the server.
     */
    suspend fun getAssociationActivityList(clubId: String, isOver: Int): List<HomeRecommendMsgInfo> {
        val map = hashMapOf<String, Any?>(
            "clubId" to clubId,
            "isOver" to isOver,
            "userId" to UserManager.userId
        )
        return RxHttp.postJson(HostConfig.host + GET_ASSOCIATION_ACTIVITY_LIST)
            .addAll(map)
            .toParser(object : ResponseParser<List<HomeRecommendMsgInfo>>() {})
            .await()
    }

    /**
     * The field roles differ from every other method here: the current user goes under "membe" and
     * the club leader's id under "userId". The Unit result is dropped, so success is known only by
     * the call not throwing.
     */
    suspend fun joinAssociation(clubId: String, clubLeaderId: String) {
        val map = hashMapOf<String, Any?>(
            "clubId" to clubId,
            "membe" to UserManager.userId,
            "userId" to clubLeaderId
        )
        RxHttp.postJson(HostConfig.host + JOIN_ASSOCIATION)
            .addAll(map)
            .toParser(object : ResponseParser<Unit>() {})
            .await()
    }

    /**
     * Loads one club's details for the current user, who is sent with the club id.
     */
    suspend fun getAssociationDetail(clubId: String) : AssociationDetail {
        val map = hashMapOf<String, Any?>(
            "clubId" to clubId,
            "userId" to UserManager.userId
        )
        return RxHttp.postJson(HostConfig.host + GET_ASSOCIATION_DETAIL)
            .addAll(map)
            .toParser(object : ResponseParser<AssociationDetail>() {})
            .await()
    }

    /**
     * Fetches the replies under one comment; unlike getActCommentList it takes no page index, so
     * the whole reply list comes back in a single call.
     */
    suspend fun getReplyCommentList(commentId : String) : List<CommentReplyInfo> {
        val map = hashMapOf<String, Any?>(
            "commentId" to commentId,
            "userId" to UserManager.userId
        )
        return RxHttp.postJson(HostConfig.host + GET_REPLY_COMMENT_LIST)
            .addAll(map)
            .toParser(object : ResponseParser<List<CommentReplyInfo>>() {})
            .await()
    }

    /**
     * Posts a reply and returns the created CommentReplyInfo. commentId, superiorCommentId and
     * byCommentUserId go through as given, so the caller must supply the thread ids and the user
     * being answered.
     */
    suspend fun replyActivityComment(commentId: String, superiorCommentId: String, byCommentUserId:String, commentContent:String) : CommentReplyInfo {
        val map = hashMapOf<String, Any?>(
            "commentId" to commentId,
            "superiorCommentId" to superiorCommentId,
            "byCommentUserId" to byCommentUserId,
            "userId" to UserManager.userId,
            "commentContent" to commentContent
        )
        return RxHttp.postJson(HostConfig.host + REPLY_ACTIVITY_COMMENT)
            .addAll(map)
            .toParser(object : ResponseParser<CommentReplyInfo>() {})
            .await()
    }

    /**
     * Pages top-level comments by pageIndex alone. No page size is sent, so the server picks how
     * many come back on each page.
     */
    suspend fun getActCommentList(actId: String, pageIndex: Int): List<ActCommentInfo> {
        val map = hashMapOf<String, Any?>(
            "userId" to UserManager.userId,
            "dynamicActivityId" to actId,
            "pageIndex" to pageIndex
        )
        return RxHttp.postJson(HostConfig.host + COMMENT_ACTIVITY_LIST)
            .addAll(map)
            .toParser(object : ResponseParser<List<ActCommentInfo>>() {})
            .await()
    }

    /**
     * Adds a top-level comment on an activity and returns the created ActCommentInfo, so a caller
     * can show it without reloading the list.
     */
    suspend fun commentActivity(actId: String, content: String): ActCommentInfo {
        val map = hashMapOf<String, Any?>(
            "userId" to UserManager.userId,
            "dynamicActivityId" to actId,
            "commentContent" to content
        )
        return RxHttp.postJson(HostConfig.host + COMMENT_ACTIVITY)
            .addAll(map)
            .toParser(object : ResponseParser<ActCommentInfo>() {})
            .await()
    }

    /**
     * type is sent under the key "personOrClub" with no local check of its value.
     */
    suspend fun getActPersonAssociationInfo(type: Int, actId: String): ActPersonOrAssoInfo {
        val map = hashMapOf<String, Any?>(
            "userId" to UserManager.userId,
            "dynamicActivityId" to actId,
            "personOrClub" to type
        )
        return RxHttp.postJson(HostConfig.host + GET_ACTIVITY_PERSON_ASSOCIATION_INFO)
            .addAll(map)
            .toParser(object : ResponseParser<ActPersonOrAssoInfo>() {})
            .await()
    }

    /**
     * Joins the current user to an activity; as with joinAssociation, success is known only by the
     * call not throwing.
     */
    suspend fun joinToActivity(actId: String) {
        val map = hashMapOf<String, Any?>(
            "userId" to UserManager.userId,
            "dynamicActivityId" to actId
        )
       RxHttp.postJson(HostConfig.host + JOIN_TO_ACTIVITY)
            .addAll(map)
            .toParser(object : ResponseParser<Unit>() {})
            .await()
    }

    /**
     * Loads the full detail of one activity as seen by the current user.
     */
    suspend fun getActivityDetail(actId: String) : ActivityDetail {
        val map = hashMapOf<String, Any?>(
            "userId" to UserManager.userId,
            "dynamicActivityId" to actId
        )
        return RxHttp.postJson(HostConfig.host + GET_ACTIVITY_DETAIL)
            .addAll(map)
            .toParser(object : ResponseParser<ActivityDetail>() {})
            .await()
    }

    /**
     * Lists an activity's members; there is no paging, so one call returns the full list.
     */
    suspend fun getActivityMemberList(actId: String) : List<ActivityMemberInfo> {
        val map = hashMapOf<String, Any?>(
            "userId" to UserManager.userId,
            "dynamicActivityId" to actId
        )
        return RxHttp.postJson(HostConfig.host + ACTIVITY_MEMBER_LIST)
            .addAll(map)
            .toParser(object : ResponseParser<List<ActivityMemberInfo>>() {})
            .await()
    }

    /**
     * associationId is sent under "clubId", the same key the other club methods use.
     */
    suspend fun getAssociationMemberList(associationId: String) : List<AssociationMemberInfo> {
        val map = hashMapOf<String, Any?>(
            "userId" to UserManager.userId,
            "clubId" to associationId
        )
        return RxHttp.postJson(HostConfig.host + ASSOCIATION_MEMBER_LIST)
            .addAll(map)
            .toParser(object : ResponseParser<List<AssociationMemberInfo>>() {})
            .await()
    }

    /**
     * The parameter order does not match the keys: desc goes to "clubDescribe", condition to
     * "joinRequire" and logoUrl to "clubLogo", so positional callers must keep this order.
     */
    suspend fun editAssociation(desc : String, condition : String, logoUrl : String, clubId: String) : Any {
        val map = hashMapOf<String, Any?>(
            "userId" to UserManager.userId,
            "clubId" to clubId,
            "clubLogo" to logoUrl,
            "joinRequire" to condition,
            "clubDescribe" to desc
        )
        return RxHttp.postJson(HostConfig.host + EDIT_ASSOCIATION)
            .addAll(map)
            .toParser(object : ResponseParser<Any>() {})
            .await()
    }

    /**
     * Records a like, share or collect chosen by operateType; cancelLikeCollect sends the same
     * fields to undo it.
     */
    suspend fun likeShareCollect(dynamicActivityId: String, operateType: Int) {
        val map = hashMapOf<String, Any?>(
            "userId" to UserManager.userId,
            "operateType" to operateType,
            "dynamicActivityId" to dynamicActivityId
        )
        RxHttp.postJson(HostConfig.host + LIKE_SHARE_COLLECT_URL)
            .addAll(map)
            .toParser(object : ResponseParser<Unit>() {})
            .await()
    }

    /**
     * Shares to chosen people on the same path as likeShareCollect with operateType fixed at 2.
     * sharePersonIds stays a List in the map, so it is serialized as a JSON array, for example
     * ["u1","u2"], not as a comma-joined string.
     */
    suspend fun shareAct(dynamicActivityId: String, sharePersonIds: List<String>) {
        val map = hashMapOf<String, Any?>(
            "userId" to UserManager.userId,
            "operateType" to 2,
            "dynamicActivityId" to dynamicActivityId,
            "sharePersonIds" to sharePersonIds
        )
        RxHttp.postJson(HostConfig.host + SHARE_ACT_URL)
            .addAll(map)
            .toParser(object : ResponseParser<Unit>() {})
            .await()
    }

    /**
     * Takes the same field set as likeShareCollect; the server applies it as a removal because of
     * the path alone.
     */
    suspend fun cancelLikeCollect(dynamicActivityId: String, operateType: Int) {
        val map = hashMapOf<String, Any?>(
            "userId" to UserManager.userId,
            "operateType" to operateType,
            "dynamicActivityId" to dynamicActivityId
        )
        RxHttp.postJson(HostConfig.host + CANCEL_LIKE_COLLECT)
            .addAll(map)
            .toParser(object : ResponseParser<Unit>() {})
            .await()
    }

    /**
     * pageNum is sent under "pageIndex" and filterStr under "clubWay". The result is a plain list
     * with no paging metadata, so the caller must infer the last page from its size.
     */
    suspend fun getHomeAssociationList(pageSize: Int, pageNum: Int, filterStr: String): List<HomeRecommendMsgInfo> {
        val map = hashMapOf<String, Any?>(
            "pageSize" to pageSize,
            "pageIndex" to pageNum,
            "clubWay" to filterStr,
            "userId" to UserManager.userId
        )
        return RxHttp.postJson(HostConfig.host + HOME_ASSOCIATION_URL)
            .addAll(map)
            .toParser(object : ResponseParser<List<HomeRecommendMsgInfo>>() {})
            .await()
    }

    /**
     * Returns a PageList rather than a bare list, so the caller gets the page wrapper and not just
     * its items; the year tier key is "yearTierType".
     */
    suspend fun getHomeFollowList(pageSize: Int, pageNum: Int, yearTier: String, subject: String): PageList<HomeRecommendInfo> {
        val map = hashMapOf<String, Any?>(
            "pageSize" to pageSize,
            "pageIndex" to pageNum,
            "yearTierType" to yearTier,
            "subject" to subject,
            "userId" to UserManager.userId
        )
        return RxHttp.postJson(HostConfig.host + HOME_FOLLOW_URL)
            .addAll(map)
            .toParser(object : ResponseParser<PageList<HomeRecommendInfo>>() {})
            .await()
    }

    /**
     * Older recommend call: same inputs as getHomeRecommendListNew but sends "yearTier" and
     * returns a bare list of HomeRecommendMsgInfo.
     */
    suspend fun getHomeRecommendList(pageSize: Int, pageNum: Int, yearTier: String, subject: String): List<HomeRecommendMsgInfo> {
        val map = hashMapOf<String, Any?>(
            "pageSize" to pageSize,
            "pageIndex" to pageNum,
            "yearTier" to yearTier,
            "subject" to subject,
            "userId" to UserManager.userId
        )
        return RxHttp.postJson(HostConfig.host + HOME_RECOMMEND_URL)
            .addAll(map)
            .toParser(object : ResponseParser<List<HomeRecommendMsgInfo>>() {})
            .await()
    }

    /**
     * Same request shape as getHomeFollowList, only on the new recommend path, and it also returns
     * a PageList of HomeRecommendInfo.
     */
    suspend fun getHomeRecommendListNew(pageSize: Int, pageNum: Int, yearTier: String, subject: String): PageList<HomeRecommendInfo> {
        val map = hashMapOf<String, Any?>(
            "pageSize" to pageSize,
            "pageIndex" to pageNum,
            "yearTierType" to yearTier,
            "subject" to subject,
            "userId" to UserManager.userId
        )
        return RxHttp.postJson(HostConfig.host + HOME_RECOMMEND_URL_NEW)
            .addAll(map)
            .toParser(object : ResponseParser<PageList<HomeRecommendInfo>>() {})
            .await()
    }

    /**
     * latitude comes before longitude among the parameters, while the map lists "lng" first, so
     * callers must pass them by position with care. maxNum, the times and the coordinates are all
     * Strings and are sent without checks or conversion.
     */
    suspend fun publishActivity(clubId: String, personOrClub: Int, activityName: String, content: String,
                                imageList: List<String>, videoUrl: String, typeName: String, typeId: String,
                                startTime: String, endTime: String, actPlace: String, maxNum: String,
                                latitude: String, longitude: String, address: String, groupId: String): GroupActMsgInfo {
        // images is a comma-joined string, not an array: ["a.jpg","b.jpg"] becomes "a.jpg,b.jpg",
        // and an empty list becomes "". A URL that itself contains a comma would therefore split
        // apart on the server.
        val map = hashMapOf<String, Any?>(
            "clubId" to clubId,
            "personOrClub" to personOrClub,
            "activityName" to activityName,
            "caption" to content,
            "images" to if (imageList.isEmpty()) "" else imageList.joinToString(","),
            "video" to videoUrl,
            "activityType" to typeName,
            "activityTypeId" to typeId,
            "activityStartTime" to startTime,
            "activityEndTime" to endTime,
            "activitySite" to actPlace,
            "upperLimitNumber" to maxNum,
            "lng" to longitude,
            "lat" to latitude,
            "detailedAddress" to address,
            "userId" to UserManager.userId,
            "groupId" to groupId
        )
        // The GroupActMsgInfo returned is the server's parse of its reply for the new activity;
        // the groupId sent above ties the activity to a group.
        return RxHttp.postJson(HostConfig.host + PUBLISH_ACTIVITY_URL)
            .addAll(map)
            .toParser(object : ResponseParser<GroupActMsgInfo>() {})
            .await()
    }

    /**
     * Posts a plain dynamic with the same image-joining rule and location keys as publishActivity,
     * but with no club, type, time or group fields. The reply is returned untyped.
     */
    suspend fun publishDynamic(content: String, imageList: List<String>, videoUrl: String, latitude: String, longitude: String, address: String): Any {
        val map = hashMapOf<String, Any?>(
            "caption" to content,
            "video" to videoUrl,
            "lng" to longitude,
            "images" to if (imageList.isEmpty()) "" else imageList.joinToString(","),
            "lat" to latitude,
            "detailedAddress" to address,
            "userId" to UserManager.userId
        )
        return RxHttp.postJson(HostConfig.host + PUBLISH_DYNAMIC_URL)
            .addAll(map)
            .toParser(object : ResponseParser<Any>() {})
            .await()
    }
}
