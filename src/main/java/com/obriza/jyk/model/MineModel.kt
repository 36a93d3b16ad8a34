/*
 * Wraps each server call behind the user's "mine" screens as a suspend function: profile, follows
 * and fans, visitors, clubs, activities, favourites, points and sign-in, feedback, password,
 * invite code, app update and account removal. Every method follows one path: build a fresh
 * HashMap of request fields, usually with the signed-in id from UserManager.userId, post it as
 * JSON to HostConfig.host plus a path constant, parse the reply with toResponse into the declared
 * type, and suspend on await until it arrives. No method catches anything, so whatever the request
 * or parsing throws reaches the caller. Methods share no state beyond the constants, so they can
 * be called in any order.
 */
package com.obriza.jyk.model

import com.obriza.jyk.BuildConfig
import com.obriza.jyk.contract.mine.PointsSignInfo
import com.obriza.jyk.data.HostConfig
import com.obriza.jyk.data.home.HomeRecommendMsgInfo
import com.obriza.jyk.data.mine.AppUpdateInfo
import com.obriza.jyk.data.mine.AssociationInfo
import com.obriza.jyk.data.mine.EditUserInfo
import com.obriza.jyk.data.mine.MyActInfo
import com.obriza.jyk.data.mine.MyAssociationInfo
import com.obriza.jyk.data.mine.MyFansPersonInfo
import com.obriza.jyk.data.mine.MyFollowPersonInfo
import com.obriza.jyk.data.mine.MyVisitorInfo
import com.obriza.jyk.data.mine.PersonalProfileInfo
import com.obriza.jyk.data.mine.PointSignDetail
import com.obriza.jyk.data.mine.PointsInfo
import com.obriza.jyk.manager.UserManager
import com.obriza.jyk.utils.RSAUtil
import com.ixsazo.commonlib.mvp.BaseModel
import com.ixsazo.commonlib.network.toResponse
import rxhttp.wrapper.param.RxHttp

/**
 * As a Kotlin object this is a single shared instance; it keeps no mutable fields, and each
 * request's data lives only in its own local map.
 */
object MineModel : BaseModel() {
    /**
     * Dynamics and activities share this path; personalDynamic sends dynamicOrActivity = 1 and
     * personalActivity sends 2, so that field alone selects which list comes back.
     */
    private const val PERSONAL_DYNAMIC_URL = "dynamicOrActivity/getDynamicByIdAndStatus"
    private const val PERSONAL_COLLECT_URL = ""
    private const val PERSONAL_ACT_URL =  "dynamicOrActivity/getDynamicByIdAndStatus"
    private const val EDIT_PERSON_INFO = "userInfo/updateUserInfo"
    private const val GET_USER_INFO = "userInfo/getUserInfo"

    // 关注相关接口
    private const val GET_MY_FOLLOW_LIST = "concerned/getMyConcerned"
    /**
     * Unfollow and follow send the same two fields, userId and followedId, and differ only in
     * which of these paths they post to.
     */
    private const val CANCEL_FOLLOW_USER = "concerned/delConcernedById"
    private const val FOLLOW_USER = "concerned/addConcerned"

    // 粉丝
    private const val MY_FANS_LIST = "concerned/getConcernedMy"


    // 我的访客
    private const val MY_VISITOR_LIST = "caller/getCallerList"

    // 我创建的社团列表
    private const val MY_ASSOCIATION_LIST = "Club/selectClubById"

    // 我创建的全部社团
    private const val GET_MY_ASSOCIATION_LIST = "Club/getCreationClubAllByMy"

    // 我加入的社团列表
    private const val JOIN_ASSOCIATION_LIST = "Club/selectIdByClub"

    // 反馈建议
    private const val SUGGEST = "feedback/addFeedback"


    // 获取收藏列表
    private const val GET_COLLECT_LIST = "myActivity/getMyCollectPage"

    // 修改密码
    private const val MODIFY_PASSWORD = "userInfo/updatePassword"

