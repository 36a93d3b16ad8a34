/*
 * Displays a friend list as a sorted, letter-grouped RecyclerView with a side index bar, and opens
 * a one-to-one chat when a row is tapped. initUI sets up the list and registers with EventBus,
 * then initData creates the presenter and requests the friends. The presenter answers through
 * showFriendList, which turns each FriendInfo into a ContactBean, sorts and tags the beans, and
 * feeds them to the adapter and the header decoration. memberList keeps the raw FriendInfo objects
 * so each row can look up its nickname, avatar and chat id by userId.
 */
package com.obriza.jyk.ui.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.obriza.jyk.R
import com.obriza.jyk.contract.common.GetEaseUserListContract
import com.obriza.jyk.data.event.DeleteFriendEvent
import com.obriza.jyk.data.message.FriendInfo
import com.obriza.jyk.databinding.ActivityMyFriendListBinding
import com.obriza.jyk.manager.IMManager
import com.obriza.jyk.manager.UserManager
import com.obriza.jyk.model.CommonModel
import com.obriza.jyk.presenter.common.GetFriendListPresenter
import com.obriza.jyk.ui.im.SingleChatActivity
import com.obriza.jyk.ui.im.group.contact.ContactBean
import com.obriza.jyk.ui.im.group.contact.ContactUtil
import com.obriza.jyk.ui.im.group.contact.CustomItemDecoration
import com.obriza.jyk.ui.mine.authorization.RealNameAuthenticationActivity
import com.obriza.jyk.view.RVEmptyView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.commonlib.utils.ToastUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyFriendListActivity : BaseActivity(), GetEaseUserListContract.View {

    private lateinit var binding: ActivityMyFriendListBinding

    private lateinit var adapter: MyAdapter

    private lateinit var decoration: CustomItemDecoration

    private lateinit var friendListPresenter: GetFriendListPresenter

    /**
     * Empty until the first presenter response; replaced whole on every reload, including reloads
     * after a delete event.
     */
    private var memberList: List<FriendInfo> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyFriendListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        EventBus.getDefault().register(this)
        binding.tvBack.setOnClickListener { finish() }
        binding.rlRecycleView.layoutManager = LinearLayoutManager(this)
        decoration = CustomItemDecoration(this)
        binding.rlRecycleView.addItemDecoration(decoration)
        // Starts with no data; rows arrive only through setNewData in showFriendList or
        // setContact.
        adapter = MyAdapter(null)
        binding.rlRecycleView.itemAnimator = null
        binding.rlRecycleView.adapter = adapter
    }

    override fun initData() {
        friendListPresenter = GetFriendListPresenter(this, CommonModel)
        addPresenter(friendListPresenter)
        binding.addText.setOnClickListener { ContactActivity.startActivity(this) }
        friendListPresenter.getFriendList()
    }

    override fun showFriendList(list: List<FriendInfo>) {
        memberList = list
        // An empty result clears the adapter directly, so the decoration data and side-bar
        // listener from the previous load are left as they were.
        if(list.isNotEmpty()) setContact(list) else adapter.setNewData(ArrayList())
        // The empty view is attached only when the list is empty.
        if (adapter.data.isEmpty()){
            val empty = RVEmptyView(this)
            empty.setEmptyText("暂无好友")
            adapter.setEmptyView(empty)
        }
    }

    private fun setContact(list: List<FriendInfo>) {
        val nameList: MutableList<ContactBean> = ArrayList()
        for (item in list) {
            val bean = ContactBean()
            // The sort name prefers userName over userNickname, while rows show the nickname
            // first, so {userName="Zhang", userNickname="Amy"} is grouped under the sort key of
            // "Zhang" but displays "Amy".
            val name = item.userName ?: item.userNickname ?: ""
            val userId = item.userId ?: ""
            bean.name = name
            bean.userId = userId
            bean.isCheck = false
            nameList.add(bean)
        }
        //对数据集合按照sortKey（a,b,c---）排序
        ContactUtil.sortData(nameList)
        //获取分组标签
        val tags = ContactUtil.getTags(nameList)
        //设置字母分组悬浮标题
        decoration.setDatas(nameList, tags)
        // The decoration gets the same sorted list before the adapter, so group headers line up
        // with row positions.
        adapter.setNewData(nameList)
        //设置字母栏的回调监听
        binding.sideBar.setIndexChangeListener { indexChar ->
            if (!TextUtils.isEmpty(indexChar) && nameList.size > 0) {
                // Linear scan for the first bean with the tapped tag; for tags [A, A, B], tapping
                // B scrolls position 2 to the top. A letter with no match does nothing.
                for (i in nameList.indices) {
                    if (indexChar == nameList[i].indexTag) {
                        val mLayoutManager =
                                binding.rlRecycleView.layoutManager as LinearLayoutManager
                        mLayoutManager.scrollToPositionWithOffset(i, 0)
                        break
                    }
                }
            }
        }
    }

    /**
     * Binds one friend row; everything except the bean's userId comes from the outer memberList.
     */
    private inner class MyAdapter(data: MutableList<ContactBean>?) : BaseQuickAdapter<ContactBean, BaseViewHolder>(R.layout.adapter_my_friend_item, data) {

        override fun convert(helper: BaseViewHolder, item: ContactBean) {
            // First match by userId wins if ids repeat; with no match the row's views and click
            // listener are not touched.
            val info = memberList.firstOrNull { it.userId == item.userId }
            val nameText: TextView = helper.getView(R.id.nameText)
            val avatarImage: ImageView = helper.getView(R.id.avatarImage)
            info?.let {
                val userName = it.userNickname ?: it.userName ?: ""
                nameText.text = userName
                GlideHelper.loadAvatar(mContext, avatarImage, it.avatar)
                helper.itemView.setOnClickListener {
                    // Chat opens only when IM auto-login is on and the friend has a non-empty
                    // hxUserName; otherwise a toast is shown.
                    if (IMManager.isAutoLogin() && !TextUtils.isEmpty(info.hxUserName)){
                        SingleChatActivity.startActivity(mContext,info.hxUserName ?: "",userName, true)
                    }else{
                        ToastUtils.showShort("未登录IM")
                    }
                }
            }
        }
    }

    /**
     * Delivered on the main thread, so the reload request starts on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteFriendEvent(event: DeleteFriendEvent) {
        friendListPresenter.getFriendList()
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so events stop reaching a finished activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        fun startActivity(context: Context) {
            // Uncertified users get a confirm dialog instead; its confirm action opens
            // RealNameAuthenticationActivity and cancel does nothing.
            if (UserManager.isCertification){
                context.startActivity(Intent(context, MyFriendListActivity::class.java))
            }else{
                PopupHelper.showConfirmDialog(context, "提示", "您还未进行学生认证，请前往学生认证", "取消",
                    "前往", false, false, {
                        RealNameAuthenticationActivity.startActivity(context)
                    }, {}, false)
            }
        }
    }
}
