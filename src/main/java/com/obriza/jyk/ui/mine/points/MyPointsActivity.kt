/*
 * Shows the signed-in user's points, level and sign-in streak, a horizontal strip of sign-in days,
 * and three task lists, and lets the user sign in for the day. The companion entry point opens the
 * screen only for certified users. onCreate inflates the binding, initUI builds the views from
 * cached UserManager data, and initData creates the three presenters, requests the sign-in list
 * and point detail, and fills the task adapters. Results come back through showPersonalActList and
 * showPointDetail. A sign-in tap calls ToSignInPresenter, and success arrives in
 * showSingInSuccess. initUI must run before initData, because initData writes into the adapters
 * that initUI creates.
 */
package com.obriza.jyk.ui.mine.points

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obriza.jyk.R
import com.obriza.jyk.contract.mine.GetPointSignDetailContract
import com.obriza.jyk.contract.mine.GetPointsSignListContract
import com.obriza.jyk.contract.mine.PointsSignInfo
import com.obriza.jyk.contract.mine.ToSignInContract
import com.obriza.jyk.data.event.MainActivityJumpEvent
import com.obriza.jyk.data.mine.PointSignDetail
import com.obriza.jyk.databinding.ActivityMyPointsBinding
import com.obriza.jyk.manager.LevelIconHelper
import com.obriza.jyk.manager.UserManager
import com.obriza.jyk.model.MineModel
import com.obriza.jyk.presenter.message.ToSignInPresenter
import com.obriza.jyk.presenter.mine.GetPointSignDetailPresenter
import com.obriza.jyk.presenter.mine.GetPointsSignListPresenter
import com.obriza.jyk.ui.home.PublishActActivity
import com.obriza.jyk.ui.home.PublishTalkActivity
import com.obriza.jyk.ui.main.MainActivity
import com.obriza.jyk.ui.message.MyFriendListActivity
import com.obriza.jyk.ui.mine.EditPersonalInfoActivity
import com.obriza.jyk.ui.mine.authorization.AssociationAuthorizationActivity
import com.obriza.jyk.ui.mine.authorization.RealNameAuthenticationActivity
import com.obriza.jyk.utils.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.commonlib.utils.ToastUtils

import org.greenrobot.eventbus.EventBus

