/*
 * Shows the members of one group in a five-column grid and lets the user narrow them by name
 * without asking the server again. initData reads the group id from the "groupId" extra and asks
 * the presenter for the member list, passing 200. showGroupMemberList keeps the full result in
 * allGroupMemberList. Typing, the keyboard search action and the clear icon all call doSearch,
 * which filters that cached list and hands the result to the adapter. doSearch uses the adapter
 * that initUI creates, so the adapter must exist before any text event or result arrives.
 */
package com.obriza.jyk.ui.im.group

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.obriza.jyk.R
import com.obriza.jyk.contract.message.GetGroupMemberListContract
import com.obriza.jyk.data.message.GroupMemberInfo
import com.obriza.jyk.databinding.ActivityGroundMemberListBinding
import com.obriza.jyk.model.MessageModel
import com.obriza.jyk.presenter.message.GetGroupMemberListPresenter
import com.obriza.jyk.ui.mine.PersonalPageActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.utils.DisplayUtil

class GroupMemberListActivity : BaseActivity(), GetGroupMemberListContract.View {

    private lateinit var binding: ActivityGroundMemberListBinding

    private lateinit var groupMemberListPresenter: GetGroupMemberListPresenter

    private lateinit var adapter: MyAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGroundMemberListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        binding.backImage.setOnClickListener { finish() }

        binding.memberRV.layoutManager = GridLayoutManager(this, 5)
        adapter = MyAdapter(null)
        binding.memberRV.adapter = adapter
    }

    override fun initData() {
        // A missing extra becomes an empty id, and the request is still sent with it.
        val groupId = intent.getStringExtra("groupId") ?: ""
        groupMemberListPresenter = GetGroupMemberListPresenter(this, MessageModel)
        addPresenter(groupMemberListPresenter)
        groupMemberListPresenter.getGroupMemberList(groupId, 200)

        binding.contentEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                val content = s.toString()
                // A query of only spaces counts as empty. It hides the clear icon with INVISIBLE,
                // which keeps the icon's layout space.
                if (content.trim().isNotEmpty()) {
                    binding.deleteImage.visibility = View.VISIBLE
                } else {
                    binding.deleteImage.visibility = View.INVISIBLE
                }
                // The list is filtered again on every edit, so results follow the text as it is
                // typed.
                doSearch()
            }
        })

        binding.contentEdit.setOnEditorActionListener { textView, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                doSearch()
                DisplayUtil.hideSoftInputFromWindow(this)
                // Returning true consumes the search action so it is not handled further.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        binding.deleteImage.setOnClickListener {
            // Setting empty text also fires the watcher above, which hides the clear icon.
            binding.contentEdit.setText("")
            doSearch()
        }
    }

    /**
     * Stays empty until the presenter delivers members, so any search before then shows an empty
     * grid.
     */
    private var allGroupMemberList: List<GroupMemberInfo> = listOf()
    private fun doSearch() {
        val content = binding.contentEdit.text.toString().trim()
        if (content.isEmpty()) {
            adapter.setNewData(allGroupMemberList)
            return
        }

        // The match is case-sensitive and on substrings: the query "an" keeps "Dan" but not
        // "Anna". A member with a null name is treated as an empty name, so it never matches a
        // non-empty query.
        val filterGroupMemberList = allGroupMemberList.filter {
            val userName = it.userName ?: ""
            userName.contains(content)
        }
        adapter.setNewData(filterGroupMemberList)
    }

    override fun showGroupMemberList(list: List<GroupMemberInfo>) {
        // The new list replaces the cache and is shown unfiltered, even if the search box already
        // holds text.
        allGroupMemberList = list
        adapter.setNewData(list)
    }


    /**
     * Binds each member cell to the adapter_group_detail_member_item layout.
     */
    private class MyAdapter(data: MutableList<GroupMemberInfo>?) :
        BaseQuickAdapter<GroupMemberInfo, BaseViewHolder>(
            R.layout.adapter_group_detail_member_item,
            data
        ) {
        override fun convert(helper: BaseViewHolder, item: GroupMemberInfo) {
            val avatarImage = helper.getView<ImageView>(R.id.avatarImage)
            val nameText = helper.getView<TextView>(R.id.nameText)

            GlideHelper.loadAvatar(mContext, avatarImage, item.avatar)
            nameText.text = (item.userName ?: "")

            helper.itemView.setOnClickListener {
                // Tapping a cell opens that member's personal page, and a null userId is passed as
                // an empty string.
                PersonalPageActivity.startActivity(mContext, item.userId ?: "")
            }
        }
    }


    companion object {

        /**
         * Callers open the member list through this method, which stores the group id under the
         * same "groupId" key that initData reads.
         */
        fun startActivity(context: Context, groupId: String) {
            context.startActivity(Intent(context, GroupMemberListActivity::class.java).apply {
                putExtra("groupId", groupId)
            })
        }
    }
}
