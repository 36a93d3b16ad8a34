/*
 * Reaches app code that no button leads to by starting it the way its caller would. Presenters are
 * built against the Screen double and called directly, screens are opened through their static
 * startActivity, and private fields and methods are reached by reflection. Three phone numbers a,
 * b and c serve as the users: tests create and switch between them, publish through HomeModel's
 * calls, then compare what the presenter showed, the server store and the views. shows is the
 * common path for presenters: a fresh Screen, one call, a wait until the presenter reports, then
 * the value it reported. tree, tap and popupRoot walk the view tree and the latest dialog.
 */
package com.obriza.jyk

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMUserInfo
import com.hyphenate.easeui.interfaces.MessageListItemClickListener
import com.hyphenate.easeui.modules.chat.model.EaseChatItemStyle
import com.ixsazo.commonlib.utils.DateUtil
import com.obriza.jyk.contract.GetHomeRecommendListContract
import com.obriza.jyk.contract.common.OssUploadContract
import com.obriza.jyk.contract.home.CanImmediatelyDeleteActivityContract
import com.obriza.jyk.contract.home.DeleteMyActivityByReasonContract
import com.obriza.jyk.contract.home.DeleteMyDynamicContract
import com.obriza.jyk.contract.home.ImmediateDeleteMyActivityContract
import com.obriza.jyk.contract.home.MarkNotInterestContract
import com.obriza.jyk.contract.home.SubmitComplaintContract
import com.obriza.jyk.contract.mine.PersonalCollectContract
import com.obriza.jyk.data.SearchResultInfo
import com.obriza.jyk.data.home.HomeRecommendMsgInfo
import com.obriza.jyk.databinding.ActivityAssociationDetailBinding
import com.obriza.jyk.databinding.ActivityDebugBinding
import com.obriza.jyk.databinding.ActivityGroupQrcodeBinding
import com.obriza.jyk.databinding.ActivityMainBinding
import com.obriza.jyk.databinding.ActivityMyCollectListBinding
import com.obriza.jyk.databinding.ActivitySelectTalkAuthorityBinding
import com.obriza.jyk.databinding.FragmentHomeBinding
import com.obriza.jyk.manager.UserManager
import com.obriza.jyk.model.CommonModel
import com.obriza.jyk.model.HomeModel
import com.obriza.jyk.model.MineModel
import com.obriza.jyk.presenter.common.OssUploadPresenter
import com.obriza.jyk.presenter.common.SearchPresenter
import com.obriza.jyk.presenter.home.CanImmediatelyDeleteActivityPresenter
import com.obriza.jyk.presenter.home.DeleteMyActivityByReasonPresenter
import com.obriza.jyk.presenter.home.DeleteMyDynamicPresenter
import com.obriza.jyk.presenter.home.GetHomeRecommendListPresenter
import com.obriza.jyk.presenter.home.ImmediateDeleteMyActivityPresenter
import com.obriza.jyk.presenter.home.JoinToActivityPresenter
import com.obriza.jyk.presenter.home.MarkNotInterestPresenter
import com.obriza.jyk.presenter.home.SearchContract
import com.obriza.jyk.presenter.home.SubmitComplaintPresenter
import com.obriza.jyk.presenter.mine.PersonalCollectPresenter
import com.obriza.jyk.ui.common.DebugActivity
import com.obriza.jyk.ui.home.ActDetailActivity
import com.obriza.jyk.ui.home.CancelFollowClickListener
import com.obriza.jyk.ui.home.CommentItemClickListener2
import com.obriza.jyk.ui.home.CommentItemClickListener3
import com.obriza.jyk.ui.home.FollowClickListener
import com.obriza.jyk.ui.home.JoinActivityClickListener
import com.obriza.jyk.ui.home.OpenPersonalPageClickListener
import com.obriza.jyk.ui.home.SelectTalkAuthorityActivity
import com.obriza.jyk.ui.im.SingleChatActivity
import com.obriza.jyk.ui.im.delegate.GroupActivityAdapterDelegate
import com.obriza.jyk.ui.im.group.GroupQrCodeActivity
import com.obriza.jyk.ui.main.HomeFragment
import com.obriza.jyk.ui.main.MainActivity
import com.obriza.jyk.ui.message.ApplyAddFriendActivity
import com.obriza.jyk.ui.mine.MyCollectListActivity
import com.obriza.jyk.ui.mine.MyCustomerServiceActivity
import com.obriza.jyk.ui.mine.MyDraftActivity
import com.obriza.jyk.ui.mine.PersonalPageActivity
import com.obriza.jyk.ui.mine.person.EditPersonCollegeActivity
import com.obriza.jyk.ui.mine.person.EditPersonMajorActivity
import com.obriza.jyk.ui.mine.person.EditPersonSchoolActivity
import com.obriza.jyk.ui.mine.person.EditPersonStuNoActivity
import com.obriza.jyk.ui.mine.person.EditPersonSubjectActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.User

