/*
 * Registration screen: it checks the phone number, password, repeated password, SMS code and
 * agreement box on the form, then passes them to a register presenter, while a second presenter
 * sends the SMS code. On success it posts the trimmed phone number on the default EventBus and
 * closes. Separately, on resume it tries once to get a location fix through AMapManager, which
 * saves the first good fix to UserManager. The two flags make this run as one permission request,
 * then only silent retries.
 */
package com.obriza.jyk.ui.login

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.obriza.jyk.contract.GetSmsCodeContract
import com.obriza.jyk.contract.common.RegisterContract
import com.obriza.jyk.data.Constants
import com.obriza.jyk.data.event.RegisterSuccessEvent
import com.obriza.jyk.data.home.UserLocationInfo
import com.obriza.jyk.databinding.ActivityRegisterBinding
import com.obriza.jyk.manager.AMapManager
import com.obriza.jyk.manager.UserManager
import com.obriza.jyk.model.CommonModel
import com.obriza.jyk.presenter.GetSmsCodePresenter
import com.obriza.jyk.presenter.common.RegisterPresenter
import com.obriza.jyk.utils.JumpUtil
import com.obriza.jyk.utils.PermissionHelper
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.utils.DisplayUtil
import com.ixsazo.commonlib.utils.LogUtil
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.commonlib.utils.RegexUtil
import com.ixsazo.commonlib.utils.ToastUtils
import com.permissionx.guolindev.PermissionX
import org.greenrobot.eventbus.EventBus

/**
 * 注册页面
 */
