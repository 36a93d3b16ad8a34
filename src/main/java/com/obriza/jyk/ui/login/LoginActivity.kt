/*
 * Drives the login screen, where a user signs in with a phone number and either an SMS code or a
 * password. Button clicks are checked by checkData and then passed to LoginByCodePresenter or
 * LoginPresenter. Both report back through showLoginSuccess, which stores the returned UserInfo
 * and starts an IM login. Only when that IM login succeeds does handleLoginSuccess save the user,
 * set the push alias, post LoginSuccessEvent and close the screen. EventBus is registered in
 * initUI and unregistered in onDestroy, so a registration elsewhere can fill in the phone field.
 */
package com.obriza.jyk.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.obriza.jyk.R
import com.obriza.jyk.contract.GetSmsCodeContract
import com.obriza.jyk.contract.common.LoginByCodeContract
import com.obriza.jyk.contract.common.LoginContract
import com.obriza.jyk.data.Constants
import com.obriza.jyk.data.UserInfo
import com.obriza.jyk.data.event.LoginSuccessEvent
import com.obriza.jyk.data.event.RegisterSuccessEvent
import com.obriza.jyk.databinding.ActivityLoginBinding
import com.obriza.jyk.manager.IMManager
import com.obriza.jyk.manager.JPushManager
import com.obriza.jyk.manager.UserManager
import com.obriza.jyk.model.CommonModel
import com.obriza.jyk.presenter.GetSmsCodePresenter
import com.obriza.jyk.presenter.common.LoginByCodePresenter
import com.obriza.jyk.presenter.common.LoginPresenter
import com.obriza.jyk.utils.JumpUtil
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.utils.DisplayUtil
import com.ixsazo.commonlib.utils.RegexUtil
import com.ixsazo.commonlib.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginActivity : BaseActivity(), GetSmsCodeContract.View, LoginContract.View, LoginByCodeContract.View {
    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            // CLEAR_TOP with SINGLE_TOP brings an existing LoginActivity to the front and closes
            // the activities above it, instead of stacking a second login screen.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityLoginBinding
    private lateinit var codePresenter: GetSmsCodePresenter
    private lateinit var loginPresenter: LoginPresenter
    private lateinit var loginByCodePresenter: LoginByCodePresenter
    /**
     * Holds the server login result between showLoginSuccess and the IM callback, because
     * handleLoginSuccess reads it from here rather than taking it as a parameter.
     */
    private var userInfo: UserInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        // Needed for onRegisterSuccessEvent to be delivered; onDestroy unregisters it.
        EventBus.getDefault().register(this)
        // Prefills the last saved login phone and sets the clear icon directly, since this code
        // does not depend on the text watcher firing for this setText.
        binding.phoneEdit.setText(UserManager.getLoginPhone())
        if (binding.phoneEdit.text.isNotEmpty()) {
            binding.deleteImage.visibility = View.VISIBLE
        }
    }

    override fun initData() {
        // The send-code button view itself is handed to the SMS presenter, along with the shared
        // CommonModel.
        codePresenter = GetSmsCodePresenter(this, CommonModel, binding.tvGetSmsCode)
        loginPresenter = LoginPresenter(this, CommonModel)
        loginByCodePresenter = LoginByCodePresenter(this, CommonModel)
        addPresenter(loginByCodePresenter)
        addPresenter(loginPresenter)
        addPresenter(codePresenter)

        initListener()
    }

    private fun initListener() {
        binding.skipText.setOnClickListener {
            finish()
        }

        binding.phoneEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(edit: Editable) {
                val s = edit.toString()
                // Whitespace is trimmed, so an input of "  " hides the clear icon.
                if (s.trim().isNotEmpty()) {
                    binding.deleteImage.visibility = View.VISIBLE
                } else {
                    binding.deleteImage.visibility = View.INVISIBLE
                }
            }
        })

        binding.deleteImage.setOnClickListener {
            binding.phoneEdit.setText("")
        }

        binding.switchImage.setOnClickListener {
            // A null tag means the password is masked; setting any non-null tag marks it as shown,
            // and the next click clears it again.
            if (null == binding.switchImage.tag) {
                binding.switchImage.tag = ""
                binding.switchImage.setImageResource(R.mipmap.ic_login_show_password)
                binding.passwordEdit.transformationMethod = HideReturnsTransformationMethod
                        .getInstance()
            } else {
                binding.switchImage.tag = null
                binding.switchImage.setImageResource(R.mipmap.ic_login_hide_password)
                binding.passwordEdit.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }

        binding.switchText.setOnClickListener {
            // The label names the mode the user can switch to, so a label reading 密码登录 means code
            // mode is active and the code layout is showing.
            if (binding.switchText.text == "密码登录") {
                binding.switchText.text = "验证码登录"
                binding.codeLayout.visibility = View.GONE
                binding.passwordLayout.visibility = View.VISIBLE
            } else {
                binding.switchText.text = "密码登录"
                binding.codeLayout.visibility = View.VISIBLE
                binding.passwordLayout.visibility = View.GONE
            }

        }

        binding.forgetPasswordText.setOnClickListener {
           ForgetPwdActivity.startActivity(this)
        }

        binding.registerText.setOnClickListener {
            RegisterActivity.startActivity(this)
        }

        binding.agreeOneText.setOnClickListener {
            JumpUtil.toServiceAgreementH5(this)
        }

        binding.agreeTwoText.setOnClickListener {
            JumpUtil.toPrivacyPolicyH5(this)
        }

        binding.tvGetSmsCode.setOnClickListener {
            // Runs the same phone checks as checkData but skips the agreement check, so a code can
            // be requested before the box is ticked.
            if(binding.phoneEdit.text.isEmpty()){
                showError("请输入手机号");
                return@setOnClickListener
            }
            if(!RegexUtil.isRightPhone(binding.phoneEdit.text.toString())){
                showError("请输入正确的手机号码");
                return@setOnClickListener
            }
            codePresenter.getAuthCode(Constants.AUTH_CODE_LOGIN,binding.phoneEdit.text.toString())
        }

        binding.loginButton.setOnClickListener {
            // 输入数据是否有问题
            if (checkData()) {
                DisplayUtil.hideSoftInputFromWindow(this)
                val phone = binding.phoneEdit.text.toString().trim()
                val smsCode = binding.codeEdit.text.toString().trim()
                val pwd = binding.passwordEdit.text.toString().trim()
                // The mode is read from the label text again, matching the branch in checkData, so
                // that label text and both checks must change together.
                if(binding.switchText.text == "密码登录"){
                    loginByCodePresenter.loginByCode(phone, binding.codeEdit.text.toString().trim())
                }else{
                    // The password is sent untrimmed, while the phone and SMS code are trimmed.
                    loginPresenter.login(phone, binding.passwordEdit.text.toString())
                }
            }
        }
    }


    /**
     * Checks in this order: phone present, phone format, then the field for the current mode (code
     * when the label reads 密码登录, otherwise password), and finally the agreement box. Returns false
     * at the first failure after showing a message.
     */
    private fun checkData(): Boolean {
        if(binding.phoneEdit.text.isEmpty()){
            ToastUtils.showShort("请输入手机号");
            return false
        }
        if(!RegexUtil.isRightPhone(binding.phoneEdit.text.toString())){
            showError("请输入正确的手机号码");
            return false
        }
        if(binding.switchText.text == "密码登录"){
            if(binding.codeEdit.text.trim().isEmpty()){
                showError("请输入验证码");
                return false;
            }
        }else{
            if(binding.passwordEdit.text.isEmpty()){
                showError("请输入密码");
                return false;
            }
        }
        if (!binding.agreeBox.isChecked) {
            DisplayUtil.hideSoftInputFromWindow(this)
            showError("请勾选协议");
            return false
        }
        return true
    }


    /**
     * The phone is saved first, so it is remembered even if the IM step later fails. Login
     * continues only when both IM credentials are non-empty; otherwise the progress is hidden and
     * the flow stops here.
     */
    override fun showLoginSuccess(userInfo: UserInfo) {
        // 保存用户输入的登录手机号
        UserManager.saveLoginPhone(binding.phoneEdit.text.toString().trim())
        if (null != userInfo) {
            if (TextUtils.isEmpty(userInfo.imUserName) || TextUtils.isEmpty(userInfo.imPassword)) {
                showError("IM返回信息出错")
                super.hideProgress()
                return
            }
            val userName: String = userInfo.imUserName ?: ""
            val password: String = userInfo.imPassword ?: ""
            this.userInfo = userInfo
            loginIM(userName, password)
        } else {
            super.hideProgress()
            showError("登录信息返回为null")
        }
    }

    /**
     * Becomes true after the first IM failure of any kind, which allows at most one
     * logout-and-retry for this activity instance.
     */
    var hasTryIMLogin = false

    /**
     * Both callbacks hide the progress; success moves on to handleLoginSuccess, and failure may
     * retry once.
     */
    fun loginIM(imUserName: String, imPwd: String) {
        IMManager.login(imUserName, imPwd, {
            super.hideProgress()
            handleLoginSuccess()
        }, { code, message ->
            super.hideProgress()
            if (hasTryIMLogin) {
                ToastUtils.showShort("IM登录失败:$message")
            } else {
                // For these three codes on the first failure only, the code logs out of IM and
                // then calls loginIM again. A second failure reaches the hasTryIMLogin branch and
                // just shows a toast. Any other code shows a toast with no retry.
                if (code == 200 || code == 206 || code == 218) {
                    hasTryIMLogin = true
                    // 这几种错误码先退出IM，再重试登录一次
                    IMManager.logout({
                        // 退出登陆成功再尝试登陆
                        loginIM(imUserName, imPwd)
                    }, { _, msg ->
                        ToastUtils.showShort("IM登录失败:$msg")
                    })
                } else {
                    hasTryIMLogin = true
                    ToastUtils.showShort("IM登录失败:$message")
                }
            }
        })
    }

    override fun hideProgress() {
        super.hideProgress()
    }


    /**
     * Every error also hides the progress, so each failure path in this screen ends the loading
     * state without a separate call.
     */
    override fun showError(message: String?) {
        super.showError(message)
        super.hideProgress()
    }


    /**
     * Code login reuses the password-login success path, including the IM login step.
     */
    override fun showLoginByCodeSuccess(userInfo: UserInfo) {
        showLoginSuccess(userInfo)
    }

    /**
     * Runs only after the IM login succeeds. It needs the userInfo stored by showLoginSuccess, and
     * it finishes the screen after posting LoginSuccessEvent so that listeners can react.
     */
    private fun handleLoginSuccess() {
        if (null == userInfo) {
            showError("用户信息为空")
            return
        }

        UserManager.saveUserInfo(userInfo!!)
        UserManager.getPersonalInfoFromServer() // 从服务器获取个人资料
        // If userId is null, the alias is set with an empty string instead.
        JPushManager.setAlias(1, userInfo?.userId ?: "") // 登录时设置极光别名
        ToastUtils.showShort("登录成功!")
        EventBus.getDefault().post(LoginSuccessEvent())
        finish()
    }


    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Delivered on the main thread because it writes to the phone EditText.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRegisterSuccessEvent(event: RegisterSuccessEvent) {
        // Setting the text also triggers the text watcher, which updates the clear icon.
        binding.phoneEdit.setText(event?.phone)
    }

}
