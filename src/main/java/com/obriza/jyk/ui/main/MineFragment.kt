/*
 * Builds the "mine" tab: a header with the user's name, avatar, points and level, four count
 * buttons, and menu rows that open other screens. On setup it fills the header from the user data
 * UserManager has stored and wires the click listeners. Each onResume, when logged in, it asks two
 * presenters for fresh data, which arrive in showUserInfo and showMinePageInfo. Login and logout
 * EventBus events only toggle the logged-in and logged-out layouts. Most rows go through
 * checkLoginAndJump, so a logged-out tap opens LoginActivity instead.
 */
package com.obriza.jyk.ui.main

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obriza.jyk.contract.GetMinePageDataContract
import com.obriza.jyk.contract.mine.GetUserInfoContract
import com.obriza.jyk.data.event.LoginOutSuccessEvent
import com.obriza.jyk.data.event.LoginSuccessEvent
import com.obriza.jyk.data.mine.MineInfo
import com.obriza.jyk.data.mine.PersonalProfileInfo
import com.obriza.jyk.databinding.FragmentMineBinding
import com.obriza.jyk.manager.IMManager
import com.obriza.jyk.manager.LevelIconHelper
import com.obriza.jyk.manager.UserManager
import com.obriza.jyk.model.CommonModel
import com.obriza.jyk.model.MineModel
import com.obriza.jyk.presenter.GetMinePageDataPresenter
import com.obriza.jyk.presenter.mine.GetUserInfoPresenter
import com.obriza.jyk.ui.login.LoginActivity
import com.obriza.jyk.ui.mine.MyActActivity
import com.obriza.jyk.ui.mine.MyAssociationActivity
import com.obriza.jyk.ui.mine.MyCollectListActivity
import com.obriza.jyk.ui.mine.MyFansListActivity
import com.obriza.jyk.ui.mine.MyFollowListActivity
import com.obriza.jyk.ui.mine.MyInviteQrcodeActivity
import com.obriza.jyk.ui.mine.MyQrcodeActivity
import com.obriza.jyk.ui.mine.MyVisitorListActivity
import com.obriza.jyk.ui.mine.PersonalPageActivity
import com.obriza.jyk.ui.mine.SettingActivity
import com.obriza.jyk.ui.mine.authorization.AssociationAuthorizationActivity
import com.obriza.jyk.ui.mine.authorization.AuthorizationStateActivity
import com.obriza.jyk.ui.mine.authorization.MyAuthorizationClubListActivity
import com.obriza.jyk.ui.mine.authorization.RealNameAuthenticationActivity
import com.obriza.jyk.ui.mine.points.MyPointsActivity
import com.obriza.jyk.ui.mine.setting.SuggestionActivity
import com.obriza.jyk.utils.SpanUtils
import com.ixsazo.commonlib.base.BaseFragment
import com.ixsazo.commonlib.glide.GlideHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the view for both presenters, which call back into showUserInfo and showMinePageInfo.
 */
class MineFragment : BaseFragment(), GetUserInfoContract.View, GetMinePageDataContract.View {

    companion object {
        var TAG = MineFragment::class.java.name
    }

    private lateinit var binding: FragmentMineBinding

    private lateinit var userInfoPresenter: GetUserInfoPresenter