class MyPointsActivity : BaseActivity(), GetPointsSignListContract.View, GetPointSignDetailContract.View,
    ToSignInContract.View {

    companion object {
        /**
         * Uncertified users get a confirm dialog instead of the screen, and choosing its confirm
         * button opens RealNameAuthenticationActivity with the same context.
         */
        fun startActivity(context: Context) {
            if (UserManager.isCertification) {
                context.startActivity(Intent(context, MyPointsActivity::class.java))
            } else {
                PopupHelper.showConfirmDialog(
                    context,
                    "提示",
                    "您还未进行学生认证，请前往学生认证",
                    "取消",
                    "前往",
                    false,
                    false,
                    confirmListener = { RealNameAuthenticationActivity.startActivity(context) })
            }
        }
    }

    /**
     * Assigned in onCreate; every other method reads it, so none of them may run before onCreate
     * inflates the layout.
     */
    private lateinit var binding: ActivityMyPointsBinding
    /**
     * The newer, daily and more task sections share MyAdapter, and each adapter is attached to its
     * own RecyclerView in initUI.
     */
    private lateinit var newerTaskAdapter: MyAdapter

    private lateinit var dailyTaskAdapter: MyAdapter

    private lateinit var moreTaskAdapter: MyAdapter

    private lateinit var signAdapter: SignAdapter

    /**
     * Filled only by createNewerTaskList; it stays empty for certified users, and then initData
     * hides its section.
     */
    private val newerTaskList = mutableListOf<Task>()

    /**
     * The lambdas capture the activity as this but run only when a row button is tapped. Most of
     * them open MainActivity and post a MainActivityJumpEvent asking it to show the home tab. The
     * publish task opens PublishTalkActivity instead.
     */
    private val dailyTaskList: List<Task> =
        listOf(
            Task(R.mipmap.ic_task_like, "顶动态", 1, "去完成") {
                MainActivity.startActivity(this)
                EventBus.getDefault().post(MainActivityJumpEvent(MainActivity.JUMP_TYPE_HOME))
            },
            Task(R.mipmap.ic_task_collect, "收藏动态", 1, "去收藏") {
                MainActivity.startActivity(this)
                EventBus.getDefault().post(MainActivityJumpEvent(MainActivity.JUMP_TYPE_HOME))
            },
            Task(R.mipmap.ic_task_share_act, "分享活动", 2, "去分享") {
                MainActivity.startActivity(this)
                EventBus.getDefault().post(MainActivityJumpEvent(MainActivity.JUMP_TYPE_HOME))
            },
            Task(R.mipmap.ic_task_sign_up_act, "报名活动", 2, "去报名") {
                MainActivity.startActivity(this)
                EventBus.getDefault().post(MainActivityJumpEvent(MainActivity.JUMP_TYPE_HOME))
            },
            Task(R.mipmap.ic_task_like_act, "活动感兴趣", 1, "去完成") {
                MainActivity.startActivity(this)
                EventBus.getDefault().post(MainActivityJumpEvent(MainActivity.JUMP_TYPE_HOME))
            },
            Task(R.mipmap.ic_task_publish_dynamic, "发布动态", 2, "去发布") {
                PublishTalkActivity.startActivity(this)
            })

    private val moreTaskList: List<Task> =
        listOf(
            Task(R.mipmap.ic_task_join_association, "加入社团", 3, "去加入") {
                MainActivity.startActivity(this)
                // Unlike the other home jumps, this one uses postSticky, so EventBus keeps the
                // event and also delivers it to subscribers that register after the post.
                EventBus.getDefault().postSticky(MainActivityJumpEvent(MainActivity.JUMP_TYPE_HOME))
            },
            Task(R.mipmap.ic_task_create_act, "创建社团活动", 3, "去创建") {

                PublishActActivity.startActivity(this, PublishActActivity.ASSOCIATION_ACTIVITY)
            },
            Task(R.mipmap.ic_task_join_association_act, "加入社团活动", 3, "去加入") {
                MainActivity.startActivity(this)
                EventBus.getDefault().post(MainActivityJumpEvent(MainActivity.JUMP_TYPE_HOME))
            },
            Task(R.mipmap.ic_task_create_act, "创建活动", 3, "去创建") {
                PublishActActivity.startActivity(this, PublishActActivity.PERSONAL_ACTIVITY)
            },
            Task(R.mipmap.ic_task_add_friend, "添加好友", 2, "去添加") {
                MyFriendListActivity.startActivity(this)
            },
            Task(R.mipmap.ic_task_be_leader, "成为社长", 5, "去申请") {
                AssociationAuthorizationActivity.startActivity(this)
            },
        )
    /**
     * Created and registered with addPresenter in initData; each presenter reports back through
     * the matching View override on this activity.
     */
    private lateinit var detailPresenter: GetPointSignDetailPresenter
    private lateinit var signListPresenter: GetPointsSignListPresenter
    private lateinit var toSignInPresenter: ToSignInPresenter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyPointsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Shows provisional values from UserManager.personalInfo, with 0 for missing points or level,
     * until showPointDetail replaces them with the server's values.
     */
    override fun initUI() {
        setStatusBarColor(Color.parseColor("#4dbaef"))
        binding.tvBack.setOnClickListener { finish() }
        // The text is the point count, a newline, then the label, and the font size of 12 applies
        // to the label span.
        binding.pointsCountText.text = SpanUtils().append(
            (UserManager.personalInfo?.integral
                ?: 0).toString() + "\n"
        ).append("我的积分").setFontSize(12, true).create()
        showLevelImage(UserManager.personalInfo?.gradeLv ?: 0)

        binding.newerTaskRV.layoutManager = LinearLayoutManager(this)
        newerTaskAdapter = MyAdapter(null)
        binding.newerTaskRV.adapter = newerTaskAdapter

        binding.dailyTaskRV.layoutManager = LinearLayoutManager(this)
        dailyTaskAdapter = MyAdapter(null)
        binding.dailyTaskRV.adapter = dailyTaskAdapter

        binding.moreTaskRV.layoutManager =
            LinearLayoutManager(this)
        moreTaskAdapter = MyAdapter(null)
        binding.moreTaskRV.adapter = moreTaskAdapter

        // The sign-in strip scrolls horizontally, while the three task lists are vertical.
        binding.signRV.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        signAdapter = SignAdapter(null)
        binding.signRV.adapter = signAdapter

    }

    override fun initData() {
        detailPresenter = GetPointSignDetailPresenter(this, MineModel)
        addPresenter(detailPresenter)
        signListPresenter = GetPointsSignListPresenter(this, MineModel)
        addPresenter(signListPresenter)
        toSignInPresenter = ToSignInPresenter(this, MineModel)
        addPresenter(toSignInPresenter)
        // Both requests go out before the local task lists are filled; their results reach the
        // screen only through the View callbacks.
        signListPresenter.getPointsSignList()
        detailPresenter.getPointSignDetail()

        createNewerTaskList()
        // Example: for a certified user createNewerTaskList adds nothing, so the whole newer-task
        // block is hidden.
        if (newerTaskList.isEmpty()) {
            binding.newerTaskLayout.isVisible = false
        }
        newerTaskAdapter.setNewData(newerTaskList)
        dailyTaskAdapter.setNewData(dailyTaskList)
        moreTaskAdapter.setNewData(moreTaskList)
    }

    /**
     * Levels with no entry in PointsLevelIconMap fall back to the level-0 icon, and so does the 0
     * used when the level is missing.
     */
    private fun showLevelImage(level: Int) {
        binding.levelImage.setImageResource(
            LevelIconHelper.PointsLevelIconMap[level] ?: R.mipmap.ic_level0_points
        )
    }

    /**
     * Null numeric fields show as 0. For example, signinDays null gives a streak of 0 days with
     * the number drawn in the highlight colour. Both click listeners capture this detail and
     * replace any earlier listeners on each call.
     */
    override fun showPointDetail(detail: PointSignDetail) {
        binding.pointsCountText.text = SpanUtils().append((detail.integral ?: 0).toString() + "\n")
            .append("我的积分").setFontSize(12, true).create()
        showLevelImage(detail.gradeLv ?: 0)
        binding.signDaysText.text =
            SpanUtils().append("已连续签到").append((detail.signinDays ?: 0).toString())
                .setForegroundColor(Color.parseColor("#49DCE6")).append("天").create()
        // A null isSignin counts as not signed in, so the button shows the sign-in state.
        changeSignState(detail.isSignin == true)
        binding.myPointsDetailText.setOnClickListener {
            MyPointsDetailActivity.startActivity(
                this,
                (detail.integral ?: 0).toString(),
                detail.gradeLv ?: 0
            )
        }
        binding.signInText.setOnClickListener {
            // The request fires only when isSignin is exactly false, so a null flag makes the tap
            // do nothing. The captured detail is not updated after a successful sign-in. It is
            // changeSignState(true) disabling the view that stops a second request.
            if (detail.isSignin == false) {
                toSignInPresenter.toSignIn()
            }
        }
    }

    /**
     * The signed branch greys out and disables the button. The unsigned branch only restyles it
     * and leaves the enabled state as it is.
     */
    private fun changeSignState(isSignin: Boolean) {
        if (isSignin) {
            binding.signInText.setTextColor(Color.parseColor("#A1A1A1"))
            binding.signInText.text = "今日\n已签"
            binding.signInText.isEnabled = false
        } else {
            binding.signInText.setTextColor(Color.parseColor("#49DCE6"))
            binding.signInText.text = "今日\n签到"
        }
    }

    /**
     * Replaces the sign-in strip's contents with the list the presenter returns.
     */
    override fun showPersonalActList(list: List<PointsSignInfo>) {
        signAdapter.setNewData(list)
    }

    /**
     * Each call appends without clearing, so a second call would duplicate entries. An uncertified
     * user gets one or two tasks. The profile task is added only when isCompleteData is exactly
     * false, so a null personalInfo skips it. The real-name task is always added.
     */
    private fun createNewerTaskList() {
        if (UserManager.isCertification) {
            return
        }
        if (UserManager.personalInfo?.isCompleteData == false) {
            newerTaskList.add(Task(R.mipmap.ic_task_personal_info, "完善资料", 30, "去完善") {
                EditPersonalInfoActivity.startActivity(this)
            })
        }
        newerTaskList.add(Task(R.mipmap.ic_task_real_name, "实名认证", 50, "去认证") {
            RealNameAuthenticationActivity.startActivity(this)
        })
    }

    /**
     * Only the button changes here. The point count and the streak text keep their old values
     * until showPointDetail runs again.
     */
    override fun showSingInSuccess() {
        changeSignState(true)
        ToastUtils.showShort("签到成功")
    }


    /**
     * Binds one Task per row, so a Task with coins 3 shows "+3", and the row button runs that
     * task's clickBlock.
     */
    internal class MyAdapter(data: List<Task>?) :
        BaseQuickAdapter<Task, BaseViewHolder>(R.layout.adapter_points_task_item, data) {
        override fun convert(helper: BaseViewHolder, item: Task) {
            val taskImg = helper.getView<ImageView>(R.id.taskImage)
            val nameText = helper.getView<TextView>(R.id.nameText)
            val pointsText = helper.getView<TextView>(R.id.pointsText)
            val handleTaskBtn = helper.getView<TextView>(R.id.handleTaskBtn)
            pointsText.text = "+${item.coins}"
            taskImg.setImageResource(item.iconId)
            nameText.text = item.name
            handleTaskBtn.text = item.btnName
            // Rows are recycled, so the listener is set again on every bind to run the current
            // item's block, not the previous item's.
            handleTaskBtn.setOnClickListener { item.clickBlock.invoke() }
        }
    }

    /**
     * A row's icon, title, point reward, button label and the action run when its button is
     * tapped.
     */
    internal data class Task(
        var iconId: Int,
        var name: String,
        var coins: Int,
        var btnName: String,
        var clickBlock: () -> Unit
    )

    /**
     * Draws one sign-in day, with a null integral shown as 0.
     */
    private class SignAdapter(data: List<PointsSignInfo>?) :
        BaseQuickAdapter<PointsSignInfo, BaseViewHolder>(R.layout.adapter_point_sign_item, data) {
        override fun convert(helper: BaseViewHolder, item: PointsSignInfo) {
            val text = helper.getView<TextView>(R.id.contentText)
            text.text = "${item.integral ?: 0}"
            // Only flag 1 gets the selected look, which uses white text, the check icon and the
            // selected background. Every other flag value gets grey text and the unselected
            // resources.
            if (item.flag != 1) {
                text.setTextColor(Color.parseColor("#9A9A9A"))
                text.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.mipmap.ic_points_big,
                    0,
                    0
                )
                text.setBackgroundResource(R.drawable.bg_point_sign_unselect)
            } else {
                text.setTextColor(Color.WHITE)
                text.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.mipmap.ic_points_right_big,
                    0,
                    0
                )
                text.setBackgroundResource(R.drawable.bg_point_sign_select)
            }
        }
    }
}