    // 获取个人或者社团发布的活动列表
    private const val GET_PERSONAL_ACT_LIST = "myActivity/getMyActivityPersonOrClubPage"
    /**
     * Same path as GET_PERSONAL_ACT_LIST; getPersonActList sends personOrClub = 1 and
     * getAssociationAcList sends 2 to tell the two lists apart.
     */
    private const val GET_ASSOCIATION_ACT_LIST = "myActivity/getMyActivityPersonOrClubPage"

    // 社团认证
    private const val ASSOCIATION_AUTH_URL = "Club/addClub"

    // 积分签到
    private const val TO_SIGN_IN = "signinRecord/addSignIn"
    /**
     * Sign-in uses three paths: TO_SIGN_IN records today's sign-in, while this one and
     * GET_POINTS_SIGN_LIST only read state back.
     */
    private const val GET_POINT_SIGN_DETAIL = "signinRecord/getSigninObject"
    private const val GET_POINTS_SIGN_LIST = "signinRecord/getSignInList"

    // 积分
    private const val GET_POINTS_LIST = "integral/getIntegralInfo"

    // 提交邀请码
    private const val SUBMIT_INVITE_CODE = "userInfo/associatedRecommender"

    // 获取最新版本
    private const val GET_APP_UPDATE_INFO = "versionsInfo/getVersionsInfo"

    // 注销账户
    private const val DELETE_ACCOUNT = "userInfo/unsubscribe"

    /**
     * 请求"我创建的社团列表"
     */
    suspend fun getMyAssociationList(): List<MyAssociationInfo> {
        // Returns every club the current user created in one unpaged reply, unlike
        // getMyCreateAssociationList, which posts to a different path and adds pageIndex and
        // pageSize.
        val param = HashMap<String, Any>()
        param["userId"] = UserManager.userId
        // The full URL is the configured host followed by the relative path, so the constants
        // above hold paths only.
        return RxHttp.postJson(HostConfig.host + GET_MY_ASSOCIATION_LIST)
            .addAll(param)
            .toResponse<List<MyAssociationInfo>>()
            .await()
    }

    // 注销账户
    suspend fun deleteAccount(): Any {
        // Only the current userId is sent; the method returns whatever untyped body the server
        // replies with.
        val param = HashMap<String, Any>()
        param["userId"] = UserManager.userId
        return RxHttp.postJson(HostConfig.host + DELETE_ACCOUNT)
            .addAll(param)
            .toResponse<Any>()
            .await()
    }

    suspend fun getAppUpdateInfo(): AppUpdateInfo {
        val param = HashMap<String, Any>()
        param["userId"] = UserManager.userId
        // Sends the running build's VERSION_CODE together with platform code 1 in androidOrIos.
        param["versionCode"] = BuildConfig.VERSION_CODE
        param["androidOrIos"] = 1 // 安卓
        return RxHttp.postJson(HostConfig.host + GET_APP_UPDATE_INFO)
            .addAll(param)
            .toResponse<AppUpdateInfo>()
            .await()
    }

    /**
     * 请求提交邀请码
     */
    suspend fun submitInviteCode(inviteCode: String): Any {
        val param = HashMap<String, Any>()
        param["userId"] = UserManager.userId
        // The entered code goes out under the field name extensionCode, not inviteCode.
        param["extensionCode"] = inviteCode
        return RxHttp.postJson(HostConfig.host + SUBMIT_INVITE_CODE)
            .addAll(param)
            .toResponse<Any>()
            .await()
    }


    /**
     * 请求 积分列表
     */
    suspend fun getPointList(pageIndex: Int): List<PointsInfo> {
        val param = HashMap<String, Any>()
        param["userId"] = UserManager.userId
        param["pageIndex"] = pageIndex
        // Page size is fixed at 10 here and in every other paged call in this object, so pageIndex
        // N asks for the Nth batch of ten.
        param["pageSize"] = 10
        return RxHttp.postJson(HostConfig.host + GET_POINTS_LIST)
            .addAll(param)
            .toResponse<List<PointsInfo>>()
            .await()
    }

    /**
     * 请求签到
     */
    suspend fun toSignIn() {
        val param = HashMap<String, Any>()
        param["userId"] = UserManager.userId
        // The parsed Unit reply is discarded; the method returns normally once await completes
        // without throwing.
        RxHttp.postJson(HostConfig.host + TO_SIGN_IN)
            .addAll(param)
            .toResponse<Unit>()
            .await()
    }