    private lateinit var mineDataPresenter: GetMinePageDataPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layoutInflater, not the passed one, and does not attach
        // to container; the root is returned for the fragment to host.
        binding = FragmentMineBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initUI() {
        // EventBus throws if the same subscriber registers twice, so registration is guarded in
        // case initUI runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Defaults before any data: invite row hidden and every count at 0, so the header never
        // shows empty text while the network request is pending.
        binding.itemInviteQrcode.visibility = View.GONE
        setTextCount(binding.followText, 0, "关注")
        setTextCount(binding.fansText, 0, "粉丝")
        setTextCount(binding.visitorText, 0, "访客")
        setTextCount(binding.associationText, 0, "社团")
        
        // Uses the stored profile so the header fills at once; onResume later replaces it with
        // server data.
        if (UserManager.isLogin()) {
            val personalInfo = UserManager.getPersonalInfo()
            personalInfo?.let {
                // Here realName wins over nickName; showUserInfo uses the opposite order.
                binding.nameText.text = it.realName ?: it.nickName ?: ""
                binding.majorText.text = it.schoolMajor ?: ""
                GlideHelper.loadAvatar(context, binding.avatarImage, it.avatar)

                //积分
                binding.pointsText.text = (it.integral ?: 0).toString()

                showLevelIcon(it.gradeLv ?: 0)

                // TextUtils.isEmpty is true for both null and "", so either hides the invite row.
                if (TextUtils.isEmpty(it.extensionCode)) {
                    binding.itemInviteQrcode.visibility = View.GONE
                } else {
                    binding.itemInviteQrcode.visibility = View.VISIBLE
                }

                // isCertification is nullable, so null is treated the same as false and hides the
                // QR code row.
                if (it.isCertification == true) {
                    binding.itemQrcode.visibility = View.VISIBLE
                } else {
                    binding.itemQrcode.visibility = View.GONE
                }
            }
        }
        // Runs after the profile fill so the layout visibility matches the current login state.
        handleLoginStateUi()
    }
    /**
     * Switches between the two header layouts; called from initUI and from both login events, so
     * each call must fully reset the state it sets.
     */
    private fun handleLoginStateUi() {
        if (UserManager.isLogin()) {
            binding.hasLoginLayout.visibility = View.VISIBLE
            binding.notLoginLayout.visibility = View.GONE
            binding.hasLoginLayout.setOnClickListener {
                PersonalPageActivity.startActivity(requireContext(), UserManager.getUserId())
            }
            binding.avatarImage.setOnClickListener {
                PersonalPageActivity.startActivity(requireContext(), UserManager.getUserId())
            }
        } else {
            // Logged-out reset: clears the avatar and the authentication label, and re-zeroes the
            // counts left over from the previous user.
            GlideHelper.loadAvatar(requireContext(), binding.avatarImage, null)
            // 清除实名认证状态
            binding.itemAuthentication.contentTextView.text = ""

            binding.notLoginLayout.visibility = View.VISIBLE
            binding.hasLoginLayout.visibility = View.GONE
            binding.itemInviteQrcode.visibility = View.GONE
            binding.notLoginLayout.setOnClickListener {
                LoginActivity.startActivity(requireContext())
            }
            // Empty listeners replace the earlier ones so taps on the hidden header or avatar no
            // longer open a personal page.
            binding.hasLoginLayout.setOnClickListener { }
            binding.avatarImage.setOnClickListener { }
            setTextCount(binding.followText, 0, "关注")
            setTextCount(binding.fansText, 0, "粉丝")
            setTextCount(binding.visitorText, 0, "访客")
            setTextCount(binding.associationText, 0, "社团")
        }
    }
    /**
     * The presenters are created here; onResume calls them, so this must run before onResume or
     * the lateinit access throws.
     */
    override fun initData() {
        userInfoPresenter = GetUserInfoPresenter(this, MineModel)
        mineDataPresenter = GetMinePageDataPresenter(this, CommonModel)
        addPresenter(mineDataPresenter)
        addPresenter(userInfoPresenter)
        initListener()
    }

    private fun initListener(){

        // 实名认证
        binding.itemAuthentication.setOnClickListener {
            // Choice after login: certified opens the success state; otherwise ocrStatus 3 opens
            // the failed state; anything else, including null info, opens the authentication form.
            if (checkLoginAndJump()) {
                if (UserManager.isCertification()) {
                    AuthorizationStateActivity.startActivity(requireContext(), AuthorizationStateActivity.STATE_SUCCESS)
                } else {
                    val personalInfo = UserManager.getPersonalInfo()
                    if (personalInfo?.ocrStatus == 3){
                        AuthorizationStateActivity.startActivity(requireContext(), AuthorizationStateActivity.STATE_FAILED)
                    } else {
                        RealNameAuthenticationActivity.startActivity(requireContext())
                    }
                }
            }
        }

        // 关注数
        binding.followText.setOnClickListener {
            if (checkLoginAndJump()) {
                MyFollowListActivity.startActivity(requireContext())
            }
        }
        // 粉丝数
        binding.fansText.setOnClickListener {
            if (checkLoginAndJump()) {
                MyFansListActivity.startActivity(requireContext())
            }
        }
        // 访客数
        binding.visitorText.setOnClickListener {
            if (checkLoginAndJump()) {
                MyVisitorListActivity.startActivity(requireContext())
            }
        }
        binding.associationText.setOnClickListener {
            if (checkLoginAndJump()) {
                MyAssociationActivity.startActivity(requireContext())
            }
        }

        //我的活动
        binding.itemActivity.setOnClickListener {
            if (checkLoginAndJump()) {
                MyActActivity.startActivity(requireContext())
            }
        }

        //我的收藏
        binding.itemCollect.setOnClickListener {
            if (checkLoginAndJump()) {
                MyCollectListActivity.startActivity(requireContext(), UserManager.getUserId())
            }
        }
        binding.itemPresidentCertification.setOnClickListener {
            if (checkLoginAndJump()) {
                // Already club-certified users see their club list; others start club
                // authorization.
                if (UserManager.isClubCertification()) {
                    MyAuthorizationClubListActivity.startActivity(requireContext())
                } else {
                    AssociationAuthorizationActivity.startActivity(requireContext())
                }
            }
        }
        // 我的积分
        binding.itemMyPoints.setOnClickListener {
            // Unlike the other rows, this checks login directly; when logged in but no stored
            // profile exists, the tap does nothing.
            if (UserManager.isLogin()) {
                val personalInfo = UserManager.getPersonalInfo()
                if (personalInfo != null) {
                    MyPointsActivity.startActivity(requireContext())
                }
            } else {
                LoginActivity.startActivity(requireContext())
            }
        }

        // 我的二维码
        binding.itemQrcode.setOnClickListener {
            if (checkLoginAndJump()){
                MyQrcodeActivity.startActivity(requireContext())
            }
        }

        //意见反馈
        binding.itemSuggest.setOnClickListener {
            if (checkLoginAndJump()){
                SuggestionActivity.startActivity(requireContext())
            }
        }

        // 设置
        binding.itemSetting.setOnClickListener {
            // Settings opens without a login check.
            SettingActivity.startActivity(requireContext())
        }
    }

