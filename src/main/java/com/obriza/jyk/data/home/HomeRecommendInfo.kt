/*
 * Models one entry of the home recommendation list and works out which adapter view type it uses
 * from its kind and its media. Implementing MultiItemEntity lets a multi-type adapter call
 * getItemType for each item. The type codes live in the companion object, and any combination that
 * is not matched falls back to TYPE_TEXT.
 */
package com.obriza.jyk.data.home

import android.text.TextUtils
import com.obriza.jyk.data.PictureInfo
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 主页推荐列表数据
 */
data class HomeRecommendInfo(var dynamicActivityId:String?,//动态活动id
                             var userId:String?,//用户id
                             var caption:String?,//活动介绍
                             var video:String?,//视频地址
                             var fileFormat:Int?,//文件格式
                             var dynamicOrActivity:Int?,//1动态2活动
                             var detailedAddress:String?,//具体地址
                             var likeSum:Int?,//点赞总人数
                             var shareSum:Int?,//分享总人数
                             var collectSum:Int?,//收藏人数
                             var isLike:Boolean?,//是否点过赞
                             var isCollect:Boolean?,//是否收藏
                             var creationTime:String?,//创建时间
                             var commentCount:Int?,//评论人数
                             var userInfo: HomeRecommendUserInfo?,//用户信息
                             var activityDetailInfo: HomeRecommendActivityInfo?,//活动信息 当dynamicOrActivity is 2时返回
                             var pictureInfos: List<PictureInfo>?//图片集合 当fileFormat is 1时返回
):MultiItemEntity {

    /**
     * Only dynamicOrActivity, fileFormat, video and pictureInfos affect the result. For example,
     * dynamicOrActivity 1 and fileFormat 1 with three pictures gives TYPE_IMAGE (3).
     */
    override fun getItemType(): Int {
        var type = TYPE_TEXT
        // A null dynamicOrActivity, or any value other than 1 or 2, skips both branches and keeps
        // TYPE_TEXT.
        if (dynamicOrActivity != null && dynamicOrActivity == 1){
            when {
                fileFormat !=null && fileFormat == 0 -> {
                    // With the video format, a null or empty video string leaves the type as
                    // TYPE_TEXT.
                    if (!TextUtils.isEmpty(video)) type = TYPE_VIDEO
                }
                fileFormat !=null && fileFormat == 1 -> {
                    // A null or empty picture list also gives text.
                    type = when (pictureInfos?.size) {
                        null, 0 -> TYPE_TEXT
                        1 -> TYPE_ONE_IMAGE
                        // Four pictures get their own type, while two, three, or five and more
                        // pictures share TYPE_IMAGE.
                        4 -> TYPE_FOUR_IMAGE
                        else -> TYPE_IMAGE
                    }
                }
            }
        }else if(dynamicOrActivity != null && dynamicOrActivity ==2){
            // Activity entries ignore fileFormat and pictureInfos completely.
            type = TYPE_PERSONAL_ACTIVITY
        }

        return type
    }


    /**
     * These numbers are what getItemType returns, so an adapter must register its layouts under
     * the same values.
     */
    companion object {
        const val TYPE_TEXT = 1
        const val TYPE_ONE_IMAGE = 2
        const val TYPE_IMAGE = 3
        const val TYPE_FOUR_IMAGE = 4
        const val TYPE_VIDEO = 5
        const val TYPE_PERSONAL_ACTIVITY = 6
    }
}
