/*
 * Shows the members of one association in a pull-to-refresh list and lets the user follow or
 * unfollow each one. A refresh asks the member list presenter for data for the id read from the
 * intent, and the answer arrives in showMemberList, which fills the adapter. Row buttons call the
 * follow or cancel-follow presenter and store the row index in followPosition. The matching
 * success callback reads that index to flip the row's follow flag and redraw it.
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
import com.obriza.jyk.contract.home.AssociationMemberListContract
import com.obriza.jyk.contract.mine.CancelFollowUserContract
import com.obriza.jyk.contract.mine.FollowUserContract
import com.obriza.jyk.data.home.AssociationMemberInfo
import com.obriza.jyk.databinding.ActivityAssociationMemberListBinding
import com.obriza.jyk.manager.LevelIconHelper
import com.obriza.jyk.manager.UserManager
import com.obriza.jyk.model.HomeModel
import com.obriza.jyk.model.MineModel
import com.obriza.jyk.presenter.home.AssociationMemberListPresenter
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

/*
 *社团成员
 */
class AssociationMemberListActivity : BaseActivity(), AssociationMemberListContract.View,
    FollowUserContract.View, CancelFollowUserContract.View {

    companion object {
        /**
         * Stores the id under "associationId", the same key that initData reads back.
         */
        fun startActivity(context: Context, associationId: String) {
            val intent = Intent(context, AssociationMemberListActivity::class.java)
            intent.putExtra("associationId", associationId)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityAssociationMemberListBinding
    private lateinit var memberListPresenter: AssociationMemberListPresenter
    private lateinit var followPresenter: FollowUserPresenter
    private lateinit var cancelFollowPresenter: CancelFollowUserPresenter
    private var associationId = ""
    /**
     * Index in adapter.data of the row whose follow or unfollow request was sent last, and -1
     * until the first click. Both success callbacks index with it, so it must still name the
     * clicked row when they run.
     */
    var followPosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAssociationMemberListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        // the back action is the third parameter; the second and fourth keep their defaults
        binding.titleLayout.bind("社团成员", backBlock = {
            finish()
        })
    }

    override fun hideProgress() {
        super.hideProgress()
        binding.refreshLayout.finishRefresh()
    }

    /**
     * Creates the presenters and the adapter before the first refresh, because the refresh
     * listener and the callbacks use these lateinit fields.
     */
    override fun initData() {

        //社团id
        associationId = intent.getStringExtra("associationId") ?: ""

        //Presenter
        memberListPresenter = AssociationMemberListPresenter(this, HomeModel)
        addPresenter(memberListPresenter)

        followPresenter = FollowUserPresenter(this, MineModel)
        cancelFollowPresenter = CancelFollowUserPresenter(this, MineModel)
        addPresenter(cancelFollowPresenter)
        addPresenter(followPresenter)

        adapter = MyAdapter(null)

        //刷新事件
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Each pull, and the automatic refresh below, reloads the whole list for the same
        // associationId.
        binding.refreshLayout.setOnRefreshListener {
            memberListPresenter.getAssociationMemberList(associationId)
        }

        //自动刷新
        binding.refreshLayout.autoRefresh()
    }

    /*
     *刷新回调
     */
    override fun showMemberList(list: List<AssociationMemberInfo>) {
        // setNewData replaces the rows rather than appending them, so a refresh never duplicates
        // members.
        adapter.setNewData(list)
        // A new empty view is attached on every load, and the adapter shows it only when the list
        // has no rows.
        val emptyView = RVEmptyView(this)
        emptyView.setEmptyText("暂无成员")
        adapter.emptyView = emptyView
    }

    override fun showFollowSuccess() {
        ToastUtils.showShort("关注成功")
        // Flips only the local flag instead of reloading. If followPosition is 3, data[3] becomes
        // followed and notifyItemChanged(3) rebinds that row, so convert shows hasFollowText.
        adapter.data[followPosition].isMyConcernedHe = 1
        adapter.notifyItemChanged(followPosition)
    }

    override fun showCancelFollowSuccess() {
        ToastUtils.showShort("取消关注成功")
        // Same as the follow case, with the flag set back to 0, so convert shows notFollowText
        // again.
        adapter.data[followPosition].isMyConcernedHe = 0
        adapter.notifyItemChanged(followPosition)
    }

    /**
     * Assigned in initData, so showMemberList and the follow callbacks must not run before that.
     */
    private lateinit var adapter: MyAdapter

    /**
     * Inner so its click handlers can reach the activity's presenters and followPosition.
     */
    inner class MyAdapter(data: List<AssociationMemberInfo>?) :
        BaseQuickAdapter<AssociationMemberInfo, BaseViewHolder>(
            R.layout.adapter_association_member_item, data
        ) {
        /**
         * Runs for every bound row, including recycled views, so the gender icon and both buttons
         * are set on every path.
         */
        override fun convert(helper: BaseViewHolder, itemData: AssociationMemberInfo) {
            //头像
            val imageView = helper.getView<ImageView>(R.id.avatarImage)
            GlideHelper.loadAvatar(mContext, imageView, itemData.avatar)
            imageView.setOnClickListener {
                PersonalPageActivity.startActivity(mContext, itemData.userId ?: "")
            }

            //性别图标
            val genderImage = helper.getView<ImageView>(R.id.genderImage)
            when (itemData.gender) {
                1 -> {
                    genderImage.setImageResource(R.mipmap.ic_gender_man_small)
                }

                2 -> {
                    genderImage.setImageResource(R.mipmap.ic_gender_woman_small)
                }

                else -> {
                    // Clearing the icon for any gender other than 1 or 2 keeps a recycled view
                    // from showing the previous row's icon.
                    genderImage.setImageDrawable(null)
                }
            }

            //name
            val nameText: TextView = helper.getView(R.id.nameText)
            nameText.text = itemData.name ?: ""
            LevelIconHelper.showSmallIcon(nameText, itemData.gradeLv ?: 0)

            //专业
            helper.setText(R.id.majorText, "${itemData.major} ${itemData.grade}")

            //关注按钮
            val hasFollowText = helper.getView<TextView>(R.id.hasFollowText)
            val notFollowText = helper.getView<TextView>(R.id.notFollowText)
            if (itemData.isMyConcernedHe == 1) {  //已关注
                hasFollowText.visibility = View.VISIBLE
                notFollowText.visibility = View.GONE

            } else { //未关注
                hasFollowText.visibility = View.GONE
                notFollowText.visibility = View.VISIBLE
            }

            //不是自己才显示此按钮
            if (itemData.userId == UserManager.userId) {
                // Runs after the follow-state branch and overrides it, so the user's own row shows
                // neither button whatever isMyConcernedHe holds.
                hasFollowText.visibility = View.GONE
                notFollowText.visibility = View.GONE
            }

            // Unfollowing waits for the dialog's confirmation, while following below is sent at
            // once.
            hasFollowText.setOnClickListener {
                // the confirm action is passed by name; the parameters after it keep their defaults
                PopupHelper.showConfirmDialog(mContext, "提示", "取消关注吗？", confirmListener = {
                    cancelFollowPresenter.cancelFollowUser(itemData.userId ?: "")
                    followPosition = helper.adapterPosition
                })
            }
            notFollowText.setOnClickListener {
                followPresenter.followUser(itemData.userId ?: "")
                // adapterPosition is read at click time, so it matches the row's current place
                // even if rows moved after binding.
                followPosition = helper.adapterPosition
            }
        }
    }
}
