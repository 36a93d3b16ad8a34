/*
 * Wraps the backend endpoints as suspending calls, so each must run inside a coroutine. Each
 * method builds a parameter map and sends it to HostConfig.host joined with a relative path
 * constant. It then suspends until the reply is parsed by a ResponseParser typed to the expected
 * result. The object keeps no mutable state of its own. HostConfig.host, and the user id or
 * location from UserManager, are read fresh on every call, so a change there affects the next
 * request without any reset here.
 */
package com.obriza.jyk.model

import com.obriza.jyk.data.ActTypeInfo
import com.obriza.jyk.data.EducationTypeInfo
import com.obriza.jyk.data.HostConfig
import com.obriza.jyk.data.SchoolInfo
import com.obriza.jyk.data.SchoolMajorInfo
import com.obriza.jyk.data.SearchAssociationInfo
import com.obriza.jyk.data.SearchResultInfo
import com.obriza.jyk.data.SearchUserInfo
import com.obriza.jyk.data.UserInfo
import com.obriza.jyk.data.home.HomeRecommendMsgInfo
import com.obriza.jyk.data.message.FriendInfo
import com.obriza.jyk.data.mine.AssociationInfo
import com.obriza.jyk.data.mine.MineInfo
import com.obriza.jyk.manager.UserManager
import com.obriza.jyk.utils.RSAUtil
import com.ixsazo.commonlib.mvp.BaseModel
import com.ixsazo.commonlib.network.ResponseParser
import java.io.File
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

object CommonModel : BaseModel() {

    /**
     * Paths carry no leading slash and are appended straight to HostConfig.host, so the host value
     * must end with a slash for the URL to be well formed.
     */
    private const val LOGIN_URL="userInfo/loginByPwd"
    private const val CODE_LOGIN_URL="userInfo/loginBySmsCode"
    private const val FORGET_PWD_URL="userInfo/forgetThePassword"
    private const val REGISTER="userInfo/register"
    private const val AUTH_CODE_URL="getSmsCode"
    private const val MINE_PAGE_INFO="myCountByInfo/getMyCountByInfo"
    private const val GET_EASE_USER_INFO_LIST="friend/getMineFriends"
    private const val GET_ASSOCIATION_LIST="Club/selectClubById"
    private const val GET_EDUCATION_TYPE_LIST="data/getEducationType"
    private const val GET_MAJOR_LIST="data/getMajors"
    private const val GET_SCHOOL_LIST="data/getCollegeItems"
    private const val UPLOAD_FILE="Oss/uploading"
    private const val ACTIVITY_TYPE_LIST="activityType/getActivityTypeList"
    private const val SEARCH_URL="HomeListPage/searchAll"
    private const val SEARCH_PERSON_URL="HomeListPage/searchUser"
    private const val SEARCH_CLUB_URL="HomeListPage/searchClub"
    private const val SEARCH_DYNAMIC_URL="HomeListPage/searchDynamic"
    private const val SEARCH_ACTIVITY_URL="HomeListPage/searchActivity"

    /**
     * Password login: the phone goes as plain text, while the password is replaced by its RSAUtil
     * public-key ciphertext before it enters the JSON body. The parsed UserInfo is returned to the
     * caller.
     */
    suspend fun login(phone: String,pwd: String) :UserInfo{
        val params = mutableMapOf<String, Any>()
        params["phone"] = phone
        //字符串加密
        params["password"] = RSAUtil.encryptByPublicKey(pwd)
        // addAll copies the map entries into the JSON body, so the map keys are the exact field
        // names the server receives.
        return RxHttp.postJson("${HostConfig.host}$LOGIN_URL")
                .addAll(params)
                .toParser(object : ResponseParser<UserInfo>() {})
                .await()
    }

    /**
     * Resets the password using an SMS code obtained through getAuthCode. The password is
     * encrypted the same way as in login.
     */
    suspend fun forgetPwd(phone: String,pwd: String,code:String){
        val params = mutableMapOf<String, Any>()
        params["phone"] = phone
        //字符串加密
        params["password"] = RSAUtil.encryptByPublicKey(pwd)
        params["code"]=code
        // The body is parsed as Unit and nothing is returned, so the caller only learns that the
        // call completed without throwing.
        RxHttp.postJson("${HostConfig.host}$FORGET_PWD_URL")
            .addAll(params)
            .toParser(object : ResponseParser<Unit>() {})
            .await()
    }

