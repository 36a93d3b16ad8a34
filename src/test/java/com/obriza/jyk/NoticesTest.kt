/*
 * Helpers in NoticeTestBase build each case in the same order. They set users up in the server's
 * store, either through login helpers or through the app's own model calls made while logged in as
 * the sender, then log in as the receiver. From there they open the Messages tab and tap a notice
 * category. Each test then checks the rows of the screen that opens, waits until the store marks
 * that category read, and checks the intent a row starts. The login in UserManager and the
 * server's store are shared by every helper, so each `asUser` or `switchTo` changes who the next
 * screen sees.
 */
package com.obriza.jyk

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMUserInfo
import com.obriza.jyk.databinding.ActivityMainBinding
import com.obriza.jyk.databinding.ActivitySettingBinding
import com.obriza.jyk.manager.UserManager
import com.obriza.jyk.model.HomeModel
import com.obriza.jyk.model.MessageModel
import com.obriza.jyk.model.MineModel
import com.obriza.jyk.ui.home.ActDetailActivity
import com.obriza.jyk.ui.main.MainActivity
import com.obriza.jyk.ui.main.MessageFragment
import com.obriza.jyk.ui.message.AssociationActNoticeActivity
import com.obriza.jyk.ui.message.AssociationApplyNoticeActivity
import com.obriza.jyk.ui.message.AssociationNoticeActivity
import com.obriza.jyk.ui.message.InteractNoticeActivity
import com.obriza.jyk.ui.message.PersonalActNoticeActivity
import com.obriza.jyk.ui.message.PersonalMessageNoticeActivity
import com.obriza.jyk.ui.mine.PersonalPageActivity
import com.obriza.jyk.ui.mine.SettingActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.Store
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** Helpers of the notice and friend tests: the Messages tab, list rows, users set up through the app's calls. */
abstract class NoticeTestBase : AppTest() {

    /** [certified], then the profile fetched again as the app does (the login's own fetch may land after the helper's save). */
    fun cert(phone: String): String {
        // The id is returned only once UserManager reports certification, so a stale profile from
        // the login's own fetch cannot leave the gate closed for the next step.
        val id = certified(phone)
        UserManager.getPersonalInfoFromServer()
        waitUntil("certified profile") { UserManager.isCertification() }
        return id
    }

    /**
     * Each call starts a new MainActivity, so the Messages tab and red dot are read fresh from the
     * server.
     */
    fun main(): MainActivity = start(MainActivity::class.java)

    /** The Messages tab of a fresh main screen, once its notice categories have arrived. */
    fun messagesTab(main: MainActivity = main()): Pair<MainActivity, MessageFragment> {
        binding<ActivityMainBinding>(main).messageRadioView.performClick()
        // Idling lets the tab's fragment transaction commit, so the lookup by tag finds the
        // fragment.
        idle()
        val tab = main.supportFragmentManager.findFragmentByTag(MessageFragment.TAG) as MessageFragment
        // The personal-messages row is taken as the sign that the category list has loaded.
        waitUntil("notice categories") { rows(tab.requireView()).any { "个人消息" in texts(it) } }
        return main to tab
    }

    /**
     * Gives the visibility constant of the tab's red dot, which tests compare with View.VISIBLE or
     * View.GONE.
     */
    fun redDot(main: MainActivity) = binding<ActivityMainBinding>(main).messageRedDotView.visibility

    /** The notice category row [title] of the Messages tab, with its texts. */
    fun category(tab: MessageFragment, title: String): View = rows(tab.requireView()).first { title in texts(it) }

    /** Taps the category [title] and opens the notice screen it starts. */
    fun <T : Activity> openCategory(title: String, cls: Class<T>): T {
        val (main, tab) = messagesTab()
        category(tab, title).performClick()
        return next(main, cls)
    }