    override fun onResume() {
        super.onResume()
        // Only logged-in users are refreshed; the two requests are independent and may answer in
        // either order.
        if (UserManager.isLogin()) {
            userInfoPresenter.getUserInfo(UserManager.getUserId())
            mineDataPresenter.getMinePageData()
        }
    }
    override fun showUserInfo(info: PersonalProfileInfo) {
        // Saves the profile before handleCertification, which reads UserManager rather than info.
        UserManager.saveUserAvatar(info.avatar ?: "")
        UserManager.saveUserNickName(info.nickName ?: "")
        UserManager.savePersonalInfo(info)
        handleCertification()

        // Here nickName wins over realName, so the name can change after the refresh.
        binding.nameText.text = info.nickName ?: info.realName ?: ""
        binding.majorText.text = info.schoolMajor ?: ""
        GlideHelper.loadAvatar(context, binding.avatarImage, info.avatar)

        if (info.isCertification == true) {
            binding.itemQrcode.visibility = View.VISIBLE
        } else {
            binding.itemQrcode.visibility = View.GONE
        }

        // 我的邀请码
        if (!TextUtils.isEmpty(info.extensionCode)) {
            binding.itemInviteQrcode.visibility = View.VISIBLE
            // The listener is set only when a code exists and captures this info, so it opens with
            // the code from the latest refresh.
            binding.itemInviteQrcode.setOnClickListener {
                MyInviteQrcodeActivity.startActivity(requireContext(), info.extensionCode ?: "", "我的邀请", true)
            }
        } else {
            binding.itemInviteQrcode.visibility = View.GONE
        }

        // Pushes the same profile to IMManager, with "" and 0 standing in for null fields.
        IMManager.updateEaseUserInfo(info.avatar ?: "", info.nickName ?: "", info.signature ?: "", info.userSex ?: 0)

        //积分
        binding.pointsText.text = (info.integral ?: 0).toString()

        showLevelIcon(info.gradeLv ?: 0)
    }

    private fun showLevelIcon(level: Int) {
        // Missing levels fall back to the level 0 icon, then to resource id 0; for example, if
        // level 7 has no entry, the level 0 icon is shown.
        val icon = LevelIconHelper.mineLevelIconMap[level]
            ?: LevelIconHelper.mineLevelIconMap[0] ?: 0 // 没有就用等级 0 的图标
        binding.levelImage.setImageResource(icon)
    }

    /**
     * Each null count shows as 0, e.g. fansCount null gives "0\n粉丝".
     */
    override fun showMinePageInfo(info: MineInfo) {
        info?.let {
            setTextCount(binding.followText, it.followCount ?: 0, "关注")
            setTextCount(binding.fansText, it.fansCount ?: 0, "粉丝")
            setTextCount(binding.visitorText, it.visitorCount ?: 0, "访客")
            setTextCount(binding.associationText, it.associationCount ?: 0, "社团")
        }
    }

    /**
     * Builds a two-line label: the count in bold, then the title at size 12 in grey. For count 12
     * and "关注" the text is "12\n关注".
     */
    private fun setTextCount(textView: TextView, count: Int, title: String) {
        val spanText = SpanUtils()
            .append("$count\n").setBold()
            .append(title).setFontSize(12, true).setForegroundColor(Color.parseColor("#A9A9A9"))
            .create()
        textView.text = spanText
    }

    /**
     * Three label states: empty when logged out, the cyan certified text, or the red uncertified
     * text.
     */
    private fun handleCertification(){
        if (!UserManager.isLogin()) {
            binding.itemAuthentication.contentTextView.text = ""
            return
        }
        if (UserManager.isCertification()) {
            binding.itemAuthentication.contentTextView.text = "已认证"
            binding.itemAuthentication.contentTextView.setTextColor(Color.parseColor("#49DCE6"))
        } else {
            binding.itemAuthentication.contentTextView.text = "未认证"
            binding.itemAuthentication.contentTextView.setTextColor(Color.parseColor("#FF5955"))
        }
    }

    /**
     * Delivered on the main thread because the handler touches views; it does not fetch data,
     * which waits for the next onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccessEvent(event: LoginSuccessEvent) {
        handleLoginStateUi()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginOutSuccessEvent(event: LoginOutSuccessEvent) {
        handleLoginStateUi()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initUI; removal happens in onDestroy, not when the view
        // is destroyed.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Returns true when logged in; otherwise opens LoginActivity and returns false so the caller
     * skips its target screen.
     */
    private fun checkLoginAndJump(): Boolean{
        return if (UserManager.isLogin()) {
            true
        } else {
            LoginActivity.startActivity(requireContext())
            false
        }
    }
}
