/*
 * Lets the user pick up to maxSelectCount members of a group and returns their user ids to the
 * calling screen. startActivity puts the group id and the limit into the intent, and initUI reads
 * them back and sets up the list. initData asks the presenter for the members. showGroupMemberList
 * then stores them in memberList and turns them into ContactBean rows for the adapter, the item
 * decoration and the side bar. Tapping a row toggles its check, and the title's right button calls
 * submit, which returns the chosen ids as RESULT_OK.
 */
package com.obriza.jyk.ui.im.group.contact

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.obriza.jyk.R
import com.obriza.jyk.contract.message.GetGroupMemberListContract
import com.obriza.jyk.data.message.GroupMemberInfo
import com.obriza.jyk.databinding.ActivityGroupContactBinding
import com.obriza.jyk.model.MessageModel
import com.obriza.jyk.presenter.message.GetGroupMemberListPresenter
import com.obriza.jyk.utils.bind
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.utils.ToastUtils

class GroupContactActivity : BaseActivity(), GetGroupMemberListContract.View {

    companion object {
        /**
         * The extra keys "groupId" and "maxSelectCount" must match the ones initUI reads, and the
         * caller gets the ids back in onActivityResult under the same requestCode.
         */
        fun startActivity(activity: Activity, groupId: String, maxSelectCount: Int, requestCode: Int) {
            val intent = Intent(activity, GroupContactActivity::class.java)
            intent.putExtra("groupId", groupId)
            intent.putExtra("maxSelectCount", maxSelectCount)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    private lateinit var binding: ActivityGroupContactBinding
    private lateinit var groupMemberListPresenter: GetGroupMemberListPresenter
    private var groupId = ""
    /**
     * Stays 1 when the caller leaves out the extra, so only one member can be picked.
     */
    private var maxSelectCount = 1
    private lateinit var adapter: MyAdapter
    /**
     * Holds the presenter's last list; submit and the adapter's convert look members up here by
     * userId.
     */
    private var memberList: List<GroupMemberInfo> = emptyList()
    private lateinit var decoration: CustomItemDecoration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGroupContactBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        groupId = intent.getStringExtra("groupId") ?: ""
        maxSelectCount = intent.getIntExtra("maxSelectCount", 1)

        // The right-hand title button is the only path to submit.
        binding.titleLayout.bind(title = "", rightText = "完成", backBlock = { finish() },
            rightBlock = {
                submit()
            })

        binding.rlRecycleView.layoutManager = LinearLayoutManager(this)
        decoration = CustomItemDecoration(this)
        binding.rlRecycleView.addItemDecoration(decoration)
        // Starts with no rows; setContact fills it with setNewData.
        adapter = MyAdapter(null)
        // With no item animator, notifyItemChanged redraws a toggled row in place without the
        // default change animation.
        binding.rlRecycleView.itemAnimator = null
        binding.rlRecycleView.adapter = adapter
    }

    /**
     * Uses adapter and binding from initUI, so it must run after initUI.
     */
    override fun initData() {
        val groupId = intent.getStringExtra("groupId").orEmpty()
        groupMemberListPresenter = GetGroupMemberListPresenter(this, MessageModel)
        addPresenter(groupMemberListPresenter)
        groupMemberListPresenter.getGroupMemberList(groupId, 200)

        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            // Unchecking is always allowed, and the counter on the title button is recounted from
            // the adapter rows.
            if (item.isCheck) {
                item.isCheck = !item.isCheck
                adapter.notifyItemChanged(position)
                val checkList = adapter.data.filter { it.isCheck }
                binding.titleLayout.tvRight.text = "完成（${checkList.size}）"

            } else {
                val checkList = adapter.data.filter { it.isCheck }
                // The count is taken before the toggle. With a limit of 3 and 3 rows checked,
                // tapping a fourth row only shows the toast, so the user has to uncheck a row
                // first.
                if (checkList.size >= maxSelectCount) {
                    ToastUtils.showLong("最多只能选${maxSelectCount}人")
                } else {
                    item.isCheck = !item.isCheck
                    adapter.notifyItemChanged(position)
                    val checkList = adapter.data.filter { it.isCheck }
                    binding.titleLayout.tvRight.text = "完成(${checkList.size})"
                }
            }
        }
    }

    private fun submit() {
        // The selection comes from the adapter rows, not from memberList.
        val dataList = adapter.data.filter { it.isCheck }
        if (dataList.isEmpty()) {
            showError("请选择人员")
        } else {
            val data = ArrayList<String>()
            dataList.forEach {
                // A checked id with no match in memberList is dropped, and a match whose userId is
                // null adds an empty string.
                val item = memberList.find { item -> item.userId == it.userId }
                item?.run {
                    data.add(this.userId ?: "")
                }
            }
            val intent = Intent()
            // The result extra "data" is an ArrayList<String> of user ids.
            intent.putStringArrayListExtra("data", data)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun setContact(groupContactList: List<GroupMemberInfo>) {
        val dataList = mutableListOf<ContactBean>()
        // Each member becomes an unchecked ContactBean, and a null userId becomes an empty id.
        for (i in groupContactList.indices) {
            val bean = groupContactList[i]
            val contactBean = ContactBean()
            contactBean.name = bean.userName ?: "null"
            contactBean.userId = bean.userId ?: ""
            contactBean.isCheck = false
            dataList.add(contactBean)
        }
        // dataList goes through ContactUtil.sortData before the decoration, the adapter and the
        // side bar listener get it, so all three share one order and the listener's index i
        // matches the adapter position.
        ContactUtil.sortData(dataList)
        val tags: String = ContactUtil.getTags(dataList)
        decoration.setDatas(dataList, tags)
        adapter.setNewData(dataList)
        // Jump to the first contact whose index letter matches the touched side bar entry
        binding.sideBar.setIndexChangeListener { tag ->
            if (!TextUtils.isEmpty(tag) && dataList.size > 0) {
                // A linear scan that stops at the first row with the tag; if no row matches, the
                // list does not scroll.
                for (i in dataList.indices) {
                    if (tag == dataList.get(i).indexTag) {
                        (binding.rlRecycleView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(i, 0)
                        return@setIndexChangeListener
                    }
                }
            }
        }
    }


    override fun showGroupMemberList(list: List<GroupMemberInfo>) {
        memberList = list
        // An empty list still replaces memberList but leaves the rows and the side bar as they
        // were.
        if (list.isNotEmpty()) {
            setContact(list)
        }
    }

    /**
     * An inner class, so convert can read the activity's memberList.
     */
    private inner class MyAdapter(list: MutableList<ContactBean>?) :
        BaseQuickAdapter<ContactBean, BaseViewHolder>(R.layout.adapter_group_contact_item, list) {
        override fun convert(helper: BaseViewHolder, item: ContactBean) {
            // Name and avatar come from the matching member in memberList, not from item.name; the
            // check image follows isCheck alone.
            val userItem = memberList.find { it.userId == item.userId }
            val nameText = helper.getView<TextView>(R.id.nameText)
            val checkImage = helper.getView<ImageView>(R.id.checkImage)
            val avatarImage = helper.getView<ImageView>(R.id.avatarImage)
            if (item.isCheck) {
                checkImage.setImageResource(R.mipmap.ic_contact_select)
            } else {
                checkImage.setImageResource(R.mipmap.ic_contact_unselect)
            }
            userItem?.run {
                nameText.text = this.userName ?: ""
                GlideHelper.loadAvatar(mContext, avatarImage, this.avatar)
            }
        }
    }

}
