/*
 * Lets a user reset a forgotten password by phone: it requests an SMS code for a phone number,
 * checks the form, and submits the phone, new password and code. The activity is the view for two
 * presenters, which initData creates with CommonModel and registers through addPresenter;
 * GetSmsCodePresenter is also handed the get-code TextView. Both click listeners use these
 * lateinit presenters, and the listeners are only attached in initData after the presenters are
 * assigned.
 */
package com.obriza.jyk.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.obriza.jyk.contract.GetSmsCodeContract
import com.obriza.jyk.contract.common.ForgetPwdContract
import com.obriza.jyk.data.Constants
import com.obriza.jyk.databinding.ActivityForgetPwdBinding
import com.obriza.jyk.model.CommonModel
import com.obriza.jyk.presenter.GetSmsCodePresenter
import com.obriza.jyk.presenter.common.ForgetPwdPresenter
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.utils.DisplayUtil
import com.ixsazo.commonlib.utils.RegexUtil
import com.ixsazo.commonlib.utils.ToastUtils

class ForgetPwdActivity : BaseActivity(), GetSmsCodeContract.View, ForgetPwdContract.View {
    private lateinit var binding: ActivityForgetPwdBinding
    private lateinit var codePresenter: GetSmsCodePresenter
    private lateinit var forgetPwdPresenter: ForgetPwdPresenter

    companion object {
        /**
         * 启动ForgetPwdActivity
         * @param context 上下文
         */
        fun startActivity(context: Context) {
            // No extras are put on the intent, so the screen always opens with an empty form.
            val intent = Intent(context, ForgetPwdActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * initUI and initData both read binding, so they must not run before binding is assigned here.
     */
    override fun onCreate(savedInstan: Bundle?) {
        super.onCreate(savedInstan)
        binding = ActivityForgetPwdBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        binding.backText.setOnClickListener { finish() }
    }

    override fun initData() {
        forgetPwdPresenter = ForgetPwdPresenter(this,CommonModel)
        addPresenter(forgetPwdPresenter)
        codePresenter = GetSmsCodePresenter(this, CommonModel, binding.tvGetSmsCode)
        addPresenter(codePresenter)
        // The phone is checked for being empty and then for its format before a code is requested.
        // On either failure one error is shown and no request is made.
        binding.tvGetSmsCode.setOnClickListener {
            if (binding.phoneEdit.text.isEmpty()) {
                showError("请输入手机号")
                return@setOnClickListener
            }
            if (!RegexUtil.isRightPhone(binding.phoneEdit.text.toString())) {
                showError("请输入正确的手机号码")
                return@setOnClickListener
            }
            codePresenter.getAuthCode(Constants.AUTH_CODE_FORGET_PWD, binding.phoneEdit.text.toString().trim())
        }
        // Nothing is submitted unless checkData passes. The keyboard is hidden first, and all
        // three values are trimmed before they are passed on.
        binding.confirmButton.setOnClickListener {
            //提交资料
            if (checkData()) {
                DisplayUtil.hideSoftInputFromWindow(this)
                val phone = binding.phoneEdit.text.toString().trim()
                val newPwd = binding.pwdEdit.text.toString().trim()
                val code = binding.codeEdit.text.toString().trim()
                forgetPwdPresenter.forgetPwd(phone, newPwd, code)
            }
        }
    }

    /**
     * The checks run in a fixed order: phone present, phone format, password rule, confirmation
     * present, both passwords equal, code present. The first failure shows its message and returns
     * false, so only one error appears at a time. For example, if both password fields are filled
     * but differ, the mismatch message is shown and the code field is never checked.
     */
    private fun checkData(): Boolean {
        if (binding.phoneEdit.text.isEmpty()) {
            showError("请输入手机号")
            return false
        }
        //验证手机号是否正确
        if (!RegexUtil.isRightPhone(binding.phoneEdit.text.toString())) {
            showError("请填写正确的手机号码")
            return false
        }
        val pwd1 = binding.pwdEdit.text.trim().toString()
        val pwd2 = binding.pwdAgainEdit.text.trim().toString()
        //验证密码是否符合规则
        if (!RegexUtil.isRightPwd(pwd1)) {
            showError("密码需为6-20位字母数字组合")
            return false
        }
        //验证是否再次输入密码
        if (pwd2.isEmpty()){
            showError("请再次输入密码")
            return false
        }
        //验证两次密码是否一致
        if (pwd1 != pwd2) {
            showError("两次输入密码不一样")
            return false
        }
        if (binding.codeEdit.text.trim().isEmpty()) {
            showError("请输入验证码")
            return false
        }
        return true
    }

    /**
     * Shows a short toast and finishes, which returns the user to the screen that started this
     * one.
     */
    override fun showForgetPwdSuccess() {
        ToastUtils.showShort("提交成功")
        finish()
    }
}
