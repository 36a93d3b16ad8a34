/*
 * Drives the account screens against the test server: registering, logging in by code and by
 * password, field checks, password reset and change, deleting the account, guest browsing,
 * agreement links, the registration location, and logging out. Each test fills the bound views,
 * clicks the buttons and waits until a screen finishes or a toast appears. It then checks the
 * result in the server's store and in UserManager. The IM client state and the push alias are
 * checked as well.
 */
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.Manifest
import android.os.SystemClock
import android.view.MotionEvent
import com.hyphenate.chat.EMClient
import com.obriza.jyk.databinding.ActivityMainBinding
import com.obriza.jyk.databinding.ActivitySettingBinding
import com.obriza.jyk.databinding.ActivityWebViewBinding
import com.obriza.jyk.databinding.FragmentMineBinding
import com.obriza.jyk.model.HomeModel
import com.obriza.jyk.ui.common.DebugActivity
import com.obriza.jyk.ui.common.WebViewActivity
import com.obriza.jyk.ui.main.MainActivity
import com.obriza.jyk.ui.main.MineFragment
import com.obriza.jyk.ui.mine.SettingActivity
import kotlinx.coroutines.runBlocking

class AccountTest : AppTest() {
    /**
     * One number shared by the tests that register or sign in.
     */
    private val phone = "13800000001"

    @Test
    fun registerThenLogInByCode() {
        register(phone)
        assertEquals("注册成功!", latestToast())
        // The stored user supplies the expected user id and IM name checked after the login.
        val user = server.store().userByPhone(phone)
        assertNotNull(user)

        val screen = start(LoginActivity::class.java)
        val b = binding<ActivityLoginBinding>(screen)
        b.phoneEdit.setText(phone)
        b.switchText.performClick() // to the code form
        // The code is read back for the number after the screen's get-code button is used.
        b.codeEdit.setText(smsCode(phone, b.tvGetSmsCode))
        // Without the agreement ticked the login stops with "请勾选协议", as
        // fieldsAreCheckedBeforeAnyRequest shows.
        b.agreeBox.isChecked = true
        b.loginButton.performClick()
        // The login screen finishing marks the end of the login.
        waitUntil("login") { screen.isFinishing }
        assertTrue(UserManager.isLogin())
        assertEquals(user!!.userId, UserManager.getUserId())
        // The IM name saved locally must be the one the server issued to this user.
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
        val sent = smsCode(phone, b.tvGetSmsCode)
        // Picks a code sure to differ from the one sent. It is "000000" unless that was sent, and
        // then "111111".
        b.codeEdit.setText("000000".takeIf { it != sent } ?: "111111")
        b.pwdEdit.setText(PASSWORD)
        b.pwdAgainEdit.setText(PASSWORD)
        b.agreeBox.isChecked = true
        b.registerButton.performClick()
        waitUntil("refusal") { latestToast() == "验证码错误" }
        // The screen stays open and no user is stored, so a refused code creates nothing.
        assertFalse(screen.isFinishing)
        assertNull(server.store().userByPhone(phone))
    }

    @Test
    fun fieldsAreCheckedBeforeAnyRequest() {
        val screen = start(LoginActivity::class.java)
        val b = binding<ActivityLoginBinding>(screen)
        // Empty phone field: the first check fires.
        b.loginButton.performClick()
        assertEquals("请输入手机号", latestToast())
        b.phoneEdit.setText("12345")
        // Five digits fail the format check that comes next.
        b.loginButton.performClick()
        assertEquals("请输入正确的手机号码", latestToast())
        b.phoneEdit.setText(phone)
        b.passwordEdit.setText(PASSWORD)
        b.loginButton.performClick()
        // These three toasts are checked right after each click with no wait, so each check runs
        // locally before any request.
        assertEquals("请勾选协议", latestToast())
        b.agreeBox.isChecked = true
        b.loginButton.performClick()
        // Only now does a request go out. An unregistered number is refused by the server, so the
        // test waits for the toast.
        waitUntil("refusal") { latestToast() == "该手机号未注册" }
        assertFalse(UserManager.isLogin())
    }

    @Test
    fun resetThePassword() {
        register(phone)
        val screen = start(ForgetPwdActivity::class.java)
        val b = binding<ActivityForgetPwdBinding>(screen)
        b.phoneEdit.setText(phone)
        // The stored value is read before the reset, so the test can later check only that it
        // changed.
        val before = server.store().userByPhone(phone)!!.password
        b.codeEdit.setText(smsCode(phone, b.tvGetSmsCode))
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
        // The title bar's right text is the save action of the change-password screen.
        m.titleLayout.tvRight.performClick()
        waitUntil("change") { modify.isFinishing }
        assertTrue(server.store().userByPhone(phone)!!.password != before)

        val safe = start(AccountSafeActivity::class.java)
        binding<ActivityAccountSafeBinding>(safe).logoutAccountItem.performClick()
        // Deleting needs a confirmation in a popup before the request is sent.
        tapInPopup("确定")
        // After deleting, the next started activity must be the login screen.
        waitUntil("back to log in") { shadowOf(safe).nextStartedActivity?.component?.className == LoginActivity::class.java.name }
        assertNull(server.store().userByPhone(phone))
        assertEquals("注销账号成功", latestToast())
        assertFalse(UserManager.isLogin())
    }