    /**
     * Registration sends the same encrypted password as login plus the SMS code. The result is
     * typed as Any, so the caller gets whatever the parser yields without a concrete model.
     */
    suspend fun register(phone: String,pwd: String,code:String): Any {
        val params = mutableMapOf<String, Any>()
        params["phone"] = phone
        //字符串加密
        params["password"] = RSAUtil.encryptByPublicKey(pwd)
        params["code"]=code
        // When no location is stored, both province and city fall back to empty strings rather
        // than being omitted. getUserLocation is read separately for each field.
        params["registerProvince"]=UserManager.getUserLocation()?.province?:""
        params["registerCity"]=UserManager.getUserLocation()?.city?:""
        return RxHttp.postJson("${HostConfig.host}$REGISTER")
            .addAll(params)
            .toParser(object : ResponseParser<Any>() {})
            .await()
    }

    /**
     * SMS login sends the code unencrypted in place of a password and returns a UserInfo like
     * login does.
     */
    suspend fun loginByCode(phone: String, code:String): UserInfo {
        val params = mutableMapOf<String, Any>()
        params["phone"] = phone
        params["code"] = code
        return RxHttp.postJson("${HostConfig.host}$CODE_LOGIN_URL")
            .addAll(params)
            .toParser(object : ResponseParser<UserInfo>() {})
            .await()
    }

    /**
     * Asks the server to send an SMS code. This endpoint names the phone field "telephone", unlike
     * the "phone" key used by the login and register calls.
     */
    suspend fun getAuthCode(type: Int, phone: String) {
        val params = mutableMapOf<String, Any>()
        params["type"] = type
        params["telephone"] = phone
        RxHttp.postJson("${HostConfig.host}$AUTH_CODE_URL")
            .addAll(params)
            .toParser(object : ResponseParser<Unit>() {})
            .await()
    }

    suspend fun getMinePageData(): MineInfo {
        val params = mutableMapOf<String, Any>()
        // From here on, every request includes the current user id from UserManager, so these
        // calls depend on that id being set up beforehand.
        params["userId"] = UserManager.getUserId()
        return RxHttp.postJson("${HostConfig.host}$MINE_PAGE_INFO")
            .addAll(params)
            .toParser(object : ResponseParser<MineInfo>() {})
            .await()
    }

    suspend fun getActTypeList(): List<ActTypeInfo> {
        val params = mutableMapOf<String, Any>()
        params["userId"] = UserManager.getUserId()
        return RxHttp.postJson("${HostConfig.host}$ACTIVITY_TYPE_LIST")
            .addAll(params)
            .toParser(object : ResponseParser<List<ActTypeInfo>>() {})
            .await()
    }

    /**
     * Uploads a local file and returns the String the server sends back for it.
     */
    suspend fun uploadFile(type: Int, filePath: String): String {
        val params = mutableMapOf<String, Any>()
        params["type"] = type
        // Uses a form post instead of JSON, with the file in the "file" part and type as a plain
        // form field. The path is wrapped in a File without any existence check, so a bad path
        // surfaces only when the request runs.
        return RxHttp.postForm("${HostConfig.host}$UPLOAD_FILE")
            .addFile("file",File(filePath))
            .addAll(params)
            .toParser(object : ResponseParser<String>() {})
            .await()
    }

    suspend fun getEaseUserList(): List<FriendInfo> {
        val params = mutableMapOf<String, Any>()
        params["userId"] = UserManager.getUserId()
        return RxHttp.postJson("${HostConfig.host}$GET_EASE_USER_INFO_LIST")
            .addAll(params)
            .toParser(object : ResponseParser<List<FriendInfo>>() {})
            .await()
    }

    suspend fun getAssociationList(): List<AssociationInfo> {
        val params = mutableMapOf<String, Any>()
        params["userId"] = UserManager.getUserId()
        return RxHttp.postJson("${HostConfig.host}$GET_ASSOCIATION_LIST")
            .addAll(params)
            .toParser(object : ResponseParser<List<AssociationInfo>>() {})
            .await()
    }

