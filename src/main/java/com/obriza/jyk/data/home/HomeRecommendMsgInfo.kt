/*
 * Holds one home recommendation entry read from JSON by Gson, with several fields renamed from
 * their JSON keys, and tells a multi-type list adapter which layout to use. getItemType picks that
 * layout from dynamicOrActivity first, then fileFormat and video, then the number of images. It
 * falls back to the text layout whenever a value is missing or not recognised.
 */
package com.obriza.jyk.data.home

import android.text.TextUtils
import com.obriza.jyk.data.PersonInfo
import com.obriza.jyk.data.PictureInfo
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

data class HomeRecommendMsgInfo(
    @SerializedName("dynamicActivityId")
    var id: String?,

    var type: Int?,

    var userHead: String?,

    var caption: String?,

    var schoolMajor: String?,

    var creationTime: String?,

    var name: String?,

    @SerializedName("jykPicturesVO")
    var imageList: List<PictureInfo>?,

    var video: String?,

    var fileFormat: Int?,

    var dynamicOrActivity: Int?,

    @SerializedName("jykUserDetailsVo")
    var userInfo: PersonInfo?,

    var detailedAddress: String?,

    var likeSum: Int?,

    var shareSum: Int?,

    var collectSum: Int?,

    var isLike: Int?,

    var isShare: Int?,

    var isCollect: Int?,

    @SerializedName("activityYetJoin")
    var joinCount: Int?,

    var activityName: String?,
    var commentCount: Int?,

    @SerializedName("newDate")
    var serviceNowDate: String?,
    var isActivityOver: Boolean?,

    var isJoinActivity: Boolean?,

    @SerializedName("jykActivityDetails")
    var activityInfo: HomeRecommendActInfo?,

    var clubId: String?,
    var jykClubVo: ClubInfo?
) : MultiItemEntity {
    /**
     * Layout codes returned by getItemType, one for each kind of list item.
     */
    companion object {
        const val TYPE_TEXT = 1
        const val TYPE_ONE_IMAGE = 2
        const val TYPE_IMAGE = 3
        const val TYPE_FOUR_IMAGE = 4
        const val TYPE_VIDEO = 5
        const val TYPE_ACTIVITY = 6
    }

    /**
     * A null dynamicOrActivity or fileFormat never equals a constant, so such items get TYPE_TEXT.
     * For example, dynamicOrActivity 1, fileFormat 1 and three images give TYPE_IMAGE.
     */
    override fun getItemType(): Int {
        return if (dynamicOrActivity == 1) { //动态
            // The video layout needs both fileFormat 0 and a non-empty video string. fileFormat 0
            // with an empty or null video falls through to TYPE_TEXT.
            if (fileFormat == 0 && !TextUtils.isEmpty(video)) { //视频
                TYPE_VIDEO
            } else if (fileFormat == 1) { //图文
                if (imageList?.isNotEmpty() == true) {
                    // Only sizes 1 and 4 have their own layouts. 2, 3, or 5 and more images use
                    // TYPE_IMAGE.
                    if (imageList?.size == 1) {
                        TYPE_ONE_IMAGE
                    } else if (imageList?.size == 4) {
                        TYPE_FOUR_IMAGE
                    } else {
                        TYPE_IMAGE
                    }
                } else {
                    TYPE_TEXT
                }
            } else {
                TYPE_TEXT
            }
        } else if (dynamicOrActivity == 2) { //活动
            TYPE_ACTIVITY
        } else {
            TYPE_TEXT
        }
    }
}
