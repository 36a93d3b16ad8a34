/*
 * Covers launching the app and the main screen's tabs. On a first launch the terms popup and the
 * welcome pages come first; a returning user goes straight to MainActivity. The tests also cover
 * the update check, the Messages and Mine tabs, and the prompt to log in again once the server no
 * longer knows the session. returning saves the terms as agreed and the first run as over, starts
 * SplashActivity and lets one second of looper time pass before taking MainActivity. started lists
 * what an activity launched, oldest first, and each call empties that activity's queue of started
 * intents.
 */
package com.obriza.jyk

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.obriza.jyk.databinding.ActivityMainBinding
import com.obriza.jyk.databinding.ActivityWebViewBinding
import com.obriza.jyk.databinding.ActivityWelcomeBinding
import com.obriza.jyk.databinding.FragmentHomeBinding
import com.obriza.jyk.databinding.FragmentMessageBinding
import com.obriza.jyk.databinding.FragmentMineBinding
import com.obriza.jyk.manager.UserManager
import com.obriza.jyk.model.MineModel
import com.obriza.jyk.ui.SplashActivity
import com.obriza.jyk.ui.common.HomeSearchActivity
import com.obriza.jyk.ui.common.WebViewActivity
import com.obriza.jyk.ui.im.SingleChatActivity
import com.obriza.jyk.ui.login.LoginActivity
import com.obriza.jyk.ui.login.WelcomeActivity
import com.obriza.jyk.ui.main.HomeFragment
import com.obriza.jyk.ui.main.MainActivity
import com.obriza.jyk.ui.main.MessageFragment
import com.obriza.jyk.ui.main.MineFragment
import com.obriza.jyk.ui.message.ApplyAddFriendActivity
import com.obriza.jyk.ui.message.InteractNoticeActivity
import com.obriza.jyk.ui.message.MyFriendListActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import com.huawei.hms.hmsscankit.ScanStandInActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.net.URL
import java.time.Duration

class StartTest : AppTest() {

    /** The screens of the app that [from] started, oldest first. */
    private fun started(from: Activity) = generateSequence { shadowOf(from).nextStartedActivity }
        .mapNotNull { it.component?.className }.toList().reversed()

    private fun <B> tab(main: FragmentActivity, tag: String): B {
        // Idling lets a fragment for a tab that was just selected attach; the `!!` fails the test
        // when the tag is missing.
        shadowOf(Looper.getMainLooper()).idle()
        return binding(main.supportFragmentManager.findFragmentByTag(tag)!!)
    }

