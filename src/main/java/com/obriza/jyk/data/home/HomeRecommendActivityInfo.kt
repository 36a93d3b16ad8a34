/*
 * Holds the activity details shown for one home recommendation item. Every field is nullable.
 * HomeRecommendInfo carries an instance of this class in activityDetailInfo.
 */
package com.obriza.jyk.data.home

/**
 * The start time, end time and server date are plain strings that are not parsed here, and the
 * over and joined flags are stored as given.
 */
data class HomeRecommendActivityInfo(var activityName:String?,//活动名字
                                     var activityType:String?,//活动类型
                                     var activitySite:String?,//活动地址
                                     var upperLimitNumber:Int?,//人数上限
                                     var activityStartTime:String?,//宣传时间
                                     var activityEndTime:String?,//截止时间
                                     var isActivityOver:Boolean?,//活动是否过期
                                     var isJoinActivity:Boolean?,//是否参加活动
                                     var activityYetJoin:Int?,//已报名数
                                     var serviceNowDate:String?//服务器当前时间
)