    @Test
    fun skipTheLoginAndBrowseAsAGuest() {
        // Another, certified account publishes a post, then the local login is cleared. The feed
        // must still show the post to a guest.
        certified("13800000011")
        runBlocking { HomeModel.publishDynamic("操场见", listOf(), "", "", "", "") }
        UserManager.clearUserInfo() // this device: nobody logged in

        val main = start(MainActivity::class.java)
        waitUntil("the feed") { "操场见" in texts(main.window.decorView) }
        val tabs = binding<ActivityMainBinding>(main)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // The message tab gets a real down and up touch, not performClick, so its touch
            // handling runs.
            tabs.messageRadioView.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 1f, 1f, 0))
        }
        val login = next(main, LoginActivity::class.java)
        binding<ActivityLoginBinding>(login).skipText.performClick()
        // Skipping closes the login screen, and the message tab stays unselected, since a guest
        // cannot open it.
        assertTrue(login.isFinishing)
        assertFalse(tabs.messageRadioView.isChecked)

        tabs.mineRadioView.performClick()
        // Idling the main looper commits the fragment transaction before the fragment is looked up
        // by its TAG.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val mine = binding<FragmentMineBinding>(main.supportFragmentManager.findFragmentByTag(MineFragment.TAG)!!)
        assertEquals(android.view.View.VISIBLE, mine.notLoginLayout.visibility)
        mine.itemCollect.performClick() // acting asks for a login
        next(main, LoginActivity::class.java)
    }

    @Test
    fun theAgreementLinksOpenTheirPages() {
        val login = start(LoginActivity::class.java)
        binding<ActivityLoginBinding>(login).agreeTwoText.performClick()
        val page = next(login, WebViewActivity::class.java)
        // The privacy link opens WebViewActivity on the server's web URL plus the policy page, and
        // the page title shows in the screen.
        assertEquals("${server.webUrl()}share/Privacypolicy.html", shadowOf(binding<ActivityWebViewBinding>(page).webView).lastLoadedUrl)
        assertTrue("隐私协议" in texts(page.window.decorView))
    }

    @Test
    fun registeringSendsWhereTheUserIs() {
        // Location permissions are granted so that registering reads a location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        System.setProperty("amap.location.province", "南岭省")
        System.setProperty("amap.location.city", "北川市")
        try {
            register(phone)
        } finally {
            // The properties are cleared in finally, so later tests do not see them even if
            // registering fails.
            System.clearProperty("amap.location.province")
            System.clearProperty("amap.location.city")
        }
        val user = server.store().userByPhone(phone)!!
        // The province and city stored with the new user must be those set just above.
        assertEquals("南岭省", user.registerProvince)
        assertEquals("北川市", user.registerCity)
    }

    @Test
    fun logOutInTheSettings() {
        val userId = signedIn(phone)
        // The push alias follows the login and becomes the user id.
        waitUntil("push alias") { DebugActivity.alias == userId }
        val settings = start(SettingActivity::class.java)
        binding<ActivitySettingBinding>(settings).logoutText.performClick()
        tapInPopup("确定")
        waitUntil("logged out") { settings.isFinishing }
        assertEquals("退出登录成功", latestToast())
        assertFalse(UserManager.isLogin())
        // Logging out also signs out of the IM client, so it has no current user.
        assertNull(EMClient.getInstance().currentUser)
        // The alias is reset to an empty string after the logout.
        waitUntil("push alias removed") { DebugActivity.alias == "" }
        next(settings, LoginActivity::class.java)
    }

    @Test
    fun theServerRefusesALoginWithAWrongCode() {
        register(phone)
        val screen = start(LoginActivity::class.java)
        val b = binding<ActivityLoginBinding>(screen)
        b.phoneEdit.setText(phone)
        b.switchText.performClick()
        // No code was requested for this number in this test, so the server must refuse "000000".
        b.codeEdit.setText("000000")
        b.agreeBox.isChecked = true
        b.loginButton.performClick()
        waitUntil("refusal") { latestToast() == "验证码错误" }
        assertFalse(screen.isFinishing)
        assertFalse(UserManager.isLogin())
    }

    @Test
    fun theImAccountTheServerIssuedLogsInAndAWrongPasswordIsRefused() {
        register(phone)
        logIn(phone) // the app's login goes on only once the IM login with the issued account succeeded
        val user = server.store().userByPhone(phone)!!
        assertEquals(user.imUserName, com.hyphenate.chat.EMClient.getInstance().currentUser)
        var error: Int? = null
        // Logs out of IM first, then, once the logout succeeds, logs in with the issued name and a
        // wrong password, keeping the error code.
        com.obriza.jyk.manager.IMManager.logout({
            com.obriza.jyk.manager.IMManager.login(user.imUserName, "wrong", {}, { code, _ -> error = code })
        }, { _, _ -> })
        // The IM callbacks are asynchronous, so the test waits until a code arrives.
        waitUntil("the refusal") { error != null }
        assertEquals(202, error)
    }
}