    /** A returning user: the terms agreed and the welcome pages seen on an earlier launch. */
    private fun returning(): MainActivity {
        // With both flags saved the splash skips the terms and the welcome pages, and the
        // one-second idle lets its delay run out.
        UserManager.saveAgreePermission(true)
        UserManager.saveFirstRun(false)
        val splash = start(SplashActivity::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The splash finishes once it has passed control to MainActivity.
        assertTrue(splash.isFinishing)
        return next(splash, MainActivity::class.java)
    }

    @Test
    fun firstLaunchShowsTheTermsThenTheWelcomePagesThenMain() {
        // Nothing is saved yet, so the splash shows the terms popup.
        val splash = start(SplashActivity::class.java)
        tapInPopup("《用户服务协议》")
        val page = next(splash, WebViewActivity::class.java)
        val url = shadowOf(binding<ActivityWebViewBinding>(page).webView).lastLoadedUrl
        // The agreement link loads a page under the server's web URL.
        assertEquals("${server.webUrl()}share/Serviceagreement.html", url)
        assertTrue("Serviceagreement" in URL(url).readText()) // the stand-in server's page
        assertTrue("冂一口服务协议" in texts(page.window.decorView))
        tapInPopup("同意") // the popup stayed while the agreement was read
        assertTrue(UserManager.isAgreePermission())

        val welcome = next(splash, WelcomeActivity::class.java)
        val b = binding<ActivityWelcomeBinding>(welcome)
        // The start button stays hidden until the last welcome page is shown.
        assertEquals(View.GONE, b.btnStart.visibility)
        (b.viewpager.getChildAt(0) as ViewPager2).currentItem = 2 // swiped to the last page
        assertEquals(View.VISIBLE, b.btnStart.visibility)
        b.btnStart.performClick()
        // Tapping start clears the first-run flag before MainActivity opens.
        assertFalse(UserManager.isFirstRun())
        val main = next(welcome, MainActivity::class.java)
        waitUntil("home tab") { main.supportFragmentManager.findFragmentByTag(HomeFragment.TAG)?.isVisible == true }
    }

    @Test
    fun decliningTheTermsAsksAgainThenQuits() {
        val splash = start(SplashActivity::class.java)
        // Declining takes two steps: a second popup offers a way back, and only its quit button
        // ends the launch.
        tapInPopup("不同意")
        tapInPopup("返回查看协议") // back to the first popup
        tapInPopup("不同意")
        tapInPopup("不同意并退出")
        assertTrue(splash.isFinishing)
        assertFalse(UserManager.isAgreePermission())
        // A declined launch starts no screen at all.
        assertEquals(listOf<String>(), started(splash))
    }

    @Test
    fun aReturningUserGoesStraightToMainWhichSignsInAndShowsTheCity() {
        val userId = signedIn("13800000101")
        // Location permission is granted up front so the home header can show the city.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // The city in this property must show on the home header; the finally clears it even if
        // the test fails.
        System.setProperty("amap.location.city", "北川市")
        try {
            // Back on the splash leaves the app: nothing opens when its second is up
            UserManager.saveAgreePermission(true)
            UserManager.saveFirstRun(false)
            val left = start(SplashActivity::class.java)
            // Back is pressed on a fresh splash and the activity is closed, then a full second
            // passes.
            left.onBackPressed()
            close(left)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(emptyList<String>(), started(left))

            val main = returning()
            // MainActivity's sign-in appears on the server as a non-empty list of sign-in days.
            waitUntil("sign-in") { server.store().user(userId)!!.signDays.isNotEmpty() }
            val home = tab<FragmentHomeBinding>(main, HomeFragment.TAG)
            waitUntil("the city") { home.cityText.text.toString() == "北川市" }
        } finally {
            System.clearProperty("amap.location.city")
        }
    }

    @Test
    fun aLaunchShowsTheUpdateDialogOnlyWhenTheServerOffersANewerVersion() {
        // The private flag hasGetUpgradeInfo is read by reflection so the missing dialog is
        // checked only after the check has finished, not before it ran.
        val checked = MainActivity::class.java.getDeclaredField("hasGetUpgradeInfo").apply { isAccessible = true }
        val main = returning()
        waitUntil("the update check") { checked.getBoolean(main) }
        assertNull(ShadowAlertDialog.getLatestAlertDialog())

        // With versionCode 3 offered, the next launch must show the update dialog titled with 1.0.
        System.setProperty("stubserver.versionCode", "3")
        System.setProperty("stubserver.versionName", "1.0")
        try {
            returning()
            waitUntil("the update dialog") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
            assertEquals("发现新版本 1.0", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
        } finally {
            // Cleared in finally so later tests are offered no update.
            listOf("versionCode", "versionName").forEach { System.clearProperty("stubserver.$it") }
        }
    }

    @Test
    @Config(qualifiers = "h6000dp") // room for every row
    fun theMessagesTabListsTheNoticeCategoriesAndTheConversations() {
        // myIm is read while me is logged in; it is the IM account the other user's message goes
        // to.
        val me = certified("13800000102")
        val myIm = UserManager.getIMUserName()
        // The other user follows me and sends me a text, giving me an interaction notice and a
        // conversation.
        val other = signedIn("13800000103")
        runBlocking { MineModel.followUser(me) }
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("你好", myIm))
        logIn("13800000102")
        // The test waits for my profile as certified before the launch.
        waitUntil("my profile") { UserManager.isCertification() }

        val main = returning()
        binding<ActivityMainBinding>(main).messageRadioView.performClick()
        val tab = tab<FragmentMessageBinding>(main, MessageFragment.TAG)
        // 社团申请 is one of the category rows, so the test waits for it before reading the tab's
        // texts.
        waitUntil("the categories") { "社团申请" in texts(tab.root) }
        val shown = texts(tab.root)
        for (title in listOf("个人消息", "活动通知", "互动消息", "社团通知", "社团活动")) assertTrue(title in shown)
        // The unread notice lights the Messages red dot on the main screen.
        assertTrue(main.findViewById<View>(R.id.messageRedDotView).isShown)

        /** The list row showing [text]. */
        fun row(text: String): View {
            // The row helper finds the TextView with exactly this text and climbs its parents to
            // the first view with a click listener. It throws if no text matches, or if it reaches
            // the top of the tree without finding one.
            val views = ArrayList<View>()
            tab.root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT)
            var row = views.first { it is TextView && it.text.toString() == text }
            while (!row.hasOnClickListeners()) row = row.parent as View
            return row
        }
        assertTrue(texts(row("互动消息")).containsAll(listOf("关注了你", "1"))) // the latest notice, one unread
        // The club notice row has nothing unread, so it shows no 0.
        assertTrue("0" !in texts(row("社团通知")))
        row("互动消息").performClick()
        row("你好").performClick() // the conversation the other user began
        tab.searchImage.performClick()
        tab.bookImage.performClick()
        // The camera permission is granted only now, just before the scan button is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        tab.scanImage.performClick()
        scan(main, "{\"type\":1,\"userId\":\"$other\"}") // the code of the other user's card
        // Each tap starts one screen, in the order tapped.
        assertEquals(listOf(InteractNoticeActivity::class.java, SingleChatActivity::class.java, HomeSearchActivity::class.java,
            MyFriendListActivity::class.java, ScanStandInActivity::class.java, ApplyAddFriendActivity::class.java).map { it.name }, started(main))
    }

