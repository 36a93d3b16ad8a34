/*
 * A bottom popup lets the user pick at most one option from each of two fixed lists, shown as
 * three-column grids, and hands the picks to a callback. onCreate binds one adapter to each list;
 * a tap clears that list and then toggles the tapped item, so tapping a checked item leaves
 * nothing selected. Reset clears both lists, and confirm passes the checked branch title and grade
 * index to confirmBlock before dismissing. Selection state lives in the mutable FilterItem objects
 * held by the popup's two list fields.
 */
package com.obriza.jyk.ui.home.popup

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obriza.jyk.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView

class HomeFilterPopup(context: Context) : BottomPopupView(context) {
    private var branchList = listOf(
        FilterItem("理科", false, "1"),
        FilterItem("文科", false, "2"),
        FilterItem("艺术生", false, "3"),
        FilterItem("工科", false, "4")
    )

    private var gradeList = listOf(
        FilterItem("同级", false, "1"),
        FilterItem("同等以上", false, "2"),
        FilterItem("小两级", false, "3")
    )

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.closeImage).setOnClickListener { dismiss() }
        val branchRV = findViewById<RecyclerView>(R.id.branchRV)
        val gradeRV = findViewById<RecyclerView>(R.id.gradeRV)
        val branchAdapter = MyAdapter(null)
        branchAdapter.setNewData(branchList)
        branchRV.itemAnimator = null
        branchRV.layoutManager = GridLayoutManager(context, 3)
        branchRV.adapter = branchAdapter
        branchAdapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>?, _: View?, position: Int ->
            val item = branchAdapter.data[position]
            // The old state must be saved before the loop, because the loop also clears the tapped
            // item; without it, tapping an already checked item would check it again instead of
            // deselecting it.
            val isChecked = item.isChecked
            for (item1 in branchAdapter.data) {
                item1.isChecked = false
            }
            item.isChecked = !isChecked
            // A full refresh covers both rows that may change, the previous pick and the tapped
            // one.
            branchAdapter.notifyDataSetChanged()
        }
        val gradeAdapter = MyAdapter(null)
        gradeAdapter.setNewData(gradeList)
        gradeRV.itemAnimator = null
        gradeRV.layoutManager = GridLayoutManager(context, 3)
        gradeRV.adapter = gradeAdapter
        gradeAdapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>?, _: View?, position: Int ->
            val item = gradeAdapter.data[position]
            val isChecked = item.isChecked
            for (item1 in gradeAdapter.data) {
                item1.isChecked = false
            }
            item.isChecked = !isChecked
            gradeAdapter.notifyDataSetChanged()
        }
        findViewById<View>(R.id.resetText).setOnClickListener {
            for (item in branchAdapter.data) {
                item.isChecked = false
            }
            for (item in gradeAdapter.data) {
                item.isChecked = false
            }
            gradeAdapter.notifyDataSetChanged()
            branchAdapter.notifyDataSetChanged()
        }
        findViewById<View>(R.id.confirmText).setOnClickListener {
            // find takes the first checked item, and with nothing checked the value is an empty
            // string; the grade side sends its index rather than its title, so picking "同等以上"
            // passes "2".
            val subjectTitle = branchAdapter.data.find { it.isChecked }?.title ?: ""
            val grade = gradeAdapter.data.find { it.isChecked }?.index ?: ""
            confirmBlock(subjectTitle, grade)
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_popup_filter
    }

    private class MyAdapter(data: MutableList<FilterItem>?) :
        BaseQuickAdapter<FilterItem, BaseViewHolder>(R.layout.adapter_filter_item, data) {
        /**
         * Checked items get white text on the main-colour background, and unchecked ones black
         * text on grey, so every rebind restyles a recycled view fully.
         */
        override fun convert(helper: BaseViewHolder, item: FilterItem) {
            val view = helper.getView<TextView>(R.id.titleText)
            view.text = item.title
            if (item.isChecked) {
                view.setTextColor(Color.WHITE)
                view.setBackgroundResource(R.drawable.bg_main_color_button_round)
            } else {
                view.setTextColor(Color.BLACK)
                view.setBackgroundResource(R.drawable.shape_round_grey_color_f8f8f8)
            }
        }
    }

    data class FilterItem(
        var title: String,
        var isChecked: Boolean,
        var index: String
    )

    /**
     * The default ignores the values, so confirm only dismisses until a caller assigns this.
     */
    var confirmBlock: (String, String) -> Unit = { _, _ ->}
}
