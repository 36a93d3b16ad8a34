/*
 * A search result row whose type field is returned unchanged as its list view type.
 */
package com.obriza.jyk.data.home

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 搜索列表条目 type 信息
 */
data class SearchInfo(     // 搜索条目
    var type: Int
) : MultiItemEntity {
    /**
     * Values meant for type. Any other number passes through getItemType unchecked.
     */
    companion object {
        const val TYPE_PERSON = 1 // 用户
        const val TYPE_ASSOCIATION = 2 // 社团/组织
    }

    override fun getItemType(): Int {
        return type
    }
}