    @Test
    fun theMineTabShowsMySummaryFromTheServer() {
        // The other user is created first, then me, certified and logged in, who follows them.
        val other = signedIn("13800000105")
        val me = certified("13800000104")
        runBlocking { MineModel.followUser(other) }
        val main = returning()
        binding<ActivityMainBinding>(main).mineRadioView.performClick()
        val mine = tab<FragmentMineBinding>(main, MineFragment.TAG)
        val user = server.store().user(me)!!
        // The follow count and its label share one text, split by a newline.
        waitUntil("the counts") { mine.followText.text.toString() == "1\n关注" }
        // The points must match the server's stored points and be above zero.
        waitUntil("the sign-in points") { mine.pointsText.text.toString() == user.integral.toString() && user.integral > 0 }
        assertEquals(user.userNickname, mine.nameText.text.toString())
        assertEquals("计算机科学与技术", mine.majorText.text.toString())
        assertEquals("0\n粉丝", mine.fansText.text.toString())
        assertEquals(View.VISIBLE, mine.hasLoginLayout.visibility)
        assertEquals("已认证", mine.itemAuthentication.contentTextView.text.toString())
    }

    @Test
    fun aSessionTheServerNoLongerKnowsAsksToLogInAgain() {
        val userId = signedIn("13800000106")
        val main = returning()
        server.store().removeUser(userId) // the account is gone, e.g. deleted on another device
        binding<ActivityMainBinding>(main).mineRadioView.performClick()
        // After the account is removed, tapping the Mine tab brings up the popup asking to log in
        // again.
        tapInPopup("重新登录")
        assertFalse(UserManager.isLogin())
        // Logging out also clears the IM session.
        assertNull(EMClient.getInstance().currentUser)
        assertTrue(LoginActivity::class.java.name in started(main))

        // logged in again over the same main screen, a session that goes again asks again
        register("13800000107")
        // closeScreens = false keeps the first main screen open for the second round.
        logIn("13800000107", closeScreens = false)
        server.store().removeUser(UserManager.getUserId())
        binding<ActivityMainBinding>(main).messageRadioView.performClick() // the Messages tab, new, asks for its notices
        tapInPopup("重新登录")
        assertFalse(UserManager.isLogin())
    }
}