    /** The rows of the first RecyclerView under [root], laid out. */
    fun rows(root: View): List<View> {
        // The list is measured 1080 by 20000 px and only its attached children are read, so just
        // the rows that fit are returned; rows 200 px high would give at most 100.
        val list = find(root, RecyclerView::class.java)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    fun rows(screen: Activity) = rows(screen.window.decorView)

    /** The row of [screen]'s list showing [text], once the list has loaded it. */
    fun row(screen: Activity, text: String): View {
        // The wait only yields a boolean, so the row is searched again once it has appeared.
        waitUntil("a row with $text") { rows(screen).any { v -> texts(v).any { text in it } } }
        return rows(screen).first { v -> texts(v).any { text in it } }
    }

    /**
     * The `!!` fails the test at once when no user in the store has that phone.
     */
    fun userId(phone: String) = server.store().userByPhone(phone)!!.userId
    fun nick(phone: String) = server.store().userByPhone(phone)!!.userNickname

    /** The notices of a category that [phone] has received. */
    fun notices(phone: String, type: Int) = server.store().notices.filter { it.toUserId == userId(phone) && it.type == type }

    /** The main screen with the Mine tab shown once, which stores the user's IM profile with the app's user id. */
    fun visitMine(): MainActivity {
        val main = main()
        binding<ActivityMainBinding>(main).mineRadioView.performClick()
        waitUntil("IM profile") { imProfile(UserManager.getIMUserName()) }
        return main
    }

    /**
     * The check reads `ext` right after the request. If `onSuccess` has not run by then, or
     * `onError` ran, this poll gives false and `waitUntil` asks again.
     */
    private fun imProfile(imUser: String): Boolean {
        var ext: String? = null
        EMClient.getInstance().userInfoManager().fetchUserInfoByUserId(arrayOf(imUser),
            object : EMValueCallBack<Map<String, EMUserInfo>> {
                override fun onSuccess(value: Map<String, EMUserInfo>) { ext = value.values.firstOrNull()?.ext }
                override fun onError(error: Int, errorMsg: String?) {}
            })
        return !ext.isNullOrEmpty()
    }

    /** Logs [phone] in and waits for the profile the app then fetches (its certification gates screens). */
    fun switchTo(phone: String) {
        logIn(phone)
        // Comparing the profile's id with the logged-in id keeps the previous user's profile from
        // passing the wait.
        waitUntil("profile") { UserManager.getPersonalInfo()?.userId == UserManager.getUserId() }
    }

    /** The intent [screen] started last, which must open [cls]. */
    fun started(screen: Activity, cls: Class<*>): android.content.Intent {
        // `nextStartedActivity` takes the intent off the shadow's queue. A second call sees the
        // next one, and when nothing was started the class name is null and the assertion fails.
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(cls.name, intent?.component?.className)
        return intent
    }

    /** Logged in as [phone], a call made through the app's model, as the screens of other jobs make it. */
    fun <T> asUser(phone: String, call: suspend () -> T): T {
        // A login happens only when the logged-in phone differs, and `runBlocking` holds the test
        // thread until the suspend call returns.
        if (UserManager.getLoginPhone() != phone) switchTo(phone)
        return runBlocking { call() }
    }

    /** An activity of [phone] (of their club when [clubId] is given) starting tomorrow. */
    fun publishAct(phone: String, name: String, clubId: String = ""): String = asUser(phone) {
        // The activity starts at this minute tomorrow and ends two hours later. Type 1 is a
        // personal activity and 2 a club one, chosen by whether `clubId` is empty.
        val day = LocalDateTime.now().plusDays(1)
        val f = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
        HomeModel.publishActivity(clubId, if (clubId.isEmpty()) 1 else 2, name, "来玩", listOf(), "", "运动", "1",
            day.format(f), day.plusHours(2).format(f), "操场", "10", "", "", "", "").dynamicActivityId!!
    }

    /** A club registered by [phone] (club-president certification). */
    fun club(phone: String, name: String): String {
        asUser(phone) { MineModel.associationAuth(name, "${server.baseUrl()}files/proof.png") }
        // The club is found by name among the store's clubs. `first` throws when none matches, and
        // with two clubs of one name it takes the first.
        return server.store().clubs.values.first { it.name == name }.id
    }
}

/**
 * Phones a and b stand for two users. In each test one sends or causes a notice and the other
 * reads it.
 */
class NoticesTest : NoticeTestBase() {
    private val a = "13900001301"
    private val b = "13900001302"

    @Test
    fun privateNoticesShowTheRedDotUntilRead() {
        // b is signed in first so that a is the logged-in user when `asUser(a)` runs, which skips
        // a switch.
        signedIn(b)
        signedIn(a)
        asUser(a) { MessageModel.applyAddFriend("我是A", userId(b), "来自扫一扫", "") }
        switchTo(b)
        val (main, tab) = messagesTab()
        // The category row shows "1", the unread count of the single friend request.
        assertTrue("1" in texts(category(tab, "个人消息")))
        waitUntil("red dot") { redDot(main) == View.VISIBLE }

        category(tab, "个人消息").performClick()
        val screen = next(main, PersonalMessageNoticeActivity::class.java)
        assertTrue("我是A" in texts(row(screen, nick(a))))
        // Opening the notice screen is what marks the private notices read in the store.
        waitUntil("marked read") { notices(b, Store.PRIVATE).all { it.read } }

        // A second main screen checks that the red dot and the row's unread badge are gone after
        // reading.
        val (again, tab2) = messagesTab()
        waitUntil("no red dot") { redDot(again) == View.GONE }
        assertEquals(View.GONE, category(tab2, "个人消息").findViewById<View>(R.id.unread_msg_number).visibility)
    }

