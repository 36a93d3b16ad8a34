/*
 * Holds the Gson-parsed details of one activity, including its timing, place, sign-up counts,
 * whether the user joined or collected it, and a server-sent date.
 */
package com.obriza.jyk.data.home

import com.google.gson.annotations.SerializedName

/**
 * Two fields read other JSON keys: activityImage reads images and serviceDate reads newDate; every
 * field is nullable, so callers must handle keys the response leaves out.
 */
data class ActivityDetail(
    var dynamicActivityId: String?,
    var personOrClub: Int?,
    var activityName: String?,
    var activityType: String?,
    var detailedAddress: String?,
    var upperLimitNumber: Int?,
    var activityStartTime: String?,
    var activitySite: String?,
    var activityEndTime: String?,
    var caption: String?,
    var activityYetJoin: Int?,
    @SerializedName("images")
    var activityImage: String?,
    var isActivityOver: Boolean?,
    var isJoinActivity: Boolean?,
    var commentCount: Int?,
    var isCollect: Int?,
    var shareSum: Int?,
    var collectSum: Int?,
    @SerializedName("newDate")
    var serviceDate: String?
)