/**
 * The jobs that no button opens: each started the way its caller or the host
 * would — a presenter with a screen double, a screen by its own start, a popup through its class.
 */
class UnreachedJobsTest : AppTest() {
    /**
     * Phone numbers used to create users and to find them again through userByPhone.
     */
    private val a = "13600000001"
    private val b = "13600000002"
    private val c = "13600000003"

    /** A screen's side of the presenters' contracts: what the presenter showed last. */
    private class Screen : MarkNotInterestContract.View, DeleteMyDynamicContract.View,
        CanImmediatelyDeleteActivityContract.View, ImmediateDeleteMyActivityContract.View,
        DeleteMyActivityByReasonContract.View, SubmitComplaintContract.View, SearchContract.View,
        GetHomeRecommendListContract.View, PersonalCollectContract.View, OssUploadContract.View {
        /**
         * Holds the last report: "ok" for a success callback, "error: " plus the message, or the
         * data itself. Null means nothing has been reported yet, which is what shows waits on.
         * Progress calls leave it unchanged.
         */
        var shown: Any? = null
        override fun showProgress(message: String) {}
        override fun hideProgress() {}
        /**
         * A null message is stored as "error: null".
         */
        override fun showError(message: String?) { shown = "error: $message" }
        override fun showMarkNotInterestSuccess() { shown = "ok" }
        override fun showDeleteMyDynamic() { shown = "ok" }
        override fun showCanDeleteActivity() { shown = "ok" }
        override fun showDeleteActivitySuccess() { shown = "ok" }
        override fun showSubmitComplaintSuccess() { shown = "ok" }
        override fun showSearchResult(resultInfo: SearchResultInfo) { shown = resultInfo }
        override fun showRecommendList(list: List<HomeRecommendMsgInfo>) { shown = list }
        override fun showCollectList(list: List<HomeRecommendMsgInfo>) { shown = list }
        override fun showUploadSuccess(list: List<String>) { shown = list }
        override fun showMultiTypeUploadSuccess(resultMap: HashMap<String, MutableList<String>>) { shown = resultMap }
    }

    /** Calls a presenter made for a fresh screen double, as a screen would, and returns what it showed. */
    private fun <P> shows(make: (Screen) -> P, call: P.() -> Unit): Any? {
        // A new Screen for each call, so a report from an earlier call cannot end this wait.
        val screen = Screen()
        // The presenter is made for this screen and the call runs on it at once.
        make(screen).call()
        waitUntil("the presenter's answer") { screen.shown != null }
        // Returns whatever was shown when the wait ended; a later report would be missed.
        return screen.shown
    }

    @Suppress("UNCHECKED_CAST")
    private fun ids(list: Any?) = (list as List<HomeRecommendMsgInfo>).map { it.id }

    /** A dynamic published by the logged-in user through the app's call; its id. */
    private fun dynamic(text: String): String {
        runBlocking { HomeModel.publishDynamic(text, listOf(), "", "", "", "") }
        // The id is read as the last entry of the store's posts, so this relies on the map keeping
        // insertion order.
        return server.store().posts.values.last().id
    }

    /** An activity published by the logged-in user through the app's call, starting in three days. */
    private fun activity(name: String, limit: Int = 20): String {
        // Now plus n days in milliseconds, formatted by DateUtil; e.g. n = 3 adds 259,200,000 ms.
        fun day(n: Int) = DateUtil.formatYMDHMSS((System.currentTimeMillis() + n * 86_400_000L).toString())
        return runBlocking {
            // The limit goes as a string; the returned dynamicActivityId is the new id, and the
            // `!!` fails the test if it is missing.
            HomeModel.publishActivity("", 1, name, "说明", listOf("${server.baseUrl()}files/c.png"),
                "", "户外", "1", day(3), day(4), "东山", limit.toString(), "", "", "", "")
        }.dynamicActivityId!!
    }

    /** The logged-in user's recommended feed (the app's live call): the post ids. */
    private fun feed() = runBlocking { HomeModel.getHomeRecommendListNew(10, 1, "", "") }.list!!.map { it.dynamicActivityId }

