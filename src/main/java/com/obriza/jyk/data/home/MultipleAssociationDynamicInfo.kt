/*
 * Models one entry of a club activity feed for a multi-type list; the adapter uses its type number
 * as the view type.
 */
package com.obriza.jyk.data.home

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 社团动态列表 type 信息
 */
data class MultipleAssociationDynamicInfo(  // 社团动态列表单条目
    var type: Int,
    var imageList: List<String>?
) : MultiItemEntity {
    /**
     * Values meant for type. Nothing here checks that type holds one of them.
     */
    companion object {
        const val TYPE_TEXT = 1  // 纯文本
        const val TYPE_ONE_IMAGE = 2  // 一张图片
        const val TYPE_IMAGE = 3  // 多张图片
        const val TYPE_FOUR_IMAGE = 4  // 四张图片
        const val TYPE_VIDEO = 5  // 视频
    }

    override fun getItemType(): Int {
        return type
    }
}
