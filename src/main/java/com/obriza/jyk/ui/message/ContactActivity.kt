/*
 * Shows which of the device's phone contacts are registered users. Once the contact permission is
 * granted, numbers are read off the main thread, filtered and stripped of "+86", then passed to
 * the presenter, which calls back into showContactUserList to fill the list. Each row shows the
 * avatar, name, major, counts, gender icon and follow state; taps open a profile or a
 * friend-request screen. The adapter is lateinit and set in initUI, so initUI must have run before
 * readContact reaches it.
 */
package com.obriza.jyk.ui.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obriza.jyk.R
import com.obriza.jyk.contract.message.ContactUserInfo
import com.obriza.jyk.contract.message.GetContactUserInfoContract
import com.obriza.jyk.databinding.ActivityContactBinding
import com.obriza.jyk.manager.UserManager
import com.obriza.jyk.model.MessageModel
import com.obriza.jyk.presenter.message.GetContactUserInfoPresenter
import com.obriza.jyk.ui.mine.PersonalPageActivity
import com.obriza.jyk.utils.ContactUtils
import com.obriza.jyk.utils.PermissionHelper
import com.obriza.jyk.utils.bind
import com.obriza.jyk.view.RVEmptyView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.glide.GlideHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContactActivity : BaseActivity(), GetContactUserInfoContract.View {

    private lateinit var binding: ActivityContactBinding
    /**
     * MainScope runs on the main dispatcher, so code in readContact that follows getContacts can
     * touch views directly; the scope is cancelled in onDestroy.
     */
    private val scope = MainScope()
    private lateinit var adapter: MyAdapter
    /**
     * Keeps the last filtered number list; it stays empty until readContact finishes.
     */
    private var phoneList = emptyList<String>()
    private lateinit var listPresenter: GetContactUserInfoPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        binding.titleLayout.bind("通讯录", backBlock = { finish() })
        adapter = MyAdapter(null)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
        // The presenter is built before the permission request, so it already exists when
        // readContact calls it.
        listPresenter = GetContactUserInfoPresenter(this, MessageModel).also { addPresenter(it) }
        PermissionHelper.contactPermission(this) {
            if (it) {
                //读通讯录
                readContact()
            } else {
                // Without the permission there is nothing to show, so the screen closes.
                finish()
            }
        }
    }

    /**
     * 读取通讯录
     */
    private fun readContact() {
        scope.launch {
            phoneList = getContacts()
            Log.e("lxx", "读取到的通讯录号码：$phoneList")
            // When no number passes the filter, the presenter is never called and only the empty
            // view appears.
            if (phoneList.isEmpty()) {
                adapter.setEmptyView(RVEmptyView(this@ContactActivity).apply { setEmptyText("暂无数据") })
            } else {
                listPresenter.getContactUserInfo(phoneList)
            }
        }
    }

    private suspend fun getContacts(): List<String> {
        return withContext(Dispatchers.IO) {
            // The contact query runs on the IO dispatcher, and the filtered list is returned to
            // the main-thread coroutine.
            val phoneList = ContactUtils.getAllContacts(this@ContactActivity)
            val list = mutableListOf<String>()
            phoneList.forEach {
                // Numbers shorter than 11 characters are dropped; "+8613800000000" passes and
                // becomes "13800000000", while "10086" is skipped. replaceFirst removes the first
                // "+86" wherever it occurs, not only at the start.
                if (!TextUtils.isEmpty(it.phone) && it.phone.length >= 11) {
                    list.add(it.phone.replaceFirst("+86", ""))
                }
            }
            list
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops a pending contact read so it cannot reach the adapter after the
        // activity is gone.
        scope.cancel()
    }

    override fun showContactUserList(list: List<ContactUserInfo>) {
        adapter.setNewData(list)
        // The empty view is set with the data, so it shows if the presenter returns an empty list.
        adapter.setEmptyView(RVEmptyView(this).apply { setEmptyText("暂无数据") })
    }

    private class MyAdapter(data: MutableList<ContactUserInfo>?) :
        BaseQuickAdapter<ContactUserInfo, BaseViewHolder>(R.layout.adapter_contact_item, data) {
        override fun convert(helper: BaseViewHolder, item: ContactUserInfo) {
            val avatarImage = helper.getView<ImageView>(R.id.avatarImage)
            // A null userId is passed on as an empty string.
            avatarImage.setOnClickListener { PersonalPageActivity.startActivity(mContext, item.userId ?: "") }
            val nameText = helper.getView<TextView>(R.id.nameText)
            val genderImage = helper.getView<ImageView>(R.id.genderImage)
            val majorText = helper.getView<TextView>(R.id.majorText)
            val hasFollowText = helper.getView<TextView>(R.id.hasFollowText)
            val notFollowText = helper.getView<TextView>(R.id.notFollowText)
            val infoText = helper.getView<TextView>(R.id.infoText)
            GlideHelper.loadImage(mContext, avatarImage, item.avatar)
            nameText.text = item.userNickname ?: ""
            // A missing major or year becomes empty text, leaving just the separating space.
            majorText.text = "${item.schoolMajor ?: ""} ${item.yearTier ?: ""}"
            infoText.text = "关注${item.focusCount}  粉丝${item.fansCount}  顶${item.likeItCount}"
            // 1 shows the male icon and 2 the female; any other value hides it with INVISIBLE, so
            // the row keeps its layout space.
            when (item.userSex) {
                1 -> {
                    genderImage.visibility = View.VISIBLE
                    genderImage.setImageResource(R.mipmap.ic_gender_man_small)
                }
                2 -> {
                    genderImage.visibility = View.VISIBLE
                    genderImage.setImageResource(R.mipmap.ic_gender_woman_small)
                }
                else -> genderImage.visibility = View.INVISIBLE
            }
            if (item.isMineFriend == true) {
                hasFollowText.visibility = View.VISIBLE
                notFollowText.visibility = View.GONE
            } else {
                hasFollowText.visibility = View.GONE
                notFollowText.visibility = View.VISIBLE
            }
            // For the current user's own entry, both follow labels are hidden, overriding the
            // branch above.
            if (item.userId == UserManager.userId) {
                notFollowText.visibility = View.GONE
                hasFollowText.visibility = View.GONE
            }
            // The listener is set on every bind, replacing the one left by the previously bound
            // item.
            notFollowText.setOnClickListener {
                ApplyAddFriendFromContactActivity.startActivity(mContext, item.userId ?: "")
            }
        }

    }

    companion object {
        /**
         * Opens this screen with no extras.
         */
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, ContactActivity::class.java))
        }
    }
}