    /**
     * 请求签到页面详情
     */
    suspend fun getPointSignDetail(): PointSignDetail {
        // Fetches the sign-in page state for the current user; it takes no arguments and so always
        // describes whoever UserManager.userId names at call time.
        val param = HashMap<String, Any>()
        param["userId"] = UserManager.userId
        return RxHttp.postJson(HostConfig.host + GET_POINT_SIGN_DETAIL)
            .addAll(param)
            .toResponse<PointSignDetail>()
            .await()
    }

    /**
     * 请求签到列表
     */
    suspend fun getPointsSignList(): List<PointsSignInfo> {
        val param = HashMap<String, Any>()
        param["userId"] = UserManager.userId
        return RxHttp.postJson(HostConfig.host + GET_POINTS_SIGN_LIST)
            .addAll(param)
            .toResponse<List<PointsSignInfo>>()
            .await()
    }

    /**
     * 请求个人动态
     */
    suspend fun personalDynamic(userId: String, pageNum: Int): List<HomeRecommendMsgInfo> {
        val param = HashMap<String, Any>()
        param["userId"] = userId
        // userId is the profile being viewed and selfUserId is the viewer, so viewing someone
        // else's dynamics passes their id as the argument while the viewer comes from UserManager.
        param["selfUserId"] = UserManager.userId
        param["dynamicOrActivity"] = 1
        param["pageIndex"] = pageNum
        param["pageSize"] = 10
        return RxHttp.postJson(HostConfig.host + PERSONAL_DYNAMIC_URL)
            .addAll(param)
            .toResponse<List<HomeRecommendMsgInfo>>()
            .await()
    }

    /**
     * 请求个人收藏
     */
    suspend fun personalCollect(userId: String, pageNum: Int): List<HomeRecommendMsgInfo> {
        // Unlike personalDynamic, this sends neither pageSize nor selfUserId.
        val param = HashMap<String, Any>()
        param["userId"] = userId
        param["pageIndex"] = pageNum
        return RxHttp.postJson(HostConfig.host + PERSONAL_COLLECT_URL)
            .addAll(param)
            .toResponse<List<HomeRecommendMsgInfo>>()
            .await()
    }

    /**
     * 请求个人活动
     */
    suspend fun personalActivity(userId: String, pageNum: Int): List<HomeRecommendMsgInfo> {
        val param = HashMap<String, Any>()
        param["userId"] = userId
        param["pageIndex"] = pageNum
        param["pageSize"] = 10
        param["selfUserId"] = UserManager.userId
        // Value 2 selects activities on the path shared with personalDynamic, which sends 1 for
        // dynamics.
        param["dynamicOrActivity"] = 2
        return RxHttp.postJson(HostConfig.host + PERSONAL_ACT_URL)
            .addAll(param)
            .toResponse<List<HomeRecommendMsgInfo>>()
            .await()
    }

    /**
     * 社团认证
     */
    suspend fun associationAuth(name: String, imageUrl: String) {
        val param = HashMap<String, Any>()
        param["clubName"] = name
        param["userId"] = UserManager.userId
        // Only the proof image's URL string is sent in proprieterProve, alongside the chosen club
        // name.
        param["proprieterProve"] = imageUrl
        RxHttp.postJson(HostConfig.host + ASSOCIATION_AUTH_URL)
            .addAll(param)
            .toResponse<Unit>()
            .await()
    }

    /**
     * 获取个人发布的活动列表
     */
    suspend fun getPersonActList(pageIndex: Int): List<MyActInfo> {
        val param = HashMap<String, Any>()
        param["userId"] = UserManager.userId
        param["pageSize"] = 10
        param["pageIndex"] = pageIndex
        // Value 1 asks for activities the user published personally; the club variant below sends
        // 2 on the same path.
        param["personOrClub"] = 1
        return RxHttp.postJson(HostConfig.host + GET_PERSONAL_ACT_LIST)
            .addAll(param)
            .toResponse<List<MyActInfo>>()
            .await()
    }

