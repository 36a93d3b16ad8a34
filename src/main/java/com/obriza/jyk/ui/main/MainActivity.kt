/*
 * Hosts the three bottom tabs and coordinates session-wide work around them. Checking a tab button
 * shows its fragment by tag, creating it on first use, while the previously selected button is
 * unchecked so its fragment is hidden. Each resume retries sign-in and the update check until
 * their success callbacks set flags, asks for location once, then tries silent location until a
 * fix arrives. EventBus subscriptions switch tabs, toggle the unread dot and react to token expiry
 * or being kicked off, and scan results are parsed as JSON to add a friend or submit an invite
 * code.
 */
package com.obriza.jyk.ui.main

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.obriza.jyk.MyApplication
import com.obriza.jyk.R
import com.obriza.jyk.contract.mine.GetAppUpdateInfoContract
import com.obriza.jyk.contract.mine.SubmitInviteCodeContract
import com.obriza.jyk.contract.mine.ToSignInContract
import com.obriza.jyk.data.event.HomeFragmentIndexEvent
import com.obriza.jyk.data.event.KickOffEvent
import com.obriza.jyk.data.event.LocationSuccessEvent
import com.obriza.jyk.data.event.LoginOutSuccessEvent
import com.obriza.jyk.data.event.LoginSuccessEvent
import com.obriza.jyk.data.event.MainActivityJumpEvent
import com.obriza.jyk.data.event.MessageUnReadEvent
import com.obriza.jyk.data.home.UserLocationInfo
import com.obriza.jyk.data.mine.AppUpdateInfo
import com.obriza.jyk.databinding.ActivityMainBinding
import com.obriza.jyk.manager.AMapManager
import com.obriza.jyk.manager.IMManager
import com.obriza.jyk.manager.UpdateManager
import com.obriza.jyk.manager.UserManager
import com.obriza.jyk.model.MineModel
import com.obriza.jyk.presenter.message.ToSignInPresenter
import com.obriza.jyk.presenter.mine.GetAppUpdateInfoPresenter
import com.obriza.jyk.presenter.mine.SubmitInviteCodePresenter
import com.obriza.jyk.ui.login.LoginActivity
import com.obriza.jyk.ui.message.ApplyAddFriendActivity
import com.obriza.jyk.utils.JumpUtil
import com.obriza.jyk.utils.PermissionHelper
import com.obriza.jyk.utils.QrcodeHelper
import com.obriza.jyk.view.JYKTabView
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.data.TokenInvalidEvent
import com.ixsazo.commonlib.utils.LogUtil
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.commonlib.utils.StatusBarUtil
import com.ixsazo.commonlib.utils.ToastUtils
import com.permissionx.guolindev.PermissionX

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * 首页
 */
