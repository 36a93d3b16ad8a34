/*
 * Shows the selected media as grid cells backed by data, plus one trailing add cell while data
 * holds fewer than selectMax items. The add cell is simply the position equal to data.size, so one
 * view type serves both looks. onBindViewHolder switches the shared layout between them and resets
 * the click listeners on every bind, because holders are reused. setList replaces data with a
 * copy, while deletes change data in place.
 */
package com.obriza.jyk.ui.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.entity.LocalMedia
import com.obriza.jyk.databinding.AdapterGridImageItemBinding
import com.obriza.jyk.utils.showImage

/**
 * 已选图片的九宫格：未选满 selectMax 时末尾多一个“添加”格，点它回调 onAddPicClick；
 * 每张图右上角的删除按钮把它移出列表
 */
class GridImageAdapter(
    context: Context,
    private val onAddPicClickListener: OnAddPicClickListener
) : RecyclerView.Adapter<GridImageAdapter.ViewHolder>() {

    interface OnAddPicClickListener {
        fun onAddPicClick()
    }

    class ViewHolder(val binding: AdapterGridImageItemBinding) : RecyclerView.ViewHolder(binding.root)

    private val inflater = LayoutInflater.from(context)

    var data: MutableList<LocalMedia> = ArrayList()
        private set

    /**
     * This value is read on each getItemCount call; setting it does not redraw the grid by itself.
     */
    var selectMax = 9

    /** 以 list 的副本替换当前图片 */
    fun setList(list: List<LocalMedia>) {
        data = ArrayList(list)
        notifyDataSetChanged()
    }

    private fun isAddItem(position: Int) = position == data.size

    /**
     * With selectMax 9, three items give four cells with the add cell last. Nine items give nine
     * cells, and isAddItem is never true.
     */
    override fun getItemCount(): Int = if (data.size < selectMax) data.size + 1 else data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(AdapterGridImageItemBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        if (isAddItem(position)) {
            binding.fiv.setImageResource(android.R.drawable.ic_input_add)
            binding.fiv.setOnClickListener { onAddPicClickListener.onAddPicClick() }
            binding.ivDel.visibility = View.INVISIBLE
        } else {
            data[position].showImage(binding.fiv)
            // The listener is cleared because a recycled holder may previously have been the add
            // cell.
            binding.fiv.setOnClickListener(null)
            binding.ivDel.visibility = View.VISIBLE
            binding.ivDel.setOnClickListener {
                // The position is read at tap time, as earlier removals shift the rows.
                val index = holder.adapterPosition
                // This skips taps when the holder is no longer bound to a row or its position is
                // past the end of data.
                if (index != RecyclerView.NO_POSITION && index < data.size) {
                    data.removeAt(index)
                    // A full grid gets its add cell back, so the whole list is redrawn.
                    notifyDataSetChanged()
                }
            }
        }
    }
}
