/*
 * Forwards any item click in the nested comment list to the enclosing row's itemView, so the row's
 * own click handling runs.
 */
package com.obriza.jyk.ui.home

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

//评论区的点击事件
internal class CommentItemClickListener2(private val helper:BaseViewHolder) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
        helper.itemView.performClick()
    }
}
