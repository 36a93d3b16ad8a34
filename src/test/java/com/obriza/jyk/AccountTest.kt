package com.obriza.jyk

import com.obriza.jyk.databinding.ActivityAccountSafeBinding
import com.obriza.jyk.databinding.ActivityForgetPwdBinding
import com.obriza.jyk.databinding.ActivityLoginBinding
import com.obriza.jyk.databinding.ActivityModifyPwdBinding
import com.obriza.jyk.databinding.ActivityRegisterBinding
import com.obriza.jyk.manager.UserManager
import com.obriza.jyk.ui.login.ForgetPwdActivity
import com.obriza.jyk.ui.login.LoginActivity
import com.obriza.jyk.ui.login.RegisterActivity
import com.obriza.jyk.ui.mine.setting.AccountSafeActivity
import com.obriza.jyk.ui.mine.setting.ModifyPwdActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class AccountTest : AppTest() {
    private val phone = "13800000001"

    @Test
    fun registerThenLogInByCode() {
        register(phone)
        assertEquals("注册成功!", latestToast())
        val user = server.store().userByPhone(phone)
        assertNotNull(user)

        val screen = start(LoginActivity::class.java)
        val b = binding<ActivityLoginBinding>(screen)
        b.phoneEdit.setText(phone)
        b.switchText.performClick() // to the code form
        val registerCode = server.store().lastSmsCode(phone)
        b.tvGetSmsCode.performClick()
        waitUntil("sms code") { server.store().lastSmsCode(phone) != registerCode }
        b.codeEdit.setText(server.store().lastSmsCode(phone))
        b.agreeBox.isChecked = true
        b.loginButton.performClick()
        waitUntil("login") { screen.isFinishing }
        assertTrue(UserManager.isLogin())
        assertEquals(user!!.userId, UserManager.getUserId())
        assertEquals(user.imUserName, UserManager.getIMUserName())
        assertEquals(phone, UserManager.getLoginPhone())
    }

    @Test
    fun logInByPassword() {
        register(phone)
        logIn(phone)
        assertEquals("登录成功!", latestToast())
        assertEquals(server.store().userByPhone(phone)!!.userId, UserManager.getUserId())
    }

    @Test
    fun aWrongCodeIsRefusedWithTheServersMessage() {
        val screen = start(RegisterActivity::class.java)
        val b = binding<ActivityRegisterBinding>(screen)
        b.phoneEdit.setText(phone)
        b.tvGetSmsCode.performClick()
        waitUntil("sms code") { server.store().lastSmsCode(phone) != null }
        b.codeEdit.setText("000000".takeIf { it != server.store().lastSmsCode(phone) } ?: "111111")
        b.pwdEdit.setText(PASSWORD)
        b.pwdAgainEdit.setText(PASSWORD)
        b.agreeBox.isChecked = true
        b.registerButton.performClick()
        waitUntil("refusal") { latestToast() == "验证码错误" }
        assertFalse(screen.isFinishing)
        assertNull(server.store().userByPhone(phone))
    }

    @Test
    fun fieldsAreCheckedBeforeAnyRequest() {
        val screen = start(LoginActivity::class.java)
        val b = binding<ActivityLoginBinding>(screen)
        b.loginButton.performClick()
        assertEquals("请输入手机号", latestToast())
        b.phoneEdit.setText("12345")
        b.loginButton.performClick()
        assertEquals("请输入正确的手机号码", latestToast())
        b.phoneEdit.setText(phone)
        b.passwordEdit.setText(PASSWORD)
        b.loginButton.performClick()
        assertEquals("请勾选协议", latestToast())
        b.agreeBox.isChecked = true
        b.loginButton.performClick()
        waitUntil("refusal") { latestToast() == "该手机号未注册" }
        assertFalse(UserManager.isLogin())
    }

    @Test
    fun resetThePassword() {
        register(phone)
        val screen = start(ForgetPwdActivity::class.java)
        val b = binding<ActivityForgetPwdBinding>(screen)
        b.phoneEdit.setText(phone)
        b.tvGetSmsCode.performClick()
        val registerCode = server.store().lastSmsCode(phone)
        waitUntil("sms code") { server.store().lastSmsCode(phone) != registerCode }
        val before = server.store().userByPhone(phone)!!.password
        b.codeEdit.setText(server.store().lastSmsCode(phone))
        b.pwdEdit.setText("new12345")
        b.pwdAgainEdit.setText("new12345")
        b.confirmButton.performClick()
        waitUntil("reset") { screen.isFinishing }
        assertTrue(server.store().userByPhone(phone)!!.password != before)
    }

    @Test
    fun changeThePasswordThenDeleteTheAccount() {
        signedIn(phone)
        val before = server.store().userByPhone(phone)!!.password
        val modify = start(ModifyPwdActivity::class.java)
        val m = binding<ActivityModifyPwdBinding>(modify)
        m.oldPwdEdit.setText(PASSWORD)
        m.newPwdEdit.setText("new12345")
        m.newPwdAgainEdit.setText("new12345")
        m.titleLayout.tvRight.performClick()
        waitUntil("change") { modify.isFinishing }
        assertTrue(server.store().userByPhone(phone)!!.password != before)

        val safe = start(AccountSafeActivity::class.java)
        binding<ActivityAccountSafeBinding>(safe).logoutAccountItem.performClick()
        tapInPopup("确定")
        waitUntil("back to log in") { shadowOf(safe).nextStartedActivity?.component?.className == LoginActivity::class.java.name }
        assertNull(server.store().userByPhone(phone))
        assertEquals("注销账号成功", latestToast())
        assertFalse(UserManager.isLogin())
    }
}
