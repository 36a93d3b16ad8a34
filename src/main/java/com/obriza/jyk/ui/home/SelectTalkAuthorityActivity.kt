/*
 * Shows a fixed list of four visibility scopes for a post, lets the user check one, and returns
 * that scope's label to the calling activity. startActivity opens it for a result. initUI sets up
 * the title bar and layout manager, and initData builds the adapter with the first scope checked.
 * The title bar's right action returns the checked label as RESULT_OK; back finishes without
 * setting a result.
 */
package com.obriza.jyk.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.obriza.jyk.R
import com.obriza.jyk.databinding.ActivitySelectTalkAuthorityBinding
import com.obriza.jyk.utils.bind
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.base.BaseActivity

class SelectTalkAuthorityActivity : BaseActivity() {

    companion object {
        /**
         * The caller gets the label in onActivityResult, matched by the requestCode passed here,
         * under EXTRA_KEY_RESULT.
         */
        fun startActivity(activity: Activity, requestCode: Int) {
            val intent = Intent(activity, SelectTalkAuthorityActivity::class.java)
            activity.startActivityForResult(intent, requestCode)
        }

        const val EXTRA_KEY_RESULT = "extra_key_result"
    }

    private lateinit var adapter: MyAdapter
    private lateinit var binding: ActivitySelectTalkAuthorityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectTalkAuthorityBinding
            .inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        // The right action reads adapter, so initData must have assigned it first; if nothing were
        // checked, firstOrNull gives null and the screen stays open.
        binding.titleLayout.bind(
            "谁可以看", "完成",
            backBlock = {
                finish()
            },
            rightBlock = {
                val intent = Intent()
                adapter
                    .data
                    .firstOrNull { it.checked }
                    ?.run {
                        intent.putExtra(EXTRA_KEY_RESULT, content)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
            })
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    override fun initData() {
        adapter = MyAdapter(
            mutableListOf(
                TalkScopeItem(true, "公开"),
                TalkScopeItem(false, "仅同校可见"),
                TalkScopeItem(false, "仅陌生人可见"),
                TalkScopeItem(false, "仅自己可见")
            )
        ).run {
            // run returns this, so one adapter is both attached to the list and stored in the
            // field.
            binding.recyclerView.adapter = this
            this
        }
        adapter.setOnItemClickListener { _, _, position ->
            val entity = adapter.data[position]
            // Tapping the checked row does nothing, so the selection can't be cleared; tapping
            // position 2 unchecks all rows, checks row 2 and redraws the list.
            if (!entity.checked) {
                adapter.data.forEach {
                    it.checked = false
                }
                entity.checked = true
                adapter.notifyDataSetChanged()
            }
        }
    }

    private class MyAdapter(
        data: MutableList<TalkScopeItem>
    ) : BaseQuickAdapter<TalkScopeItem, BaseViewHolder>(
        R.layout.adapter_select_talk_scope_item,
        data
    ) {
        /**
         * Both branches set the icon because recycled rows keep the previous item's drawable.
         */
        override fun convert(helper: BaseViewHolder, item: TalkScopeItem) {
            helper.getView<TextView>(R.id.titleText).apply {
                text = item.content
                if (item.checked) {
                    setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.ic_talk_scope_checked,
                        0, 0, 0
                    )
                } else {
                    setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.ic_talk_scope_unchecked,
                        0, 0, 0
                    )
                }
            }
        }
    }

    /**
     * The fields are var so the click handler changes them in place; content is both the shown
     * text and the returned result.
     */
    private data class TalkScopeItem(var checked: Boolean, var content: String)
}
