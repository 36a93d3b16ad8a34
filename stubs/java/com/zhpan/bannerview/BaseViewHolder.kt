/* Stand-in for BannerViewPager 3.x (com.zhpan.bannerview), which no registry here serves:
 * the holder of one page. */
package com.zhpan.bannerview

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

@Suppress("unused")
class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun setImageResource(viewId: Int, resId: Int) {
        itemView.findViewById<ImageView>(viewId).setImageResource(resId)
    }
}