    /**
     * [certified], with the profile fetched again: the fetch that login started may land after the
     * certification and put the uncertified profile back.
     */
    private fun student(phone: String): String {
        val id = certified(phone)
        // The profile is fetched again and the test waits until it reads as certified.
        UserManager.getPersonalInfoFromServer()
        waitUntil("the certified profile") { UserManager.isCertification }
        return id
    }

    /**
     * The `!!` fails the test for a phone with no user.
     */
    private fun user(phone: String): User = server.store().userByPhone(phone)!!

    @Suppress("UNCHECKED_CAST")
    private fun <T> field(owner: Any, name: String): T =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner) as T

    private fun call(owner: Any, method: String) {
        // Only methods with no parameters can be called; the idle runs whatever the method posted
        // to the main thread.
        owner.javaClass.getDeclaredMethod(method).apply { isAccessible = true }.invoke(owner)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tree(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { tree(v.getChildAt(it)) } else emptyList()

    /** Taps the view showing [text] under [root]. */
    private fun tap(root: View, text: String) {
        // Takes the first shown TextView whose text matches exactly, so hidden copies are skipped.
        tree(root).first { it is TextView && it.isShown && it.text.toString() == text }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun popupRoot(): View {
        waitUntil("a popup") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The wait ensures a dialog is showing before its window's decor view is read.
        return ShadowDialog.getLatestDialog().window!!.decorView
    }

    // ---- not interested: the post leaves that user's feed only

    @Test
    fun aPostMarkedNotInterestingLeavesThatUsersFeed() {
        certified(a)
        val first = dynamic("早安")
        val second = dynamic("晚安")
        signedIn(b)
        // b marks a's first post as not interesting.
        assertEquals("ok", shows({ MarkNotInterestPresenter(it, HomeModel) }) { markNotInterest(first) })
        // The post is hidden only for b, not for everyone.
        assertEquals(setOf(user(b).userId), server.store().posts[first]!!.hiddenFor)
        assertEquals(listOf(second), feed())
        // An unknown id gives the server's not-found message.
        assertEquals("error: 内容不存在或已删除", shows({ MarkNotInterestPresenter(it, HomeModel) }) { markNotInterest("p0") })

        logIn(a)
        // a still sees both posts, newest first.
        assertEquals(listOf(second, first), feed())
    }

    // ---- delete my dynamic

    @Test
    fun deleteMyDynamic() {
        certified(a)
        val post = dynamic("早安")
        signedIn(b)
        // b may not delete a's post, and the post stays in the feed.
        assertEquals("error: 只能删除自己的动态", shows({ DeleteMyDynamicPresenter(it, HomeModel) }) { deleteMyDynamic(post) })
        assertEquals(listOf(post), feed())

        logIn(a)
        assertEquals("ok", shows({ DeleteMyDynamicPresenter(it, HomeModel) }) { deleteMyDynamic(post) })
        // a's own delete removes the post from the store and from the feed.
        assertTrue(server.store().posts.isEmpty())
        assertEquals(listOf<String>(), feed())
    }

    // ---- delete my activity at once: asked first, refused once someone joined

    @Test
    fun deleteMyActivityAtOnceWhileNobodyJoined() {
        certified(a)
        val empty = activity("读书会")
        val joined = activity("桌游局")
        certified(b)
        // b joins only the second activity, so a may delete the first at once but not the second.
        runBlocking { HomeModel.joinToActivity(joined) }
        logIn(a)

        // Both the check and the delete succeed for the activity nobody joined.
        assertEquals("ok", shows({ CanImmediatelyDeleteActivityPresenter(it, HomeModel) }) { canImmediatelyDeleteActivity(empty) })
        assertEquals("ok", shows({ ImmediateDeleteMyActivityPresenter(it, HomeModel) }) { immediateDeleteMyActivity(empty) })
        assertEquals(setOf(joined), server.store().posts.keys)

        val refused = "error: 已有人报名，请说明原因申请删除"
        // Once someone has joined, both the check and the immediate delete give the same refusal.
        assertEquals(refused, shows({ CanImmediatelyDeleteActivityPresenter(it, HomeModel) }) { canImmediatelyDeleteActivity(joined) })
        assertEquals(refused, shows({ ImmediateDeleteMyActivityPresenter(it, HomeModel) }) { immediateDeleteMyActivity(joined) })
        assertEquals(listOf(joined), feed())
    }

    // ---- delete my activity giving a reason: its members are told

    @Test
    fun deleteMyActivityGivingAReason() {
        certified(a)
        val act = activity("桌游局")
        val member = certified(b)
        runBlocking { HomeModel.joinToActivity(act) }
        logIn(a)
        val delete = { reason: String -> shows({ DeleteMyActivityByReasonPresenter(it, HomeModel) }) { deleteMyActivityByReason(act, reason) } }

        // An empty reason is refused before the activity is deleted.
        assertEquals("error: 请填写删除原因", delete(""))
        assertEquals("ok", delete("下雨取消"))
        assertTrue(server.store().posts.isEmpty())
        val notice = server.store().notices.last()
        // The member who joined gets a notice naming the activity and the reason.
        assertEquals(member to "活动「桌游局」已取消：下雨取消", notice.toUserId to notice.description)
    }

    // ---- complain about a post

    @Test
    fun complainAboutAPost() {
        certified(a)
        val post = dynamic("广告")
        val me = signedIn(b)
        val complain = { reason: String -> shows({ SubmitComplaintPresenter(it, HomeModel) }) { submitComplaint(post, reason, "刷屏") } }

        // An empty reason is refused; the last argument is the free text, stored as content.
        assertEquals("error: 请选择投诉原因", complain(""))
        assertEquals("ok", complain("垃圾广告"))
        val stored = server.store().complaints.single()
        // The stored complaint is a map keyed by field name.
        assertEquals(listOf(me, post, "垃圾广告", "刷屏"), listOf("userId", "dynamicActivityId", "reason", "content").map { stored[it] })
    }

    // ---- search everything in one call

    @Test
    fun searchEverythingInOneCall() {
        certified(a)
        val post = dynamic("登山日记")
        val act = activity("周末登山")
        // The club is created through the association certification call, with a proof image URL
        // on the server.
        runBlocking { MineModel.associationAuth("登山社", "${server.baseUrl()}files/proof.png") }
        signedIn(b)

        // One search with type 0 returns matching dynamics, activities and clubs together.
        val found = shows({ SearchPresenter(it, CommonModel) }) { search(0, "登山") } as SearchResultInfo
        assertEquals(listOf(post), found.searchDynamic!!.map { it.id })
        assertEquals(listOf(act), found.searchActivity!!.map { it.id })
        assertEquals(listOf("登山社"), found.searchClub!!.map { it.clubName })
        // Searching a's nickname finds a among the users.
        assertEquals(listOf(user(a).userId), (shows({ SearchPresenter(it, CommonModel) }) { search(0, user(a).userNickname) }
                as SearchResultInfo).searchUser!!.map { it.userId })
    }

    // ---- the old recommend feed, a page at a time

    @Test
    fun theOldRecommendFeedPageByPage() {
        certified(a)
        val first = dynamic("早安")
        val second = dynamic("晚安")
        signedIn(b)
        // page(size, n) returns the post ids of page n when pages hold size posts.
        val page = { size: Int, n: Int -> ids(shows({ GetHomeRecommendListPresenter(it, CommonModel) }) { getHomeRecommendList(size, n, "", "") }) }
        assertEquals(listOf(second, first), page(10, 1))
        // With two posts newest first [second, first], pages of size 1 put first on page 2.
        assertEquals(listOf(first), page(1, 2))
    }

    // ---- a user's collections by the old call (posted to the bare host)

    @Test
    fun aUsersCollectionsByTheOldCall() {
        certified(a)
        val post = dynamic("早安")
        dynamic("晚安")
        val me = signedIn(b)
        // After likeShareCollect with 3, the post appears in b's collection list.
        runBlocking { HomeModel.likeShareCollect(post, 3) }
        val collected = { userId: String -> ids(shows({ PersonalCollectPresenter(it, MineModel) }) { getPersonalCollectList(userId, 1) }) }
        assertEquals(listOf(post), collected(me))
        // a collected nothing, so a's list is empty.
        assertEquals(listOf<String>(), collected(user(a).userId))
    }

    // ---- sign up from an activity card (my collection), until it is full

    /** My collection screen, as the Mine tab opens it, once its cards are there. */
    private fun myCollection(): MyCollectListActivity {
        val main = start(MainActivity::class.java)
        // The user id tells the screen whose collection to show.
        MyCollectListActivity.startActivity(main, UserManager.getUserId())
        val screen = next(main, MyCollectListActivity::class.java)
        // The cards arrive from the server, so the test waits until the list has children.
        waitUntil("the cards") { binding<ActivityMyCollectListBinding>(screen).recyclerView.childCount > 0 }
        return screen
    }

    /** Signs up for the first card's activity with the screen's own presenter, as a tap on its button would. */
    private fun joinFromTheFirstCard(screen: MyCollectListActivity) {
        // Resetting the toasts lets the wait below see only the answer to this join.
        ShadowToast.reset()
        // The screen's private joinPresenter is used directly; single() relies on the store
        // holding exactly one post.
        field<JoinToActivityPresenter>(screen, "joinPresenter").joinToActivity(server.store().posts.keys.single())
        waitUntil("the answer") { latestToast() != null }
    }

    @Test
    fun signUpFromAnActivityCardUntilItIsFull() {
        certified(a)
        // A limit of one place, so the second user to join finds it full.
        val act = activity("桌游局", limit = 1)
        val me = certified(b)
        // b collects the activity so its card is on b's collection screen.
        runBlocking { HomeModel.likeShareCollect(act, 3) }
        var screen = myCollection()
        val joinText = { s: MyCollectListActivity ->
            binding<ActivityMyCollectListBinding>(s).recyclerView.getChildAt(0).findViewById<View>(R.id.joinActText)
        }
        assertEquals(View.VISIBLE, joinText(screen).visibility)
        joinFromTheFirstCard(screen)
        assertEquals("报名成功!", latestToast())
        assertEquals(listOf(me), server.store().posts[act]!!.members.keys.toList())
        // The card is redrawn after the join, hiding the join button.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, joinText(screen).visibility)

        certified(c)
        runBlocking { HomeModel.likeShareCollect(act, 3) }
        screen = myCollection()
        joinFromTheFirstCard(screen)
        // c is refused because the one place is taken, and the join button stays visible.
        assertEquals("报名人数已满", latestToast())
        assertEquals(View.VISIBLE, joinText(screen).visibility)
        assertEquals(1, server.store().posts[act]!!.members.size)
    }

    // ---- upload through the OSS manager: the URLs in the order given, or by kind

    @Test
    fun uploadFilesAndGetTheirUrls() {
        signedIn(a)
        val dir = RuntimeEnvironment.getApplication().cacheDir
        val png = File(dir, "a.png").apply { writeBytes(byteArrayOf(1, 2)) }.path
        val mp4 = File(dir, "b.mp4").apply { writeBytes(byteArrayOf(3, 4, 5)) }.path

        @Suppress("UNCHECKED_CAST")
        val urls = shows({ OssUploadPresenter(it, CommonModel) }) { uploadFiles(listOf(mp4, png)) } as List<String>
        assertTrue(urls[0].startsWith(server.baseUrl() + "files/") && urls[0].endsWith("/b.mp4") && urls[1].endsWith("/a.png"))
        // Sorting by reversed name puts "4pm.b" before "gnp.a", because '4' sorts before 'g', so
        // the mp4's type 2 comes first.
        assertEquals(listOf(2, 1), server.store().uploads.values.sortedBy { it.name.reversed() }.map { it.type })

        @Suppress("UNCHECKED_CAST")
        val byKind = shows({ OssUploadPresenter(it, CommonModel) }) {
            // By kind, each key maps to the URLs of its own files.
            uploadMultiTypeFiles(hashMapOf("images" to mutableListOf(png), "videos" to mutableListOf(mp4)))
        } as Map<String, List<String>>
        assertTrue(byKind["images"]!!.single().endsWith("/a.png") && byKind["videos"]!!.single().endsWith("/b.mp4"))
        // Two uploads from each call, four in all.
        assertEquals(4, server.store().uploads.size)

        // The second file does not exist, so the presenter reports an error.
        val missing = shows({ OssUploadPresenter(it, CommonModel) }) { uploadFiles(listOf(png, "$dir/none.png")) }
        assertTrue("$missing", (missing as String).startsWith("error: "))
        // The store grows by one, so the file before the missing one was still uploaded.
        assertEquals(5, server.store().uploads.size)
    }

    // ---- pick my city by hand on the Home header

    @Test
    fun pickMyCityByHand() {
        val main = start(MainActivity::class.java)
        val home = main.supportFragmentManager.findFragmentByTag(HomeFragment.TAG) as HomeFragment
        // The private popup method is called by reflection.
        call(home, "showSelectCityPopup")
        val wheels = tree(popupRoot()).filterIsInstance<NumberPicker>()
        // setValueInternal with true tells the change listener, as a user's scroll would; the
        // public setValue does not.
        NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(wheels[0], 1, true)
        // Read after the change, since changing the first wheel may refill the second.
        val city = wheels[1].displayedValues[wheels[1].value]
        tap(popupRoot(), "确定")
        assertEquals(city, binding<FragmentHomeBinding>(home).cityText.text.toString())
    }

    // ---- choose who can see a post

    @Test
    fun chooseWhoCanSeeAPost() {
        val main = start(MainActivity::class.java)
        // The screen is opened directly with its request code.
        SelectTalkAuthorityActivity.startActivity(main, 7)
        val screen = next(main, SelectTalkAuthorityActivity::class.java)
        // The labels on screen, in order, with empty texts dropped.
        assertEquals(listOf("<", "谁可以看", "完成", "公开", "仅同校可见", "仅陌生人可见", "仅自己可见"),
            texts(screen.window.decorView).filter { it.isNotEmpty() })
        // Position 1 is the second option, 仅同校可见.
        binding<ActivitySelectTalkAuthorityBinding>(screen).recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        tap(screen.window.decorView, "完成")
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The chosen label comes back in the result extra under the screen's own key.
        assertEquals("仅同校可见", shadowOf(screen).resultIntent.getStringExtra(SelectTalkAuthorityActivity.EXTRA_KEY_RESULT))
    }

    // ---- customer service, drafts, group QR code, debug: screens with nothing to load

    @Test
    fun screensWithNothingToLoadOpenAndClose() {
        val me = signedIn(a)
        val main = start(MainActivity::class.java)
        // Each pair is opened, its title checked, and closed by its back text.
        for ((open, cls, title) in listOf(Triple({ MyCustomerServiceActivity.startActivity(main) }, MyCustomerServiceActivity::class.java, "我的客服"),
                Triple({ MyDraftActivity.startActivity(main) }, MyDraftActivity::class.java, "我的收藏"))) {
            open()
            val screen = next(main, cls)
            assertTrue(texts(screen.window.decorView).contains(title))
            tap(screen.window.decorView, "<")
            assertTrue(screen.isFinishing)
        }
        GroupQrCodeActivity.startActivity(main)
        val qr = next(main, GroupQrCodeActivity::class.java)
        binding<ActivityGroupQrcodeBinding>(qr).backImage.performClick()
        assertTrue(qr.isFinishing)

        DebugActivity.startActivity(main) // empty: the page opens only by its intent
        // The call from main records no start for DebugActivity.
        assertTrue(shadowOf(main).peekNextStartedActivity()?.component?.className != DebugActivity::class.java.name)
        // Started directly, the debug page shows the user id and the IM user name.
        val debug = binding<ActivityDebugBinding>(start(DebugActivity::class.java))
        assertTrue(debug.userText.text.contains("userId=$me") && debug.userText.text.contains(user(a).imUserName))
        // The first-run flag is set to false first, so the buttons must be the ones setting both
        // flags true.
        UserManager.saveFirstRun(false)
        debug.welcomeButton.performClick()
        debug.activityButton.performClick()
        assertTrue(UserManager.isFirstRun() && UserManager.isFirstPublishActivity())
    }

    // ---- edit college, student number, school, major and subject as text

    @Test
    fun editProfileFieldsAsText() {
        signedIn(a)
        val main = start(MainActivity::class.java)
        // Each case opens one edit screen, names the toast for empty input and reads the saved
        // field back from the server's user.
        class Case(val open: () -> Unit, val cls: Class<out Activity>, val missing: String, val stored: (User) -> String)
        val cases = listOf(
            Case({ EditPersonCollegeActivity.startActivity(main, 1, "理学院") }, EditPersonCollegeActivity::class.java, "请输入学院") { it.college },
            Case({ EditPersonStuNoActivity.startActivity(main, 2, "2021001") }, EditPersonStuNoActivity::class.java, "请输入学号") { it.studentNumber },
            Case({ EditPersonSchoolActivity.startActivity(main, 3, "东川大学") }, EditPersonSchoolActivity::class.java, "请输入大学") { it.schoolName },
            Case({ EditPersonMajorActivity.startActivity(main, 4, "数学") }, EditPersonMajorActivity::class.java, "请输入专业") { it.schoolMajor },
            Case({ EditPersonSubjectActivity.startActivity(main, 5, "理科") }, EditPersonSubjectActivity::class.java, "请输入分科") { it.subject })
        for ((i, case) in cases.withIndex()) {
            case.open()
            val screen = next(main, case.cls)
            val edit = tree(screen.window.decorView).filterIsInstance<EditText>().single()
            // Spaces alone are refused with the case's toast.
            edit.setText("  ")
            tap(screen.window.decorView, "保存")
            assertEquals(case.missing, latestToast())
            // The input is trimmed: " 新值0 " is saved and returned as "新值0".
            edit.setText(" 新值$i ")
            tap(screen.window.decorView, "保存")
            waitUntil("saved") { screen.isFinishing }
            assertEquals("新值$i", case.stored(user(a)))
            // The same trimmed value goes back to the caller in the "data" extra.
            assertEquals("新值$i", shadowOf(screen).resultIntent.getStringExtra("data"))
        }
    }

    // ---- a location received in a chat: navigate with a map app

    /**
     * Students [a] and [b]: [a] opens the Mine tab (which publishes their IM profile, their user id
     * with it) and sends [message] to [b]'s IM account; then [b] logs in.
     */
    private fun received(message: (String) -> EMMessage) {
        // b is certified before a, so a is the one logged in afterwards.
        certified(b)
        certified(a)
        val main = start(MainActivity::class.java)
        binding<ActivityMainBinding>(main).mineRadioView.performClick()
        // Each poll fetches a's IM user info again until its ext is filled; single() expects
        // exactly one user in the answer.
        waitUntil("the IM profile") {
            var ext = ""
            EMClient.getInstance().userInfoManager().fetchUserInfoByUserId(arrayOf(user(a).imUserName),
                object : EMValueCallBack<Map<String, EMUserInfo>> {
                    override fun onSuccess(value: Map<String, EMUserInfo>) { ext = value.values.single().ext }
                    override fun onError(error: Int, errorMsg: String?) {}
                })
            ext.isNotEmpty()
        }
        // The message is sent from a to b's IM account.
        EMClient.getInstance().chatManager().sendMessage(message(user(b).imUserName))
        logIn(b)
        // The test waits until the loaded profile is b's before the chat opens.
        waitUntil("b's profile") { UserManager.getPersonalInfo()?.userId == user(b).userId }
    }

    /** [b]'s chat with [a], opened as a conversation row opens it; location allowed as on a phone asked before. */
    private fun chatWithA(isFriend: Boolean): SingleChatActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val main = start(MainActivity::class.java)
        // The chat opens with a's IM name, nickname and whether a is a friend.
        SingleChatActivity.startActivity(main, user(a).imUserName, user(a).userNickname, isFriend)
        return next(main, SingleChatActivity::class.java)
    }

    @Test
    fun aReceivedLocationOpensAMapAppToNavigate() {
        received { EMMessage.createLocationSendMessage(30.2792, 120.138, "文三体育馆", it) }
        val chat = chatWithA(true)
        val root = chat.window.decorView
        waitUntil("the location row") { texts(root).contains("[位置] 文三体育馆") }
        // Each map app is picked from the popup and must start a URI with its own scheme and both
        // coordinates.
        for ((app, scheme) in listOf("高德地图" to "androidamap", "百度地图" to "baidumap")) {
            tap(root, "[位置] 文三体育馆")
            tap(popupRoot(), app)
            val uri = shadowOf(chat).nextStartedActivity.data!!
            assertEquals(scheme, uri.scheme)
            assertTrue("$uri", uri.toString().contains("30.2792") && uri.toString().contains("120.138"))
        }
        tap(root, "[位置] 文三体育馆")
        // Cancelling closes the popup and starts nothing with data.
        tap(popupRoot(), "取消")
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)
        assertEquals(null, shadowOf(chat).peekNextStartedActivity()?.data)
    }

    // ---- the add-friend tip of a chat with a non-friend

    @Test
    fun theAddFriendTipLeadsToTheFriendRequest() {
        received { EMMessage.createTxtSendMessage("你好", it) }
        val chat = chatWithA(false)
        // The chat's private userId fills in later, so the popup waits for it.
        waitUntil("the other's user id") { field<String>(chat, "userId").isNotEmpty() }
        call(chat, "showAddFriendPopup")
        popupRoot().findViewById<View>(R.id.addFriendBtn).performClick()
        val apply = shadowOf(chat).nextStartedActivity
        assertEquals(ApplyAddFriendActivity::class.java.name, apply.component!!.className)
        // The friend request carries a's user id and a source of 来自热聊.
        assertEquals(user(a).userId to "来自热聊", apply.getStringExtra("userId") to apply.getStringExtra("source"))
    }

    // ---- the group-activity row of a chat, shown by its delegate

    @Test
    fun theGroupActivityRowShowsItsCard() {
        signedIn(a)
        val delegate = GroupActivityAdapterDelegate()
        // The delegate claims custom messages with the event chatGroupActivity and refuses plain
        // text messages.
        val card = EMMessage.createSendMessage(EMMessage.Type.CUSTOM).apply { body = EMCustomMessageBody("chatGroupActivity") }
        assertTrue(delegate.isForViewType(card, 0))
        assertTrue(!delegate.isForViewType(EMMessage.createTxtSendMessage("你好", "x"), 0))

        val main = start(MainActivity::class.java)
        val row = delegate.getEaseChatRow(FrameLayout(main), false)!!
        val bubbleClicks = mutableListOf<EMMessage>()
        val holder = delegate.createViewHolder(row, object : MessageListItemClickListener {
            override fun onBubbleClick(message: EMMessage): Boolean { bubbleClicks += message; return false }
            override fun onBubbleLongClick(v: View, message: EMMessage) = false
            override fun onUserAvatarClick(username: String, message: EMMessage) {}
            override fun onUserAvatarLongClick(username: String, message: EMMessage) {}
        })
        holder.setData(card, null, EaseChatItemStyle())
        // The message carries only the event name, so these card texts do not come from it.
        assertTrue(tree(row).map { (it as? TextView)?.text.toString() }.containsAll(listOf("明德大二游泳比赛", "4/20人", "20")))
        row.findViewById<View>(R.id.signUpText).performClick()
        assertEquals("点击了报名", latestToast())
        row.findViewById<View>(R.id.bubble).performClick()
        // A bubble click reaches the listener once with the card's message and then shows a toast.
        assertEquals(listOf(card), bubbleClicks)
        assertEquals("点击活动了。。。。。。。。", latestToast())
    }

    // ---- the click-listener classes of the activity detail (ui/home) and the getters they use

    @Test
    fun theDetailsClickListenersJoinFollowAndOpen() {
        certified(a)
        val act = activity("桌游局")
        // c joins and comments, so the detail page shows one member and one comment.
        val other = certified(c)
        runBlocking { HomeModel.joinToActivity(act) }
        runBlocking { HomeModel.commentActivity(act, "几点开始？") }
        // student makes sure b's certified profile is loaded before the page opens.
        val me = student(b)
        val main = start(MainActivity::class.java)
        ActDetailActivity.startActivity(main, act)
        val screen = next(main, ActDetailActivity::class.java)
        val d = binding<ActivityAssociationDetailBinding>(screen)
        waitUntil("detail, members and comments") {
            d.activityNameText.text.isNotEmpty() && d.personRV.childCount == 1 && d.commentRV.childCount == 1
        }

        // The listener is built with the screen and run directly; joining asks for confirmation.
        JoinActivityClickListener(screen).onClick(d.joinButton)
        tapInPopup("确定")
        waitUntil("signed up") { d.hasJoinText.visibility == View.VISIBLE }
        // Members are kept in join order: c, then b.
        assertEquals(listOf(other, me), server.store().posts[act]!!.members.keys.toList())

        val adapter = field<ActDetailActivity.PersonAdapter>(screen, "personAdapter")
        // The holder is looked up again each time because the list is rebound after changes.
        val helper = { d.personRV.findViewHolderForAdapterPosition(0) as BaseViewHolder }
        waitUntil("the members reloaded after the sign-up") { adapter.data.isNotEmpty() && d.personRV.childCount > 0 }
        // The first member is c.
        val item = adapter.data[0]
        FollowClickListener(adapter, item, helper()).onClick(d.personRV)
        waitUntil("followed") { latestToast() == "关注成功" }
        assertEquals(setOf(other), server.store().user(me)!!.concerned)
        shadowOf(Looper.getMainLooper()).idle()
        // Idling lets the row redraw after the follow.
        assertEquals(View.VISIBLE, helper().getView<View>(R.id.hasFollowText).visibility)

        CancelFollowClickListener(adapter, item, helper()).onClick(d.personRV)
        tapInPopup("确定")
        waitUntil("unfollowed") { latestToast() == "取消关注成功" }
        assertTrue(server.store().user(me)!!.concerned.isEmpty())

        OpenPersonalPageClickListener(adapter, item).onClick(d.personRV)
        val page = shadowOf(screen).nextStartedActivity
        // The personal page opens with c's id in the "userId" extra.
        assertEquals(PersonalPageActivity::class.java.name to other, page.component!!.className to page.getStringExtra("userId"))

        val row = d.commentRV.findViewHolderForAdapterPosition(0) as BaseViewHolder
        for (listener in listOf(CommentItemClickListener2(row), CommentItemClickListener3(row))) {
            // Resetting the dialogs makes popupRoot see this listener's popup, not the last one.
            ShadowDialog.reset()
            listener.onItemClick(null, null, 0)
            assertTrue(texts(popupRoot()).contains("几点开始？"))
        }
    }
}