class MainActivity : BaseActivity(), JYKTabView.OnCheckedChangeListener,
    OnScanListener, ToSignInContract.View, SubmitInviteCodeContract.View, GetAppUpdateInfoContract.View,
    CompoundButton.OnCheckedChangeListener, AMapLocationListener{
    /**
     * Time in milliseconds of the last back press that showed the exit hint; starting at zero
     * means the first press always shows it.
     */
    private var touchTime = 0L
    private lateinit var binding: ActivityMainBinding
    /**
     * Tab button currently checked; showFragment unchecks it before replacing it, which fires
     * hideFragment for the old tab.
     */
    private var selectView: CompoundButton? = null
    private lateinit var toSignInPresenter:ToSignInPresenter
    /**
     * Set only by showSingInSuccess, so onResume repeats the sign-in request for a logged-in user
     * until one succeeds.
     */
    private var hasSignIn = false
    private lateinit var inviteCodePresenter:SubmitInviteCodePresenter
    /**
     * Set once a fix with error code 0 is saved; after that onResume starts no more location
     * requests.
     */
    private var hasGetLocation = false
    /**
     * Set as soon as tryRequestLocation runs, so the permission prompt is shown once per activity
     * instance and later resumes use silentLocation.
     */
    private var hasRequestLocation = false
    //标记是否正在显示 Token 失效弹窗，防止多次弹窗
    private var isShowingTokenInvalid = false
    private lateinit var appUpdatePresenter: GetAppUpdateInfoPresenter
    private var hasGetUpgradeInfo = false
    /**
     * Static state shared with other screens: jump type codes read by onMainActivityJumpEvent,
     * whether this activity is on, and the tag of the shown tab.
     */
    companion object{
        //跳转到首页
        var JUMP_TYPE_HOME = 0
        //跳转到消息
        var JUMP_TYPE_MESSAGE = 1
        //跳转到我的
        var JUMP_TYPE_MINE = 2
        /**
         * Passed to ScanUtil.startScan and matched in onActivityResult to pick out scan results.
         */
        private const val REQUEST_CODE_SCAN = 200
        /**
         * True from onResume until onDestroy; onPause does not clear it.
         */
        var isMainActivityOn = false
        //当前选中的Tag
        var currentTag = HomeFragment.TAG
        fun startActivity(context: Context){
            val intent = Intent(context, MainActivity::class.java)
            // SINGLE_TOP with CLEAR_TOP closes activities above an existing instance and delivers
            // the intent to it through onNewIntent instead of creating a new one.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so any method that reads it must run after this assignment.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log.e("lxx","onNewIntent")
    }

    override fun initUI() {
        StatusBarUtil.setTextDark(this,true)
        // These tags are also passed to Fragment.instantiate as class names, so each must name its
        // fragment class.
        binding.homeRadioView.tag = HomeFragment.TAG
        binding.messageRadioView.tag = MessageFragment.TAG
        binding.mineRadioView.tag = MineFragment.TAG
        binding.homeRadioView.setOnCheckedChangeListener(this)
        binding.messageRadioView.setOnCheckedChangeListener(this)
        binding.mineRadioView.setOnCheckedChangeListener(this)
        // Checking home after the listeners are attached runs showFragment, so the home fragment
        // is added on startup.
        binding.homeRadioView.isChecked = true
        EventBus.getDefault().register(this)
        //未登录时拦截消息Tab的点击，抬起时跳转登录页
        binding.messageRadioView.setOnTouchListener(View.OnTouchListener { v, event ->
            if(UserManager.isLogin()) {
                // Returning false lets the normal click go on and check the tab.
                false
            } else {
                if (event.action == MotionEvent.ACTION_UP) {
                    LoginActivity.startActivity(this)
                }
                // Consuming every event, not just ACTION_UP, keeps the button from being checked
                // while logged out.
                true
            }
        })
        // The dot starts from the stored flag; onMessageUnReadEvent keeps the view and the stored
        // flag in step afterwards.
        if(UserManager.hasUnreadMessage()) {
            binding.messageRedDotView.visibility = View.VISIBLE
        }else{
            binding.messageRedDotView.visibility = View.GONE
        }
    }

    override fun initData() {
        toSignInPresenter = ToSignInPresenter(this,MineModel)
        inviteCodePresenter = SubmitInviteCodePresenter(this, MineModel)
        appUpdatePresenter = GetAppUpdateInfoPresenter(this, MineModel)
        addPresenter(appUpdatePresenter)
        addPresenter(inviteCodePresenter)
        addPresenter(toSignInPresenter)
        UserManager.getPersonalInfoFromServer()
        if(UserManager.isLogin()) {
            IMManager.updateEaseUserListFromDB()
        }
    }

    /**
     * Checking a tab shows its fragment; the unchecking that showFragment does on the previous tab
     * hides that one.
     */
    override fun onCheckedChanged(tabView: CompoundButton, isChecked: Boolean) {
        if(isChecked) {
            showFragment(tabView)
        }else{
            hideFragment(tabView)
        }
    }

    /**
     * 显示Fragment
     */
    private fun showFragment(curView: CompoundButton){
        // Unchecking the previous button re-enters onCheckedChanged and hides its fragment before
        // this transaction begins. Example: moving from home to mine hides home first, then adds
        // or shows mine.
        if(selectView != null) {
            selectView!!.isChecked = false
        }
        selectView = curView
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        // currentTag is static, so other classes can read which tab is shown.
        currentTag = curView.tag as String
        if (manager.findFragmentByTag(currentTag) == null) {
            // First visit: the fragment is created from its class name and added under its tag, so
            // later visits find it.
            val addFragment = Fragment.instantiate(this, currentTag)
            transaction.add(R.id.contentLayout, addFragment, currentTag)
            // commitAllowingStateLoss lets the switch go through even after state is saved, at the
            // cost of the change not being restored.
            transaction.commitAllowingStateLoss()
        } else {
            // A visible fragment is left alone. A hidden one is shown and its onResume called
            // directly, since hide and show do not move a fragment through its lifecycle.
            if (manager.findFragmentByTag(currentTag)!!.isHidden) {
                transaction.show(manager.findFragmentByTag(currentTag)!!)
                transaction.commitAllowingStateLoss()
                manager.findFragmentByTag(currentTag)!!.onResume()
            }
        }
    }

    /**
     * 隐藏Fragment
     */
    private fun hideFragment(lastView: CompoundButton){
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        val lastTag = lastView.tag as String
        // Hides only a fragment that exists and is visible, so unchecking a tab whose fragment was
        // never added does nothing.
        if(manager.findFragmentByTag(lastTag) != null && !manager.findFragmentByTag(lastTag)!!.isHidden) {
            transaction.hide(manager.findFragmentByTag(lastTag)!!)
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Results with a nonzero error code are ignored and location keeps running until a good fix
     * arrives.
     */
    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        if(aMapLocation == null)return
        if(aMapLocation.errorCode == 0) {
            val locationInfo = UserLocationInfo(
                aMapLocation.province,
                aMapLocation.city,
                aMapLocation.district,
                aMapLocation.address,
                aMapLocation.latitude,
                aMapLocation.longitude
            )
            // Saved before the event is posted, so LocationSuccessEvent subscribers can read the
            // stored location.
            UserManager.saveLocation(locationInfo)
            //发送定位成功消息
            EventBus.getDefault().post(LocationSuccessEvent())
            hasGetLocation = true
            //停止定位
            AMapManager.getInstance().removeLocationListener(this)
            AMapManager.getInstance().stopLocation()
            LogUtil.e(aMapLocation.toString())
        }
    }

    /**
     * 试着请求定位
     */
    private fun tryRequestLocation(){
        // Set before the permission result arrives, so even a refusal keeps onResume from asking
        // again; later resumes go to silentLocation.
        hasRequestLocation = true
        PermissionHelper.locationPermission(this){
            if(it){
                // With permission but GPS off, the user is offered the GPS settings screen instead
                // of starting location.
                if(AMapManager.isGpsEnabled(this)) {
                    AMapManager.getInstance().addLocationListener(this)
                    AMapManager.getInstance().startLocation()
                }else{
                    PopupHelper.showConfirmDialog(
                        this,
                        "提示",
                        "冂一口无法确定你的位置，可通过以下操作提高定位精确度：在位置设置中打开GPS和无线网络",
                        confirmBtnText = "去开启",
                        confirmListener = {
                            JumpUtil.toGpsSetting(this)
                        }
                    )
                }
            }else{
                ToastUtils.showShort("未获取定位相关权限！")
            }
        }
    }

    /**
     * 静默定位
     * 在已经拥有相关权限的情况下
     */
    private fun silentLocation(){
        // Starts true so that below Android Q, where background location is not a separate
        // permission, this check passes.
        var gotBackgroundLocationPermission = true
        val gotFineLocationPermission = PermissionX.isGranted(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        val gotCoarseLocationPermission = PermissionX.isGranted(this,Manifest.permission.ACCESS_COARSE_LOCATION)
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            gotBackgroundLocationPermission = PermissionX.isGranted(this,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }
        val isGpsEnabled = AMapManager.isGpsEnabled(this)
        //这几个依次都拥有的话就进行静默定位
        if(gotFineLocationPermission && gotCoarseLocationPermission
                && gotBackgroundLocationPermission && isGpsEnabled){
            // Starts only when every check passed; otherwise it does nothing and shows no prompt.
            AMapManager.getInstance().addLocationListener(this)
            AMapManager.getInstance().startLocation()
        }
    }

    /**
     * The location branches decide the retry: the first resume asks for permission, later resumes
     * try silently until a fix, and once hasGetLocation is set nothing starts.
     */
    override fun onResume() {
        super.onResume()
        isMainActivityOn = true
        // Logged-out users make no sign-in request.
        if(UserManager.isLogin() && !hasSignIn) {
            toSignInPresenter.toSignIn()
        }
        // The update check likewise, until showAppUpdateInfo sets hasGetUpgradeInfo.
        if(!hasGetUpgradeInfo) {
            appUpdatePresenter.getAppUpdateInfo()
        }
        if(!hasRequestLocation && !hasGetLocation){
            tryRequestLocation()
        }else if(hasRequestLocation && !hasGetLocation){
            silentLocation()
        }
    }

    /**
     * Unregisters from EventBus, matching the register in initUI, and detaches from location even
     * if none was started.
     */
    override fun onDestroy() {
        isMainActivityOn = false
        EventBus.getDefault().unregister(this)
        AMapManager.getInstance().removeLocationListener(this)
        AMapManager.getInstance().stopLocation()
        super.onDestroy()
    }

    /**
     * The scan starts only after camera and storage permission are granted; its result returns
     * through onActivityResult under REQUEST_CODE_SCAN.
     */
    override fun onScan() {
        // 设置扫描模式
        val options = HmsScanAnalyzerOptions.Creator()
            .create()
        PermissionHelper.cameraStoragePermission(this) {
            if(it) {
                ScanUtil.startScan(
                    this,
                    REQUEST_CODE_SCAN,
                    options
                )
            }else{
                ToastUtils.showShort("扫描二维码需要打开相机和存储权限")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful scan carrying data is handled here; every other result goes to the
        // superclass.
        if (resultCode == RESULT_OK && data != null && requestCode == REQUEST_CODE_SCAN) {
            //返回的元数据
            val hmsScan = data.getParcelableExtra<HmsScan>("SCAN_RESULT")

            // A missing SCAN_RESULT extra makes let skip and falls to the elvis branch, which
            // shows the failure toast.
            hmsScan?.let {
                val result = it.originalValue

                handleQrcode(result)
                Log.e("lxx", "扫码结果：$result")
            }?:ToastUtils.showShort("扫码失败！")
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 处理扫码后的二维码
     */
    private fun handleQrcode(result: String){
        // Expects a JSON object with an integer type; for example a type equal to TYPE_MY_QRCODE
        // plus a userId opens the friend request screen. Other types are ignored, and invalid JSON
        // or a missing key is caught and only printed.
        try {
            val jsonObj = JSONObject(result)
            val type = jsonObj.getInt("type")
            if(type == QrcodeHelper.TYPE_MY_QRCODE){
                //添加好友二维码
                val userId = jsonObj.getString("userId")
                //不可以扫自己的二维码
                if(userId == UserManager.getUserId()){
                    ToastUtils.showShort("无法添加自己为好友")
                }else{
                    ApplyAddFriendActivity.startActivity(this,userId,"来自扫一扫")
                }
            }else if(type == QrcodeHelper.TYPE_INVITE_QRCODE){
                //邀请注册二维码
                val userId = jsonObj.getString("userId")
                if(userId == UserManager.getUserId()){
                    ToastUtils.showShort("不可扫码自己的邀请码")
                }else{
                    val inviteCode = jsonObj.getString("inviteCode")
                    // Success comes back through showSubmitInviteSuccess.
                    inviteCodePresenter.submitInviteCode(inviteCode)
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun showSubmitInviteSuccess() {
        ToastUtils.showShort("邀请码识别成功")
    }

    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        // Exits only on a second press within 2000 ms. Example: presses at 10000 and 11500 differ
        // by 1500, so the activity finishes; at 10000 and 12500 the gap is 2500, so the hint shows
        // again and touchTime becomes 12500.
        if(currentTime-touchTime >= 2000){
            Toast.makeText(this,"再按一次退出", Toast.LENGTH_SHORT).show()
            touchTime = currentTime
        }else{
            finish()
        }
    }

    override fun showSingInSuccess() {
        // Marks sign-in done so onResume stops requesting it for this instance.
        hasSignIn = true
        Log.e("lxx","签到成功")
    }

    /**
     * Sticky, so a jump posted before this activity registers is delivered on register; the event
     * is not removed, so later registrations receive it again. Choosing home also posts
     * HomeFragmentIndexEvent with index 0.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    fun onMainActivityJumpEvent(jumpEvent:MainActivityJumpEvent){
        val jumpType = jumpEvent.jumpType
        if(jumpType == JUMP_TYPE_HOME){
            binding.homeRadioView.isChecked = true
            EventBus.getDefault().post(HomeFragmentIndexEvent(0))
        }else if(jumpType == JUMP_TYPE_MESSAGE){
            binding.messageRadioView.isChecked = true
        }else if(jumpType == JUMP_TYPE_MINE){
            binding.mineRadioView.isChecked = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN )
    fun onLoginSuccessEvent(loginEvent:LoginSuccessEvent){
        Log.e("lxx","MainActivity接收到登录事件")
        // Re-arms onTokenInvalidEvent for the next session.
        isShowingTokenInvalid = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageUnReadEvent(unReadEvent:MessageUnReadEvent){
        if(unReadEvent.isShowRedDot){
            binding.messageRedDotView.visibility = View.VISIBLE
        }else{
            binding.messageRedDotView.visibility = View.GONE
        }
        // Persisted so a new instance starts with the same dot state in initUI.
        UserManager.saveUnReadMessage(unReadEvent.isShowRedDot)
    }

    /**
     * 监听Token失效
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTokenInvalidEvent(tokenInvalidEvent: TokenInvalidEvent){
        // The flag stays true until the next login, so later TokenInvalidEvents are ignored until
        // then.
        if(isShowingTokenInvalid) return
        // Set before the asynchronous IM logout so events arriving meanwhile are dropped.
        isShowingTokenInvalid = true
        // Both outcomes end in handleTokenInvalid on the UI thread; an error only shows its
        // message first.
        IMManager.logout(
            onSuccess = {
                runOnUiThread {
                    handleTokenInvalid()
                }
            },
            onError = { _, message ->
                runOnUiThread {
                    showError(message)
                    handleTokenInvalid()
                }
            }
        )
    }
    //退出登录IM后，进行页面处理
    private fun handleTokenInvalid(){
        //发送消息未读滴事件
        EventBus.getDefault().post(MessageUnReadEvent(false))
        // The local session is cleared before LoginOutSuccessEvent is posted.
        UserManager.loginOut()
        EventBus.getDefault().post(LoginOutSuccessEvent())
        // Brings this activity to the front, closing screens above it, before switching to the
        // home tab and showing the dialog.
        startActivity(this@MainActivity)
        //跳转到首页
        EventBus.getDefault().post(MainActivityJumpEvent(JUMP_TYPE_HOME))
        // No cancel button and outside touches are ignored, so the only way out of the dialog is
        // the login screen.
        PopupHelper.showConfirmDialog(
            this@MainActivity,
            "提示",
            "您的账号登录状态已失效，请重新登录!",
            confirmBtnText = "重新登录",
            isHideCancel = true,
            confirmListener = {
                LoginActivity.startActivity(this@MainActivity)
            },
            dismissOnTouchOutside = false
        )
    }

    /**
     * Unlike token expiry, there is no IM logout, no local sign-out and no guard against repeat
     * events. The dialog is posted 200 ms later on the app's main handler, after the activity is
     * brought to the front, and can be closed with its cancel button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKickOffEventEvent(kickEvent: KickOffEvent){
        startActivity(this@MainActivity)
        //跳转到首页
        EventBus.getDefault().post(MainActivityJumpEvent(JUMP_TYPE_HOME))
        MyApplication.mainHandler.postDelayed({
            PopupHelper.showConfirmDialog(
                this@MainActivity,
                "提示",
                "您的账号已在其它地方登录，您被迫下线!",
                cancelBtnText = "知道了",
                confirmBtnText = "重新登录",
                confirmListener = {
                    LoginActivity.startActivity(this@MainActivity)
                }
            )
        },200)

    }

    override fun showAppUpdateInfo(updateInfo: AppUpdateInfo) {
        // Setting the flag first stops onResume from requesting the info again; the info itself
        // goes to UpdateManager.checkUpdate.
        hasGetUpgradeInfo = true
        //进行检测更新
        UpdateManager.checkUpdate(this,updateInfo)
    }

    override fun onCheckedChanged(tabView: JYKTabView, isChecked: Boolean) {
    }
}
