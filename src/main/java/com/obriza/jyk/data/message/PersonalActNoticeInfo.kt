/*
 * Mutable data holder for one personal activity notice: sender, activity name, site, picture,
 * start and end times, read flag and description.
 */
package com.obriza.jyk.data.message

data class PersonalActNoticeInfo(var id: String?,var fromUserId: String?,var fromUserNickName: String?,var activityName: String?,var activitySite: String?,
                                 var avatar: String?,var activityPictureUrl: String?,var toActivityId: String?,var activityStartTime: String?,
                                 var activityEndTime: String?,var isRead: Boolean?,var creationTime: String?,var description: String?)
