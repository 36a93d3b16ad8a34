/*
 * Shows the members of one activity in a pull-to-refresh list and lets the user follow or unfollow
 * each of them. The screen is opened with an activity id extra, which initData reads before it
 * creates three presenters and starts a refresh. The member presenter returns the list to
 * showMemberList. Each row's follow buttons call the follow or cancel-follow presenter and save
 * the row's adapter position in followPosition. The success callbacks then use that position to
 * flip the item's isMyConcernedHe flag and redraw only that row.
 */
package com.obriza.jyk.ui.home.association

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.obriza.jyk.R
import com.obriza.jyk.contract.home.ActivityMemberListContract
import com.obriza.jyk.contract.mine.CancelFollowUserContract
import com.obriza.jyk.contract.mine.FollowUserContract
import com.obriza.jyk.data.home.ActivityMemberInfo
import com.obriza.jyk.databinding.ActivityMemberListBinding
import com.obriza.jyk.manager.LevelIconHelper
import com.obriza.jyk.manager.UserManager
import com.obriza.jyk.model.HomeModel
import com.obriza.jyk.model.MineModel
import com.obriza.jyk.presenter.home.ActivityMemberListPresenter
import com.obriza.jyk.presenter.mine.CancelFollowUserPresenter
import com.obriza.jyk.presenter.mine.FollowUserPresenter
import com.obriza.jyk.ui.mine.PersonalPageActivity
import com.obriza.jyk.utils.bind
import com.obriza.jyk.view.RVEmptyView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.commonlib.utils.ToastUtils

class ActivityMemberListActivity : BaseActivity(), ActivityMemberListContract.View, FollowUserContract.View,
    CancelFollowUserContract.View {
    

    companion object {
        
        /**
         * Puts the id under the "actId" key, which initData reads back with the same key.
         */
        fun startActivity(context: Context, actId: String) {
            val intent = Intent(context, ActivityMemberListActivity::class.java)
            intent.putExtra("actId", actId)
            context.startActivity(intent)
        }

    }

    private lateinit var binding: ActivityMemberListBinding
    /**
     * Stays empty if the launching intent carried no id, and that empty id is still sent on every
     * refresh.
     */
    private var actId = ""
    private lateinit var memberListPresenter: ActivityMemberListPresenter
    private lateinit var adapter: MyAdapter
    // Adapter position of the item whose follow state is being changed
    internal var followPosition = -1
    internal lateinit var followPresenter: FollowUserPresenter
    internal lateinit var cancelFollowPresenter: CancelFollowUserPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMemberListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        // The back action of the title bar closes this screen.
        binding.titleLayout.bind("参加活动人员", backBlock = {
            finish()
        })
    }

    override fun hideProgress() {
        super.hideProgress()
        // Stops the refresh spinner whenever progress is hidden, so the pull gesture ends once a
        // request finishes.
        binding.refreshLayout.finishRefresh()
    }

    override fun initData() {
        actId = intent.getStringExtra("actId") ?: ""
        memberListPresenter = ActivityMemberListPresenter(this, HomeModel) 
        addPresenter(memberListPresenter)

        followPresenter = FollowUserPresenter(this, MineModel) 

        cancelFollowPresenter = CancelFollowUserPresenter(this, MineModel)
        addPresenter(cancelFollowPresenter)

        addPresenter(followPresenter)

        adapter = MyAdapter(null)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        // Each pull, and the automatic refresh just below, reloads the whole member list for
        // actId.
        binding.refreshLayout.setOnRefreshListener {
            memberListPresenter.getActivityMemberList(actId)
        }
        binding.refreshLayout.autoRefresh()

    }

    override fun showMemberList(list: List<ActivityMemberInfo>) {
        // Replaces the current rows rather than appending to them. The empty view set next is
        // shown only when the list has no items.
        adapter.setNewData(list)
        val emptyView = RVEmptyView(this)
        emptyView.setEmptyText("暂无成员")
        adapter.emptyView = emptyView
    }

    inner class MyAdapter(data: MutableList<ActivityMemberInfo>?) : BaseQuickAdapter<ActivityMemberInfo, BaseViewHolder>(R.layout.adapter_act_detail_person_item, data) {
        override fun convert(helper: BaseViewHolder, item: ActivityMemberInfo) {
            val imgIcon = helper.getView<ImageView>(R.id.avatarImage)
            GlideHelper.loadAvatar(mContext, imgIcon, item.avatar)
            imgIcon.setOnClickListener {
                PersonalPageActivity.startActivity(mContext, item.userId ?: "")
            }
            val genderImage = helper.getView<ImageView>(R.id.genderImage)
            // Views are recycled, so unknown gender values clear the icon instead of leaving the
            // previous row's image.
            when(item.gender) {
                1 -> {
                    genderImage.setImageResource(R.mipmap.ic_gender_man_small)
                }
                2 -> {
                    genderImage.setImageResource(R.mipmap.ic_gender_woman_small)
                }
                else -> {
                    genderImage.setImageDrawable(null)
                }
            }
            
            val txtName = helper.getView<TextView>(R.id.nameText)
            txtName.text = item.name ?: ""
            // A missing level is passed as 0.
            LevelIconHelper.showSmallIcon(txtName, item.gradeLv ?: 0)
            helper.setText(R.id.majorText, "${item.major} ${item.grade}")
            
            val hasFollowText = helper.getView<TextView>(R.id.hasFollowText)
            val notFollowText = helper.getView<TextView>(R.id.notFollowText)

            val isFollow = item.isMyConcernedHe
            // Only the value 1 counts as followed; 0, null or any other value shows the follow
            // button.
            if (isFollow == 1) {
                
                hasFollowText.visibility = View.VISIBLE
                notFollowText.visibility = View.GONE
            } else {
                hasFollowText.visibility = View.GONE
                notFollowText.visibility = View.VISIBLE
            }

            // Runs after the follow check so it overrides it: the current user's own row hides
            // both buttons.
            if (item.userId == UserManager.getUserId()) {
                hasFollowText.visibility = View.GONE
                notFollowText.visibility = View.GONE
            }

            hasFollowText.setOnClickListener {
                // Unfollowing asks for confirmation first, while following below starts at once.
                // In both cases the position is saved right after the request is issued.
                PopupHelper.showConfirmDialog(mContext, "提示", "取消关注吗？", confirmListener = {
                    cancelFollowPresenter.cancelFollowUser(item.userId ?: "")
                    followPosition = helper.adapterPosition
                })
            }
            notFollowText.setOnClickListener {
                followPresenter.followUser(item.userId ?: "")
                followPosition = helper.adapterPosition
            }

        }
    }

    override fun showFollowSuccess() {
        ToastUtils.showShort("关注成功")
        // Reads the position saved by the last tap. For example, a tap on the third row stores 2,
        // so item 2 becomes followed and only that row is rebound.
        adapter.data[followPosition].isMyConcernedHe = 1
        adapter.notifyItemChanged(followPosition)
    }

    override fun showCancelFollowSuccess() {
        ToastUtils.showShort("取消关注成功")
        // Mirrors showFollowSuccess, setting the flag back to 0 at the saved position.
        adapter.data[followPosition].isMyConcernedHe = 0
        adapter.notifyItemChanged(followPosition)
    }
}