    suspend fun getEducationTypeList(): List<EducationTypeInfo> {
        val params = mutableMapOf<String, Any>()
        params["userId"] = UserManager.getUserId()
        return RxHttp.postJson("${HostConfig.host}$GET_EDUCATION_TYPE_LIST")
            .addAll(params)
            .toParser(object : ResponseParser<List<EducationTypeInfo>>() {})
            .await()
    }

    suspend fun getSchoolList(keywords:String): List<SchoolInfo> {
        val params = mutableMapOf<String, Any>()
        params["userId"] = UserManager.getUserId()
        params["keywords"] = keywords
        return RxHttp.postJson("${HostConfig.host}$GET_SCHOOL_LIST")
            .addAll(params)
            .toParser(object : ResponseParser<List<SchoolInfo>>() {})
            .await()
    }

    /**
     * The school id is sent under the key "collegeId", matching the field name the school list
     * endpoint works with.
     */
    suspend fun getMajorList(schoolId:String): List<SchoolMajorInfo> {
        val params = mutableMapOf<String, Any>()
        params["userId"] = UserManager.getUserId()
        params["collegeId"] = schoolId
        return RxHttp.postJson("${HostConfig.host}$GET_MAJOR_LIST")
            .addAll(params)
            .toParser(object : ResponseParser<List<SchoolMajorInfo>>() {})
            .await()
    }

    /**
     * A combined search where searchType picks the category on the server side. It returns one
     * SearchResultInfo rather than a page of items.
     */
    suspend fun search(searchType:Int, searchContent:String): SearchResultInfo {
        val params = mutableMapOf<String, Any>()
        params["userId"] = UserManager.getUserId()
        params["searchType"] = searchType
        params["searchContent"] = searchContent
        return RxHttp.postJson("${HostConfig.host}$SEARCH_URL")
            .addAll(params)
            .toParser(object : ResponseParser<SearchResultInfo>() {})
            .await()
    }

    /**
     * Paged person search. Only pageIndex is sent, so the page size is left to the server.
     */
    suspend fun searchPerson(pageIndex:Int,searchContent:String): List<SearchUserInfo> {
        val params = mutableMapOf<String, Any>()
        params["userId"] = UserManager.getUserId()
        params["searchContent"] = searchContent
        params["pageIndex"] = pageIndex
        return RxHttp.postJson("${HostConfig.host}$SEARCH_PERSON_URL")
            .addAll(params)
            .toParser(object : ResponseParser<List<SearchUserInfo>>() {})
            .await()
    }

    suspend fun searchClub(pageIndex:Int,searchContent:String): List<SearchAssociationInfo> {
        val params = mutableMapOf<String, Any>()
        params["userId"] = UserManager.getUserId()
        params["pageIndex"] = pageIndex
        params["searchContent"] = searchContent
        return RxHttp.postJson("${HostConfig.host}$SEARCH_CLUB_URL")
            .addAll(params)
            .toParser(object : ResponseParser<List<SearchAssociationInfo>>() {})
            .await()
    }

    /**
     * Unlike person and club search, dynamic search fixes the page size at 10. A returned list
     * shorter than 10, for example 7 items for pageIndex 3, is the caller's sign that no further
     * page exists.
     */
    suspend fun searchDynamic(pageIndex:Int,searchContent:String): List<HomeRecommendMsgInfo> {
        val params = mutableMapOf<String, Any>()
        params["userId"] = UserManager.getUserId()
        params["searchContent"] = searchContent
        params["pageIndex"] = pageIndex
        params["pageSize"] = 10
        return RxHttp.postJson("${HostConfig.host}$SEARCH_DYNAMIC_URL")
            .addAll(params)
            .toParser(object : ResponseParser<List<HomeRecommendMsgInfo>>() {})
            .await()
    }

    /**
     * Activity search uses the same paging scheme and the same HomeRecommendMsgInfo item type as
     * dynamic search, so both results can be shown by the same list code.
     */
    suspend fun searchActivity(pageIndex:Int,searchContent:String): List<HomeRecommendMsgInfo> {
        val params = mutableMapOf<String, Any>()
        params["userId"] = UserManager.getUserId()
        params["searchContent"] = searchContent
        params["pageIndex"] = pageIndex
        params["pageSize"] = 10
        return RxHttp.postJson("${HostConfig.host}$SEARCH_ACTIVITY_URL")
            .addAll(params)
            .toParser(object : ResponseParser<List<HomeRecommendMsgInfo>>() {})
            .await()
    }
}