    /**
     * 获取社团发布的活动列表
     */
    suspend fun getAssociationAcList(pageIndex: Int): List<MyActInfo> {
        val param = HashMap<String, Any>()
        param["userId"] = UserManager.userId
        param["pageSize"] = 10
        param["pageIndex"] = pageIndex
        param["personOrClub"] = 2
        return RxHttp.postJson(HostConfig.host + GET_ASSOCIATION_ACT_LIST)
            .addAll(param)
            .toResponse<List<MyActInfo>>()
            .await()
    }

    /**
     * 请求修改密码
     */
    suspend fun modifyPwd(oldPwd: String, newPwd: String) {
        val param = HashMap<String, Any>()
        // This request names the account by the stored phone number rather than by userId.
        param["phone"] = UserManager.userPhone
        // Both old and new passwords pass through RSAUtil.encryptByPublicKey before entering the
        // map, so the plain strings are never put in the request body.
        param["oldPwd"] = RSAUtil.encryptByPublicKey(oldPwd)
        param["newPwd"] = RSAUtil.encryptByPublicKey(newPwd)
        RxHttp.postJson(HostConfig.host + MODIFY_PASSWORD)
            .addAll(param)
            .toResponse<Unit>()
            .await()
    }

    /**
     * 获取收藏列表
     */
    suspend fun getCollectList(userId: String, pageIndex: Int): List<HomeRecommendMsgInfo> {
        val param = HashMap<String, Any>()
        param["pageSize"] = 10 //每页个数
        param["pageIndex"] = pageIndex //页码
        // As with the personal lists, userId is whose favourites to show and selfUserId is the
        // viewer.
        param["userId"] = userId
        param["selfUserId"] = UserManager.userId
        return RxHttp.postJson(HostConfig.host + GET_COLLECT_LIST)
            .addAll(param)
            .toResponse<List<HomeRecommendMsgInfo>>()
            .await()
    }

    /**
     * 提交建议
     */
    suspend fun suggest(suggestType: String, content: String, imageList: List<String>) {
        val param = HashMap<String, Any>()
        param["userId"] = UserManager.userId
        param["feedbackType"] = suggestType
        param["feedbackDescribe"] = content
        // Image URLs are flattened into one comma-separated string, e.g. ["a.png", "b.png"]
        // becomes "a.png,b.png".
        param["images"] = imageList.joinToString(",")
        RxHttp.postJson(HostConfig.host + SUGGEST)
            .addAll(param)
            .toResponse<Unit>()
            .await()
    }

    /**
     * 请求获取我加入的社团列表
     */
    suspend fun getJoinAssociationList(pageIndex: Int): List<AssociationInfo> {
        // Lists clubs the current user joined, ten per page; getMyCreateAssociationList builds the
        // same body but posts to the created-clubs path.
        val param = HashMap<String, Any>()
        param["userId"] = UserManager.userId
        param["pageSize"] = 10
        param["pageIndex"] = pageIndex
        return RxHttp.postJson(HostConfig.host + JOIN_ASSOCIATION_LIST)
            .addAll(param)
            .toResponse<List<AssociationInfo>>()
            .await()
    }


    /**
     * 请求获取我创建的社团列表
     */
    suspend fun getMyCreateAssociationList(pageIndex: Int): List<AssociationInfo> {
        val param = HashMap<String, Any>()
        param["userId"] = UserManager.userId
        param["pageSize"] = 10
        param["pageIndex"] = pageIndex
        // Paged counterpart of getMyAssociationList, posting to a different path and parsing items
        // as AssociationInfo instead of MyAssociationInfo.
        return RxHttp.postJson(HostConfig.host + MY_ASSOCIATION_LIST)
            .addAll(param)
            .toResponse<List<AssociationInfo>>()
            .await()
    }


    /**
     * 请求获取我的访客列表
     */
    suspend fun getVisitorList(pageIndex: Int): List<MyVisitorInfo> {
        val param = HashMap<String, Any>()
        // The current user is sent as byVisitorId, since here they are the one being visited, not
        // the visitor.
        param["byVisitorId"] = UserManager.userId
        param["pageIndex"] = pageIndex
        param["pageSize"] = 10
        return RxHttp.postJson(HostConfig.host + MY_VISITOR_LIST)
            .addAll(param)
            .toResponse<List<MyVisitorInfo>>()
            .await()
    }

