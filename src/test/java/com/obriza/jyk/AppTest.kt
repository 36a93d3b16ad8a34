package com.obriza.jyk

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.obriza.jyk.databinding.ActivityLoginBinding
import com.obriza.jyk.databinding.ActivityRegisterBinding
import com.obriza.jyk.data.mine.EditAuthorizationInfo
import com.obriza.jyk.data.mine.EditStdAuthInfo
import com.obriza.jyk.manager.UserManager
import com.obriza.jyk.model.MessageModel
import com.obriza.jyk.model.MineModel
import kotlinx.coroutines.runBlocking
import com.obriza.jyk.ui.login.LoginActivity
import com.obriza.jyk.ui.login.RegisterActivity
import com.huawei.hms.hmsscankit.ScanStandInActivity
import com.luck.picture.lib.tools.DoubleUtils
import com.obriza.jyk.ui.im.delegate.GroupNoticeAdapterDelegate
import com.obriza.jyk.ui.im.delegate.GroupTopicAdapterDelegate
import com.obriza.jyk.ui.im.delegate.ShareActAdapterDelegate
import org.greenrobot.eventbus.EventBus
import stubserver.StubServer

/**
 * Base of the app's tests: the stand-in server on a free port, the app pointed at it by the
 * jyk.host and jyk.webHost settings, and helpers that drive screens the way a user would.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
        System.setProperty("jyk.host", server.baseUrl())
        System.setProperty("jyk.webHost", server.webUrl())
        // The JVM outlives each test's application: UserManager's cached user, the screens of
        // earlier tests still subscribed to EventBus, the chat rows' shared lists and PictureSelector's
        // fast-click guard would otherwise carry over.
        UserManager.clearUserInfo()
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        GroupNoticeAdapterDelegate.noticeInfoList = listOf()
        GroupTopicAdapterDelegate.topicInfoList = listOf()
        ShareActAdapterDelegate.actList = listOf()
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** Runs the main looper until [done] holds: requests run on other threads and post back. */
    fun waitUntil(what: String = "condition", done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what (last toast: ${latestToast()})" }
            Thread.sleep(10)
        }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The first view of [cls] under [root], [root] included. */
    fun <V : View> find(root: View, cls: Class<V>): V? {
        if (cls.isInstance(root)) return cls.cast(root)
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), cls)?.let { return it }
        return null
    }

    private val controllers = mutableMapOf<Activity, ActivityController<*>>()

    fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), cls)): T {
        val controller: ActivityController<T> = Robolectric.buildActivity(cls, intent).setup()
        controllers[controller.get()] = controller
        return controller.get()
    }

    /** Leaves [screen] for good: paused, stopped and destroyed, as the system does. */
    fun close(screen: Activity) {
        controllers.remove(screen)!!.pause().stop().destroy()
    }

    /** Recreates [screen] with its saved state, as the system does on a rotation; returns the new one. */
    fun <T : Activity> recreate(screen: T): T {
        val controller = controllers.remove(screen)!!.recreate()
        controllers[controller.get()] = controller
        @Suppress("UNCHECKED_CAST")
        return controller.get() as T
    }

    /**
     * The activity that [from] started last, created and shown as the system would; requests to the
     * system (a permission dialog) started after it are passed over.
     */
    fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        shadowOf(Looper.getMainLooper()).idle()
        val intent = generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component != null }
        check(intent != null) { "nothing was started from ${from.javaClass.simpleName}" }
        check(intent.component?.className == cls.name) { "started ${intent.component?.className} ($intent), not ${cls.name}" }
        return start(cls, intent)
    }

    fun latestToast(): String? = ShadowToast.getTextOfLatestToast()

    /** Registers [phone] through the register screen, as a user would. */
    fun register(phone: String, pwd: String = PASSWORD) {
        val screen = start(RegisterActivity::class.java)
        val b = binding<ActivityRegisterBinding>(screen)
        b.phoneEdit.setText(phone)
        b.codeEdit.setText(smsCode(phone, b.tvGetSmsCode))
        b.pwdEdit.setText(pwd)
        b.pwdAgainEdit.setText(pwd)
        b.agreeBox.isChecked = true
        b.registerButton.performClick()
        waitUntil("registration") { screen.isFinishing }
    }

    /** Taps [getCode] and returns the code the server sent once the screen says it was sent. */
    fun smsCode(phone: String, getCode: View): String {
        ShadowToast.reset()
        getCode.performClick()
        waitUntil("sms code") { latestToast() == "验证码发送成功" }
        return server.store().lastSmsCode(phone)!!
    }

    /** Logs [phone] in through the login screen by password; the IM login follows as in the app. */
    fun logIn(phone: String, pwd: String = PASSWORD, closeScreens: Boolean = true): LoginActivity {
        if (closeScreens) controllers.keys.toList().forEach(::close) // the last user's screens, which a logout finishes
        val screen = start(LoginActivity::class.java)
        val b = binding<ActivityLoginBinding>(screen)
        b.phoneEdit.setText(phone)
        b.passwordEdit.setText(pwd)
        b.agreeBox.isChecked = true
        b.loginButton.performClick()
        waitUntil("login") { screen.isFinishing }
        // login goes on to fetch the profile; screens gated on certification read it
        waitUntil("the profile fetched at login") { UserManager.getPersonalInfo()?.userId == UserManager.getUserId() }
        return screen
    }

    /** A registered, logged-in user. */
    fun signedIn(phone: String): String {
        register(phone)
        logIn(phone)
        return UserManager.getUserId()
    }

    /**
     * A signed-in user certified as a student of [school], class [schoolClass], through the app's own
     * certification call (the stand-in server approves a complete submission at once); the local
     * profile is refreshed as the app does after login.
     */
    fun certified(phone: String, school: String = "东川大学", schoolClass: String = "1班"): String {
        val userId = signedIn(phone)
        runBlocking {
            MessageModel.submitCertification(
                EditAuthorizationInfo("${server.baseUrl()}files/a.png", "学生$phone", "1", "", "", ""),
                EditStdAuthInfo(schoolClass, "计算机科学与技术", "2021", "2", "${server.baseUrl()}files/card.png",
                    arrayListOf(), school, "2021")
            )
            UserManager.savePersonalInfo(MineModel.getUserInfo(userId))
        }
        return userId
    }

    /** The view binding an activity keeps in its `binding` field. */
    @Suppress("UNCHECKED_CAST")
    fun <B> binding(screen: Any): B {
        var cls: Class<*>? = screen.javaClass
        while (cls != null) {
            cls.declaredFields.firstOrNull { it.name == "binding" }?.let {
                it.isAccessible = true
                return it.get(screen) as B
            }
            cls = cls.superclass
        }
        error("no binding in ${screen.javaClass}")
    }

    companion object {
        const val PASSWORD = "abc12345"
    }

    /** Taps the view showing [text] in the popup shown last. */
    fun tapInPopup(text: String) {
        waitUntil("a popup") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        val views = ArrayList<View>()
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT)
        val view = views.firstOrNull { it is TextView && it.text.toString() == text }
        checkNotNull(view) { "no \"$text\" in the popup: ${texts(root)}" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types [code] into the scan kit's stand-in screen that [from] opened and hands its result back. */
    fun scan(from: Activity, code: String) {
        val request = shadowOf(from).nextStartedActivityForResult
        val screen = start(ScanStandInActivity::class.java, request.intent)
        val form = screen.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as android.view.ViewGroup
        (form.getChildAt(0) as TextView).text = code
        form.getChildAt(1).performClick()
        shadowOf(from).receiveResult(request.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Every text shown in the activity's window and its popups. */
    fun texts(view: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView && v.isShown) out.add(v.text.toString())
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }
}
