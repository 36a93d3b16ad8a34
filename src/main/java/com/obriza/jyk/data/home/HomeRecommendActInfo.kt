/*
 * Holds activity type, an Int upperLimitNumber and start/end time strings.
 */
package com.obriza.jyk.data.home

data class HomeRecommendActInfo (
   var activityType:String?,
   var upperLimitNumber:Int?,
   var activityStartTime:String?,
   var activityEndTime:String?
)