    /**
     * 请求获取我的粉丝列表
     */
    suspend fun getMyFansList(pageIndex: Int): List<MyFansPersonInfo> {
        // Lists users who follow the current user, ten per page; the reverse list comes from
        // getMyFollowList.
        val param = HashMap<String, Any>()
        param["userId"] = UserManager.userId
        param["pageIndex"] = pageIndex
        param["pageSize"] = 10
        return RxHttp.postJson(HostConfig.host + MY_FANS_LIST)
            .addAll(param)
            .toResponse<List<MyFansPersonInfo>>()
            .await()
    }


    /**
     * 取关用户
     */
    suspend fun cancelFollowUser(followedId: String) {
        val param = HashMap<String, Any>()
        param["userId"] = UserManager.userId
        // followedId is the user being unfollowed; the current user is always the follower.
        param["followedId"] = followedId
        RxHttp.postJson(HostConfig.host + CANCEL_FOLLOW_USER)
            .addAll(param)
            .toResponse<Unit>()
            .await()
    }

    /**
     * 关注用户
     */
    suspend fun followUser(followedId: String) {
        val param = HashMap<String, Any>()
        param["userId"] = UserManager.userId
        param["followedId"] = followedId
        // Same body as cancelFollowUser; only the path decides whether the follow is added or
        // removed.
        RxHttp.postJson(HostConfig.host + FOLLOW_USER)
            .addAll(param)
            .toResponse<Unit>()
            .await()
    }

    /**
     * 请求获取关注列表
     */
    suspend fun getMyFollowList(pageIndex: Int): List<MyFollowPersonInfo> {
        // Lists users the current user follows, ten per page; the reverse list comes from
        // getMyFansList.
        val param = HashMap<String, Any>()
        param["userId"] = UserManager.userId
        param["pageIndex"] = pageIndex
        param["pageSize"] = 10
        return RxHttp.postJson(HostConfig.host + GET_MY_FOLLOW_LIST)
            .addAll(param)
            .toResponse<List<MyFollowPersonInfo>>()
            .await()
    }

    /**
     * 获取用户信息
     */
    suspend fun getUserInfo(userId: String): PersonalProfileInfo {
        val param = HashMap<String, Any>()
        // The profile owner is sent as followedId and the viewer as userId, the same pairing the
        // follow calls use.
        param["followedId"] = userId
        param["userId"] = UserManager.userId
        return RxHttp.postJson(HostConfig.host + GET_USER_INFO)
            .addAll(param)
            .toResponse<PersonalProfileInfo>()
            .await()
    }

    /**
     * 编辑个人信息
     */
    suspend fun editPersonInfo(editUserInfo: EditUserInfo) {
        // Every editable field is sent on each call, so the server receives the whole profile
        // rather than only changed fields; because the map's values are typed Any, each
        // EditUserInfo property read here must be non-null.
        val param = HashMap<String, Any>()
        param["userId"] = UserManager.userId
        param["userHead"] = editUserInfo.avatar
        param["userName"] = editUserInfo.userName
        param["userNickname"] = editUserInfo.nickname
        param["schoolName"] = editUserInfo.school
        param["schoolKey"] = editUserInfo.schoolKey
        param["college"] = editUserInfo.college
        param["schoolMajor"] = editUserInfo.major
        param["yearTier"] = editUserInfo.grade
        param["studentNumber"] = editUserInfo.stuNo
        param["schoolClass"] = editUserInfo.stuClass
        param["subject"] = editUserInfo.subject
        param["highCenter"] = editUserInfo.highSchool
        param["hometown"] = editUserInfo.hometown
        param["interest"] = editUserInfo.hobby
        param["personalizedSignature"] = editUserInfo.signature
        param["backgroundImage"] = editUserInfo.backgroundImageUrl
        RxHttp.postJson(HostConfig.host + EDIT_PERSON_INFO)
            .addAll(param)
            .toResponse<Unit>()
            .await()
    }
}
