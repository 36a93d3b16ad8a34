/*
 * Shows a group's admins in a three-column grid and lets the user add or remove them. The group id
 * arrives as an intent extra. initData creates and registers three presenters, one each for the
 * list, adding and deleting, and any add or delete success re-fetches the list. Deleting happens
 * in a mode: items the user confirms are moved from the adapter into deleteList, and the title-bar
 * right button ends the mode and sends all collected user ids in one request. Adding opens a
 * contact picker, and onActivityResult sends the ids it returns.
 */
package com.obriza.jyk.ui.im.group

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.obriza.jyk.R
import com.obriza.jyk.contract.message.AddGroupAdminContract
import com.obriza.jyk.contract.message.DeleteGroupAdminContract
import com.obriza.jyk.contract.message.GetGroupAdminListContract
import com.obriza.jyk.data.message.GroupAdminInfo
import com.obriza.jyk.databinding.ActivityGroupAdminBinding
import com.obriza.jyk.model.MessageModel
import com.obriza.jyk.presenter.message.AddGroupAdminPresenter
import com.obriza.jyk.presenter.message.DeleteGroupAdminPresenter
import com.obriza.jyk.presenter.message.GetGroupAdminListPresenter
import com.obriza.jyk.ui.im.group.contact.GroupContactActivity
import com.obriza.jyk.utils.bind
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.commonlib.utils.ToastUtils

