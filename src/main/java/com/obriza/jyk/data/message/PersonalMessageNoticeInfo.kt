/*
 * Mutable data holder for one personal message notice, with sender, title, busId, read flag,
 * privateNoticeType code and status.
 */
package com.obriza.jyk.data.message

data class PersonalMessageNoticeInfo(var id: String?,var fromUserId: String?,var fromUserNickName: String?,var avatar: String?,
                                     var title: String?,var busId: String?,var description: String?,var isRead: Boolean?,
                                     var creationTime: String?,var privateNoticeType: Int?,var status: Int?)