class RegisterActivity : BaseActivity(), RegisterContract.View, GetSmsCodeContract.View,
    AMapLocationListener {

    private lateinit var binding: ActivityRegisterBinding

    private lateinit var registerPresenter: RegisterPresenter
    private lateinit var codePresenter: GetSmsCodePresenter
    /**
     * Set only when a fix succeeds and never cleared, so after the first saved fix onResume starts
     * no more location requests.
     */
    private var hasGetLocation = false
    /**
     * Set when the permission prompt is first started, so later resumes retry silently instead of
     * asking again.
     */
    private var hasRequestLocation = false

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, RegisterActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding has to be assigned here, because every listener and validation step reads its
        // views.
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        binding.backText.setOnClickListener { finish() }
    }

    override fun initData() {
        registerPresenter = RegisterPresenter(this, CommonModel)
        codePresenter = GetSmsCodePresenter(this, CommonModel,binding.tvGetSmsCode)
        addPresenter(codePresenter)
        addPresenter(registerPresenter)
        binding.phoneEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Input is trimmed, so text made only of spaces still hides the clear icon. INVISIBLE
            // keeps the icon's layout space.
            override fun afterTextChanged(edit: Editable) {
                if (edit.toString().trim().isNotEmpty()) {
                    binding.deleteImage.visibility = View.VISIBLE
                } else {
                    binding.deleteImage.visibility = View.INVISIBLE
                }
            }
        })
        // Clearing the text fires afterTextChanged, which hides the icon again.
        binding.deleteImage.setOnClickListener { binding.phoneEdit.setText("") }
        binding.agreeOneText.setOnClickListener {
            JumpUtil.toServiceAgreementH5(this)
        }
        binding.agreeTwoText.setOnClickListener {
            JumpUtil.toPrivacyPolicyH5(this)
        }
        //完成的验证码的获取
        binding.tvGetSmsCode.setOnClickListener {
            // Does the same phone checks as checkData, so no code request goes out for an empty or
            // badly formed number.
            if (binding.phoneEdit.text.isEmpty()) {
                showError("请输入手机号")
                return@setOnClickListener
            }
            if (!RegexUtil.isRightPhone(binding.phoneEdit.text.toString())) {
                showError("请输入正确的手机号码")
                return@setOnClickListener
            }
            codePresenter.getAuthCode(Constants.AUTH_CODE_REGISTER, binding.phoneEdit.text.toString().trim())
        }
        binding.registerButton.setOnClickListener {
            // checkData shows its own error message, so a failed check just does nothing here.
            if (checkData()) {
                DisplayUtil.hideSoftInputFromWindow(this)
                // These values are trimmed the same way as in checkData, so what is validated
                // matches what is sent.
                val phone = binding.phoneEdit.text.toString().trim()
                val pwd = binding.pwdEdit.text.toString().trim()
                val authCode = binding.codeEdit.text.toString().trim()
                registerPresenter.register(phone, pwd, authCode)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // First resume: ask for permission. Later resumes with no fix yet (for example, coming
        // back from GPS settings) go to silentLocation, which starts only if everything is already
        // allowed.
        if (!hasRequestLocation && !hasGetLocation) {
            tryRequestLocation()
        } else if (hasRequestLocation && !hasGetLocation) {
            silentLocation()
        }
    }

    /**
     * 尝试请求定位权限
     */
    private fun tryRequestLocation() {
        hasRequestLocation = true
        PermissionHelper.locationPermission(this) { isGranted: Boolean ->
            if (isGranted) {
                // With permission but GPS off, a dialog is shown instead of starting location. Its
                // confirm button opens GPS settings, and the next onResume retries silently.
                if (AMapManager.isGpsEnabled(this)) {
                    AMapManager.getInstance().addLocationListener(this)
                    AMapManager.getInstance().startLocation()
                } else {
                    PopupHelper.showConfirmDialog(this,
                        "提示",
                        "冂一口无法确定你的位置，可通过以下操作提高定位精确度：在位置设置中打开GPS和无线网络",
                        "取消",
                        "去开启",
                        false,
                        false,
                        { JumpUtil.toGpsSetting(this) },
                        {},
                        false)
                }
            } else {
                // A denial only shows a toast. hasRequestLocation is already true, so the prompt
                // is not shown again on this screen.
                ToastUtils.showShort("未获取定位相关权限！")
            }
        }
    }

    /**
     * 静默定位
     */
    private fun silentLocation() {
        val fineLocationPermissionEnable = PermissionX.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)
        val coarseLocationPermissionEnable = PermissionX.isGranted(this, Manifest.permission.ACCESS_COARSE_LOCATION)
        var backLocationPermissionEnable = true
        // Before Android Q there is no separate background-location permission, so the check
        // counts it as granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            backLocationPermissionEnable = PermissionX.isGranted(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }
        val isGpsEnabled = AMapManager.isGpsEnabled(this)
        // Any missing permission or GPS being off ends the call without prompting the user.
        if (!fineLocationPermissionEnable ||
            !coarseLocationPermissionEnable ||
            !backLocationPermissionEnable ||
            !isGpsEnabled
        ) {
            return
        }
        AMapManager.getInstance().addLocationListener(this)
        AMapManager.getInstance().startLocation()
    }

    /**
     * 校验数据
     */
    private fun checkData(): Boolean {
        // Checks run in a fixed order, and only the first failure is shown. For example, an empty
        // password field fails the isRightPwd check before the empty-repeat check is reached.
        if (binding.phoneEdit.text.isEmpty()) {
            showError("请输入手机号")
            return false
        }
        if (!RegexUtil.isRightPhone(binding.phoneEdit.text.toString())) {
            showError("请填写正确的手机号码")
            return false
        }
        val pwd = binding.pwdEdit.text.toString().trim()
        val pwdAgain = binding.pwdAgainEdit.text.toString().trim()

        if (!RegexUtil.isRightPwd(pwd)) {
            showError("密码需为6-20位字母数字组合")
            return false
        }
        if (pwdAgain.isEmpty()) {
            showError("请再次输入密码")
            return false
        }
        if (pwd != pwdAgain) {
            showError("两次输入密码不一样")
            return false
        }
        if (binding.codeEdit.text.toString().trim().isEmpty()) {
            showError("请输入验证码")
            return false
        }
        // Unchecking the agreement box blocks registration even when every field is valid.
        if (!binding.agreeBox.isChecked) {
            showError("请勾选协议")
            return false
        }
        return true
    }

    override fun showRegisterSuccess() {
        ToastUtils.showShort("注册成功!")
        // The phone number is read from the field again at success time, so this event carries
        // whatever the field holds now.
        EventBus.getDefault().post(RegisterSuccessEvent(binding.phoneEdit.text.toString().trim()))
        finish()
    }

    override fun onDestroy() {
        // Removes the listener and stops location even if a fix already did this, so a pending
        // request cannot call back into a destroyed activity.
        AMapManager.getInstance().removeLocationListener(this)
        AMapManager.getInstance().stopLocation()        //关闭定位
        super.onDestroy()
    }

    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        if (aMapLocation == null) {
            return
        }
        // Only errorCode 0 is treated as success. Other codes leave hasGetLocation false, so the
        // next onResume can retry.
        if (aMapLocation.errorCode == 0) {
            val locationInfo =
                UserLocationInfo(aMapLocation.province, aMapLocation.city, aMapLocation.district, aMapLocation.address, aMapLocation.latitude, aMapLocation.longitude)
            UserManager.saveLocation(locationInfo)
            hasGetLocation = true
            // After the first good fix the listener is removed and location stops, so later fixes
            // do not overwrite the saved one.
            AMapManager.getInstance().removeLocationListener(this)
            AMapManager.getInstance().stopLocation()        //定位成功之后关闭定位
            LogUtil.e(aMapLocation.toString())
        }
    }
}