class GroupAdminActivity : BaseActivity(), GetGroupAdminListContract.View, AddGroupAdminContract.View,
    DeleteGroupAdminContract.View {
    private lateinit var binding: ActivityGroupAdminBinding
    /**
     * Stays empty until initUI reads the extra, and it also falls back to empty when the extra is
     * absent.
     */
    private var groupId = ""
    private lateinit var groupAdminListPresenter: GetGroupAdminListPresenter
    private lateinit var adapter: MyAdapter
    private lateinit var addAdminPresenter: AddGroupAdminPresenter
    private lateinit var deleteAdminPresenter: DeleteGroupAdminPresenter
    /**
     * Collects items removed while in delete mode. It is cleared only when delete mode is entered,
     * so its contents remain after the request is sent.
     */
    val deleteList = mutableListOf<GroupAdminInfo>()
    companion object {
        // The id travels under the "groupId" key, which initUI reads back.
        fun startActivity(context: Context, groupId: String) {
            context.startActivity(Intent(context, GroupAdminActivity::class.java).apply {
                putExtra("groupId", groupId)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGroupAdminBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        groupId = intent.getStringExtra("groupId") ?: ""
        binding.titleLayout.bind("", backBlock = {
            finish()
        })
        // The right button starts hidden and becomes visible only in delete mode, where it acts as
        // the finish action.
        binding.titleLayout.tvRight.text = "完成"
        binding.titleLayout.tvRight.visibility = View.GONE
        binding.memberRV.layoutManager = GridLayoutManager(this, 3)
        adapter = MyAdapter(null)
        binding.memberRV.adapter = adapter
    }

    override fun initData() {
        groupAdminListPresenter = GetGroupAdminListPresenter(this, MessageModel)
        addAdminPresenter = AddGroupAdminPresenter(this, MessageModel)
        deleteAdminPresenter = DeleteGroupAdminPresenter(this, MessageModel)
        addPresenter(deleteAdminPresenter)
        addPresenter(addAdminPresenter)
        addPresenter(groupAdminListPresenter)
        groupAdminListPresenter.getGroupAdminList(groupId)

        binding.addAdminImage.setOnClickListener {
            // With one admin already listed, the picker is allowed 3 - 1 = 2 more selections; at
            // three or more, nothing opens.
            if (adapter.data.size >= 3) {
                showError("最多添加三个管理员")
            } else {
                // request code 100 is handled in onActivityResult
                GroupContactActivity.startActivity(
                    this@GroupAdminActivity,
                    groupId,
                    3 - adapter.data.size,
                    100
                )
            }
        }

        binding.titleLayout.tvRight.setOnClickListener {
            binding.titleLayout.tvRight.visibility = View.GONE
            adapter.data.forEach {
                it.isDeleteMode = false
            }
            binding.deleteAdminImage.visibility = View.VISIBLE
            binding.addAdminImage.visibility = View.VISIBLE
            adapter.notifyDataSetChanged()
            // No request is made when nothing was removed. A null userId is sent as an empty
            // string.
            if (deleteList.isNotEmpty()) {
                deleteAdminPresenter.deleteGroupAdmin(groupId, deleteList.map { it.userId ?: "" })
            }
        }
        binding.deleteAdminImage.setOnClickListener {
            // Delete mode needs more than one entry; a lone entry gets the toast saying the super
            // admin cannot be deleted.
            if (adapter.data.size > 1) {
                deleteList.clear()
                adapter.data.forEach {
                    it.isDeleteMode = true
                }
                binding.titleLayout.tvRight.visibility = View.VISIBLE
                binding.deleteAdminImage.visibility = View.GONE
                binding.addAdminImage.visibility = View.GONE
                adapter.notifyDataSetChanged()

            } else {
                ToastUtils.showShort("超级管理员不可删除")
            }
        }
    }

    /**
     * Every fetched item is reset to normal mode so a refreshed list never shows delete badges;
     * setNewData then replaces the adapter's contents.
     */
    override fun showGroupAdminList(list: List<GroupAdminInfo>) {
        list.forEach {
            it.isDeleteMode = false
        }
        adapter.setNewData(list)
    }

    override fun showAddGroupAdminSuccess() {
        ToastUtils.showShort("添加成功")
        groupAdminListPresenter.getGroupAdminList(groupId)
    }

    override fun showDeleteGroupAdminSuccess() {
        ToastUtils.showShort("删除成功")
        groupAdminListPresenter.getGroupAdminList(groupId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a request-100 result that is OK and carries data is handled here; everything else
        // goes to super. A missing "data" extra gives an empty list, which is still passed to
        // addGroupAdmin.
        if (requestCode == 100 && data != null && resultCode == RESULT_OK) {
            val adminList = data.getStringArrayListExtra("data") ?: listOf()
            addAdminPresenter.addGroupAdmin(groupId, adminList)
            Log.e("lxx", adminList.toString())
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    inner class MyAdapter(data: MutableList<GroupAdminInfo>?) :
        BaseQuickAdapter<GroupAdminInfo, BaseViewHolder>(R.layout.adapter_group_admin_member_item, data) {
        override fun convert(helper: BaseViewHolder, item: GroupAdminInfo) {
            val avatarImage = helper.getView<ImageView>(R.id.avatarImage)
            val nameText = helper.getView<TextView>(R.id.nameText)
            GlideHelper.loadAvatar(mContext, avatarImage, item.avatar ?: "")
            nameText.text = item.userName
            val deleteImage = helper.getView<ImageView>(R.id.deleteImage)
            // The badge appears only in delete mode and only when isSuperAdmin equals false, so
            // super admins can never be queued for deletion.
            if (item.isDeleteMode && item.isSuperAdmin == false) {
                deleteImage.visibility = View.VISIBLE
            } else {
                deleteImage.visibility = View.GONE
            }
            deleteImage.setOnClickListener {
                // The position is read when the user confirms, not when the row is bound, because
                // earlier removals shift positions. The item is then moved into deleteList and
                // removed from the shared adapter with an item-removed notification.
                PopupHelper.showConfirmDialog(mContext, "提示", "确定要删除该管理员吗？", confirmListener = {
                    val adapterPosition = helper.adapterPosition
                    deleteList.add(adapter.data[adapterPosition])
                    adapter.data.removeAt(adapterPosition)
                    adapter.notifyItemRemoved(adapterPosition)
                })
            }
        }

    }
}