    @Test
    fun activityNoticesOpenTheActivity() {
        cert(b)
        cert(a)
        val act = publishAct(a, "篮球赛")
        // b joining a's activity is what gives a the activity notice.
        asUser(b) { HomeModel.joinToActivity(act) }
        switchTo(a)
        val screen = openCategory("活动通知", PersonalActNoticeActivity::class.java)
        val item = row(screen, nick(b))
        assertTrue(texts(item).containsAll(listOf("篮球赛", "活动地点：操场")))
        waitUntil("marked read") { notices(a, Store.ACTIVITY).all { it.read } }
        // The row's activity area starts ActDetailActivity, whose `actId` extra must equal the
        // published activity's id.
        item.findViewById<View>(R.id.actLayout).performClick()
        assertEquals(act, started(screen, ActDetailActivity::class.java).getStringExtra("actId"))
    }

    @Test
    fun interactionNoticesOpenTheirAuthor() {
        signedIn(b)
        signedIn(a)
        // b following a gives a an interaction notice, whose row opens b's personal page.
        asUser(b) { MineModel.followUser(userId(a)) }
        switchTo(a)
        val screen = openCategory("互动消息", InteractNoticeActivity::class.java)
        row(screen, "关注了你").performClick()
        waitUntil("marked read") { notices(a, Store.INTERACT).all { it.read } }
        assertEquals(userId(b), started(screen, PersonalPageActivity::class.java).getStringExtra("userId"))
    }

    @Test
    fun clubNotices() {
        cert(a)
        // Registering the club produces the notice, and its row names the club.
        club(a, "围棋社")
        val screen = openCategory("社团通知", AssociationNoticeActivity::class.java)
        assertTrue("围棋社" in texts(row(screen, "社团认证已通过")))
        waitUntil("marked read") { notices(a, Store.CLUB).all { it.read } }
    }

    @Test
    fun clubActivityNoticesOpenTheActivity() {
        cert(b)
        cert(a)
        val clubId = club(a, "围棋社")
        // b applies and a approves, so b is a member when a publishes the club activity that b is
        // notified of.
        asUser(b) { HomeModel.joinAssociation(clubId, userId(a)) }
        asUser(a) { MessageModel.auditAssociationMemberPass(clubId, userId(b)) }
        val act = publishAct(a, "围棋赛", clubId)
        switchTo(b)
        val screen = openCategory("社团活动", AssociationActNoticeActivity::class.java)
        assertTrue("围棋赛" in texts(row(screen, "围棋社 发布了新活动")))
        waitUntil("marked read") { notices(b, Store.CLUB_ACTIVITY).all { it.read } }
        row(screen, "围棋赛").performClick()
        assertEquals(act, started(screen, ActDetailActivity::class.java).getStringExtra("actId"))
    }

    @Test
    fun clubApplicationsAreApprovedFromTheirNotices() {
        cert(b)
        cert(a)
        val clubId = club(a, "围棋社")
        asUser(b) { HomeModel.joinAssociation(clubId, userId(a)) }
        switchTo(a)
        val screen = openCategory("社团申请", AssociationApplyNoticeActivity::class.java)
        val item = row(screen, nick(b))
        assertTrue("围棋社" in texts(item))
        waitUntil("marked read") { notices(a, Store.CLUB_APPLY).all { it.read } }
        // Tapping approve must show the toast, add b to the club's members in the store and
        // relabel the row.
        item.findViewById<View>(R.id.toPassText).performClick()
        waitUntil("approved") { latestToast() == "已同意" }
        assertTrue(userId(b) in server.store().clubs[clubId]!!.members)
        assertTrue("已同意" in texts(row(screen, nick(b))))
    }

    @Test
    fun afterLoggingOutTheMessagesTabAsksNothing() {
        signedIn(a)
        // A controller is kept so the test can pause and resume this screen around the logout.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        messagesTab(main.get())
        main.pause()
        val settings = start(SettingActivity::class.java)
        binding<ActivitySettingBinding>(settings).logoutText.performClick()
        tapInPopup("确定")
        waitUntil("logged out") { settings.isFinishing }
        main.resume()
        // Fifty rounds of idling with 10 ms sleeps give the resumed screen's requests time to end
        // before the latest popup is read.
        repeat(50) { idle(); Thread.sleep(10) }
        assertFalse(texts(ShadowDialog.getLatestDialog().window!!.decorView).any { "登录状态已失效" in it })
    }
}
