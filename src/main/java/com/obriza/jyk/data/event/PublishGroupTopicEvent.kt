package com.obriza.jyk.data.event

import com.obriza.jyk.data.message.GroupTopicInfo

/**
 * @Description: 发布群话题
 */
data class PublishGroupTopicEvent(
    var topicInfo: GroupTopicInfo
)
