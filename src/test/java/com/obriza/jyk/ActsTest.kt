/*
 * Exercises the app's activity features end to end under Robolectric, on a fixed 360×800 dp
 * screen. Each test switches between the phone-number users with certified, signedIn or logIn,
 * then works the screens by clicking views and tapping dialog buttons. It checks both the text on
 * screen and the records in the test server's store. openPublish, fillForm, pickCover and
 * turnAndConfirm drive the publish form through its UI, while publishAct and the model calls seed
 * data directly. Those calls act as whichever user was switched to last, so the order of logins in
 * a test decides who publishes, joins, comments or follows.
 */
package com.obriza.jyk

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCustomMessageBody
import com.ixsazo.commonlib.utils.DateUtil
import com.ixsazo.commonlib.utils.GsonUtil
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.obriza.jyk.data.message.GroupActMsgInfo
import com.obriza.jyk.databinding.ActivityAssociationDetailBinding
import com.obriza.jyk.databinding.ActivityMainBinding
import com.obriza.jyk.databinding.ActivityMemberListBinding
import com.obriza.jyk.databinding.ActivityPublishActBinding
import com.obriza.jyk.databinding.ActivityWebViewBinding
import com.obriza.jyk.databinding.ActivitySelectFriendBinding
import com.obriza.jyk.databinding.ActivitySelectLocationBinding
import com.obriza.jyk.databinding.FragmentHomeBinding
import com.obriza.jyk.databinding.FragmentMineBinding
import com.obriza.jyk.databinding.FragmentMyActListBinding
import com.obriza.jyk.databinding.FragmentPlaceSearchBinding
import com.obriza.jyk.databinding.PopupLiveInputMsgBinding
import com.obriza.jyk.manager.UserManager
import com.obriza.jyk.model.HomeModel
import com.obriza.jyk.model.MessageModel
import com.obriza.jyk.model.MineModel
import com.obriza.jyk.ui.common.GridImageAdapter
import com.obriza.jyk.ui.common.WebViewActivity
import com.obriza.jyk.ui.home.ActDetailActivity
import com.obriza.jyk.ui.home.PlaceSearchFragment
import com.obriza.jyk.ui.home.PublishActActivity
import com.obriza.jyk.ui.home.SelectLocationActivity
import com.obriza.jyk.ui.home.association.ActivityMemberListActivity
import com.obriza.jyk.ui.im.SingleChatActivity
import com.obriza.jyk.ui.main.HomeFragment
import com.obriza.jyk.ui.main.MainActivity
import com.obriza.jyk.ui.main.MineFragment
import com.obriza.jyk.ui.message.SelectFriendActivity
import com.obriza.jyk.ui.mine.MyActActivity
import com.obriza.jyk.ui.mine.authorization.AssociationAuthorizationActivity
import com.obriza.jyk.ui.mine.authorization.RealNameAuthenticationActivity
import com.obriza.jyk.ui.mine.fragment.MyActListFragment
import com.obriza.jyk.view.LiveInputMsgDialog
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

// A common phone's screen: the publish form's rows leave its picture grid no room on the default one.
@Config(qualifiers = "w360dp-h800dp")
class ActsTest : AppTest() {
    /**
     * Phone numbers of the three users the tests switch between; nickname and the server store
     * look users up by these.
     */
    private val a = "13700000001"
    private val b = "13700000002"
    private val c = "13700000003"

    // ---- helpers

    /** Home tab > "+" > the publish menu entry [entry] (发起活动 / 社团活动): the screen it opens. */
    private fun openPublish(entry: Int): PublishActActivity {
        // Each call starts a fresh MainActivity and finds the home tab by its tag. The add button
        // opens the publish menu, and tapping entry (R.id.activityText or R.id.clubActivityText in
        // these tests) starts the form, which next takes from main's started activities.
        val main = start(MainActivity::class.java)
        val home = main.supportFragmentManager.findFragmentByTag(HomeFragment.TAG) as HomeFragment
        binding<FragmentHomeBinding>(home).addImage.performClick()
        tapInPopup(entry)
        return next(main, PublishActActivity::class.java)
    }

    /** The picker hands back one picture: a file written here, as PictureSelector would after a pick. */
    private fun pickCover(screen: PublishActActivity) {
        val b = binding<ActivityPublishActBinding>(screen)
        // The grid's first child is the add cell; clicking before the grid has laid it out would
        // fail on a missing child.
        waitUntil("the add cell") { b.imageRV.childCount > 0 }
        // PictureSelector drops a pick within 800 ms (wall clock) of the last one, kept in a static that outlives a test
        com.luck.picture.lib.tools.DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.set(null, 0L)
        // Only the click goes through the app; the gallery step is skipped by feeding the
        // library's static result listener directly below.
        b.imageRV.getChildAt(0).findViewById<View>(R.id.fiv).performClick()
        // Only the path and the png mime type reach the app, so three bytes are enough. The
        // publish test later expects the uploaded cover under the server's files/ URL.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "cover.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // One LocalMedia is delivered, as a single pick would be; idling the looper lets the grid
        // adapter show it before the caller moves on.
        PictureSelectionConfig.listener.onResult(listOf(LocalMedia().apply { path = file.path; mimeType = "image/png" }))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the view [id] in the popup shown last. */
    private fun tapInPopup(id: Int) {
        // Popups appear only after posted work runs, so this polls for a showing dialog first. An
        // id that is not in that dialog gives null and the click then fails the test.
        waitUntil("a popup") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        // Running the main looper's queued work makes the click's effects visible to the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Every view of a kind under [root]. */
    private inline fun <reified T : View> all(root: View): List<T> = tree(root).filterIsInstance<T>()

    /**
     * Depth first, each parent before its children, so indexes taken from all follow nesting
     * order. For a root holding X and Y, where X holds Z, the list is [root, X, Z, Y].
     */
    private fun tree(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { tree(v.getChildAt(it)) } else emptyList()

    /** Turns a wheel of the popup shown last to [value], as a fling would, then confirms. */
    private fun turnAndConfirm(wheelIndex: Int, value: (NumberPicker) -> Int) {
        // wheelIndex counts NumberPickers in that order. value receives the wheel, so callers can
        // set an absolute index ({ 0 }) or one relative to the current value ({ it.value + 1 }).
        waitUntil("a picker") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val wheel = all<NumberPicker>(ShadowDialog.getLatestDialog().window!!.decorView)[wheelIndex]
        // The public setValue passes false for the notify flag, so the change listener would not
        // hear of it. Passing true makes the popup react as it would to a fling.
        NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(wheel, value(wheel), true)
        // Confirms by the button's text rather than an id.
        tapInPopup("确定")
    }

    /** Fills every field of the publish form; the times lie one and two years ahead. */
    private fun fillForm(screen: PublishActActivity, name: String = "周末登山") {
        // Fields are filled in the order the publish checks read them; a missing one produces the
        // toasts the declined-rules test expects.
        val b = binding<ActivityPublishActBinding>(screen)
        b.titleEdit.setText(name)
        b.contentEdit.setText("一起去爬山")
        pickCover(screen)
        // The type wheel is built from typeList, which fills in later. Index 1 needs at least two
        // types, and the publish test reads typeList[1].name as the stored type.
        waitUntil("the activity types") { screen.typeList.isNotEmpty() }
        b.actTypeText.performClick()
        turnAndConfirm(0) { 1 }
        b.startTimeText.performClick()
        // Start and end wheels move one and two steps past their current value, so the end always
        // lands after the start, as the publish test asserts.
        turnAndConfirm(0) { it.value + 1 }
        b.endTimeText.performClick()
        turnAndConfirm(0) { it.value + 2 }
        b.placeEdit.setText("东山")
        // 20 is the limit upperLimitNumber is checked against. The declined-rules test overwrites
        // it with "0" to get a refusal.
        b.maxNumEdit.setText("20")
    }

    // ---- publish a personal activity, the rules the first time

    @Test
    fun publishAPersonalActivityAfterAcceptingTheRules() {
        // certified returns the user's id, compared below with the stored post's owner.
        val me = certified(a)
        val screen = openPublish(R.id.activityText)
        val b = binding<ActivityPublishActBinding>(screen)
        fillForm(screen)
        // The counter tracks the content field: "一起去爬山" is five characters, against a limit of
        // 300. The four-character title is not counted.
        assertEquals("5/300", b.countText.text.toString())

        // tvRight is the title bar's publish action. This user has never published, so it shows
        // the rules popup, and agreeText publishes and clears the first-publish flag checked at
        // the end.
        b.titleLayout.tvRight.performClick()
        tapInPopup(R.id.agreeText)
        waitUntil("published") { screen.isFinishing }
        assertEquals("发布成功", latestToast())
        // single() fails on zero or several posts, so exactly one publish reached the server.
        val act = server.store().posts.values.single()
        assertEquals(me, act.userId)
        assertEquals("周末登山", act.activityName)
        assertEquals(screen.typeList[1].name, act.activityType)
        assertEquals(20, act.upperLimitNumber)
        // 1 marks a personal activity. The club test expects 2, and publishAct picks 1 or 2 by
        // whether clubId is empty.
        assertEquals(1, act.personOrClub)
        assertTrue(act.images.single().startsWith(server.baseUrl() + "files/"))
        assertTrue(act.activityStartTime < act.activityEndTime)
        assertTrue(!UserManager.isFirstPublishActivity())
    }

    /** Taps row [position] of a list as a user would. */
    private fun tapRow(rv: RecyclerView, position: Int) {
        // A holder exists only once the row is laid out, so the tap waits for it.
        waitUntil("row $position") { rv.findViewHolderForAdapterPosition(position) != null }
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Hands the result of [child], which [parent] started for a result, back to [parent]. */
    private fun returnResult(parent: android.app.Activity, started: Intent, child: android.app.Activity) {
        // receiveResult hands the child's setResult code and intent to the parent's
        // onActivityResult. started must be the intent the parent launched, so callers read it
        // with peekNextStartedActivity, which leaves it queued for next.
        val shadow = shadowOf(child)
        shadowOf(parent).receiveResult(started, shadow.resultCode, shadow.resultIntent)
    }

    /** A club [name] registered through the app's own call, and the profile refreshed as after login. */
    private fun registerClub(name: String) = runBlocking {
        // runBlocking makes both calls finish before any screen opens. The profile is fetched
        // after the club exists, so the saved info includes it.
        MineModel.associationAuth(name, "${server.baseUrl()}files/proof.png")
        UserManager.savePersonalInfo(MineModel.getUserInfo(UserManager.getUserId()))
    }

    // ---- publish a club activity

    @Test
    fun publishAClubActivityForOneOfMyClubs() {
        certified(a)
        registerClub("登山社")
        val screen = openPublish(R.id.clubActivityText)
        val b = binding<ActivityPublishActBinding>(screen)
        fillForm(screen, "社团登山")
        b.titleLayout.tvRight.performClick()
        // With no club chosen, the publish stops at this toast before any rules popup or request.
        assertEquals("请选择你的社团", latestToast())

        // My clubs load after the screen opens; wheel index 0 picks the only club, as its label
        // shows.
        waitUntil("my clubs") { screen.associationList.isNotEmpty() }
        b.associationText.performClick()
        turnAndConfirm(0) { 0 }
        assertEquals("登山社", b.associationText.text.toString())
        b.titleLayout.tvRight.performClick()
        tapInPopup(R.id.agreeText)
        waitUntil("published") { screen.isFinishing }
        val act = server.store().posts.values.single()
        assertEquals(2, act.personOrClub)
        // The stored post points at the single club registered above.
        assertEquals(server.store().clubs.values.single().id, act.clubId)
    }

    @Test
    fun thePublishMenuAsksForEachCertificationFirst() {
        // a is signed in but not certified, so the personal entry answers with a prompt whose "前往"
        // leads to real-name certification.
        signedIn(a)
        val main = start(MainActivity::class.java)
        val home = main.supportFragmentManager.findFragmentByTag(HomeFragment.TAG) as HomeFragment
        binding<FragmentHomeBinding>(home).addImage.performClick()
        tapInPopup(R.id.activityText)
        tapInPopup("前往")
        assertEquals(RealNameAuthenticationActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // b is certified but has no club, so the club entry leads to club certification instead. A
        // new MainActivity is started for b.
        certified(b)
        val main2 = start(MainActivity::class.java)
        val home2 = main2.supportFragmentManager.findFragmentByTag(HomeFragment.TAG) as HomeFragment
        binding<FragmentHomeBinding>(home2).addImage.performClick()
        tapInPopup(R.id.clubActivityText)
        tapInPopup("前往")
        assertEquals(AssociationAuthorizationActivity::class.java.name, shadowOf(main2).nextStartedActivity.component!!.className)
    }

    // ---- the place: nearby and by keyword

    @Test
    fun pickAPlaceNearbyOrByKeyword() {
        certified(a)
        // With the first-publish flag cleared, the final publish needs no rules popup, only the
        // tvRight click.
        UserManager.saveFirstPublishActivity(false)
        // Location permissions and an enabled GPS provider let the place screen list nearby places
        // without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val lm = RuntimeEnvironment.getApplication().getSystemService(android.location.LocationManager::class.java)
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
        val screen = openPublish(R.id.activityText)
        val b = binding<ActivityPublishActBinding>(screen)

        b.locationText.performClick()
        // Read before next takes the started activity, so returnResult can match it.
        var started = shadowOf(screen).peekNextStartedActivity()
        var place = next(screen, SelectLocationActivity::class.java)
        var pb = binding<ActivitySelectLocationBinding>(place)
        // Rows load after the screen opens; more than two items ensures row 2 exists to tap.
        waitUntil("nearby places") { (pb.recyclerView.adapter?.itemCount ?: 0) > 2 }
        tapRow(pb.recyclerView, 2)
        assertTrue(texts(pb.recyclerView).containsAll(listOf("不显示位置", "杭州市", "青禾书院", "梧桐里咖啡(文三路店)")))
        returnResult(screen, started, place)
        // The returned label joins city and place with "·"; row 2 turns out to be 青禾书院.
        assertEquals("杭州市·青禾书院", b.locationText.text.toString())

        b.locationText.performClick()
        started = shadowOf(screen).peekNextStartedActivity()
        place = next(screen, SelectLocationActivity::class.java)
        pb = binding<ActivitySelectLocationBinding>(place)
        waitUntil("nearby places") { (pb.recyclerView.adapter?.itemCount ?: 0) > 2 }
        // The search box opens PlaceSearchFragment, and typing alone starts the search with no
        // submit.
        pb.searchLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val search = place.supportFragmentManager.findFragmentByTag(PlaceSearchFragment.TAG) as PlaceSearchFragment
        val sb = binding<FragmentPlaceSearchBinding>(search)
        sb.contentEdit.setText("梧桐里")
        waitUntil("search results") { (sb.recyclerView.adapter?.itemCount ?: 0) > 0 }
        // Each result shows its name and address as two texts.
        assertEquals(setOf("梧桐里咖啡(文三路店)", "浙江省杭州市西湖区文三路196号"), texts(sb.recyclerView).toSet())
        // The row's coordinates are read before tapping, to compare with the post's lat and lng,
        // which the server keeps as strings.
        val found = (sb.recyclerView.adapter as BaseQuickAdapter<SelectLocationActivity.LocationItemInfo, *>).data[0]
        tapRow(sb.recyclerView, 0)
        returnResult(screen, started, place)
        assertEquals("杭州市·梧桐里咖啡(文三路店)", b.locationText.text.toString())

        // fillForm sets placeEdit but never locationText, so the chosen place survives and is
        // published as detailedAddress.
        fillForm(screen)
        b.titleLayout.tvRight.performClick()
        waitUntil("published") { screen.isFinishing }
        val post = server.store().posts.values.single()
        assertEquals("杭州市·梧桐里咖啡(文三路店)", post.detailedAddress)
        assertEquals(found.latitude.toString(), post.lat)
        assertEquals(found.longitude.toString(), post.lng)
    }

    // ---- the local draft

    @Test
    fun keepADraftAndRestoreIt() {
        certified(a)
        var screen = openPublish(R.id.activityText)
        var b = binding<ActivityPublishActBinding>(screen)
        b.titleEdit.setText("读书会")
        b.contentEdit.setText("共读一本书")
        pickCover(screen)
        b.placeEdit.setText("图书馆")
        b.maxNumEdit.setText("8")
        // Leaving a form with content asks whether to keep it; "保留" saves a draft and closes the
        // screen.
        screen.onBackPressed()
        tapInPopup("保留")
        assertTrue(screen.isFinishing)

        screen = openPublish(R.id.activityText)
        b = binding<ActivityPublishActBinding>(screen)
        // Reopening offers the draft, and "确定" fills the fields back and clears the saved draft,
        // so getEditActivity returns null.
        tapInPopup("确定")
        assertEquals(listOf("读书会", "共读一本书", "图书馆", "8"),
            listOf(b.titleEdit, b.contentEdit, b.placeEdit, b.maxNumEdit).map { it.text.toString() })
        // The cover returns by its file path, not as an upload URL.
        assertTrue((b.imageRV.adapter as GridImageAdapter).data.single().path.endsWith("cover.png"))
        assertEquals(null, UserManager.getEditActivity())
    }

    // ---- declining the rules; the checks before any request and the server's refusal

    @Test
    fun declinedRulesAndMissingFieldsPublishNothing() {
        certified(a)
        val screen = openPublish(R.id.activityText)
        val b = binding<ActivityPublishActBinding>(screen)
        // Title, content and cover are checked in that order, one toast per click, before any
        // request.
        b.titleLayout.tvRight.performClick()
        assertEquals("请输入活动名称", latestToast())
        b.titleEdit.setText("夜跑")
        b.titleLayout.tvRight.performClick()
        assertEquals("请输入内容", latestToast())
        b.contentEdit.setText("五公里")
        b.titleLayout.tvRight.performClick()
        assertEquals("请选择活动封面图", latestToast())

        fillForm(screen, "夜跑")
        b.titleLayout.tvRight.performClick()
        // Tapping the link opens a page without closing the rules popup.
        tapInPopup(R.id.agreeLinkText) // the statement's page opens; the tip stays
        val page = next(screen, WebViewActivity::class.java)
        // The statement page is loaded from the server's web URL.
        assertEquals("${server.webUrl()}share/Securityprotocol.html", shadowOf(binding<ActivityWebViewBinding>(page).webView).lastLoadedUrl)
        // Declining keeps the first-publish flag set, so the next publish shows the rules again.
        tapInPopup(R.id.disagreeText)
        assertTrue(UserManager.isFirstPublishActivity())
        // A limit of 0 passes the checks above, so it is refused only after agreeing; the screen
        // stays open and nothing is stored.
        b.maxNumEdit.setText("0")
        b.titleLayout.tvRight.performClick()
        tapInPopup(R.id.agreeText)
        waitUntil("refusal") { latestToast() == "请输入人数上限" }
        assertTrue(!screen.isFinishing)
        assertTrue(server.store().posts.isEmpty())
    }

    // ---- the activity detail

    /** An activity published by the logged-in user through the app's call; it starts in [startDays] days. */
    private fun publishAct(name: String, limit: Int = 20, startDays: Int = 3, clubId: String = ""): String {
        // day(n) is now plus n days of 86,400,000 ms, passed to DateUtil as a string. With the
        // default startDays 3, start lies three days ahead and end four.
        fun day(n: Int) = DateUtil.formatYMDHMSS((System.currentTimeMillis() + n * 86_400_000L).toString())
        return runBlocking {
            // personOrClub is 1 without a club and 2 with one. dynamicActivityId!! fails the test
            // if the reply carries no id.
            HomeModel.publishActivity(clubId, if (clubId.isEmpty()) 1 else 2, name, "说明", listOf("${server.baseUrl()}files/c.png"),
                "", "户外", "1", day(startDays), day(startDays + 1), "东山", limit.toString(), "", "", "", "")
        }.dynamicActivityId!!
    }

    /** The detail screen as the app opens it from an activity card. */
    private fun openDetail(actId: String): ActDetailActivity {
        val main = start(MainActivity::class.java)
        // Opened the way an activity card opens it; next returns the detail screen main started.
        ActDetailActivity.startActivity(main, actId)
        val screen = next(main, ActDetailActivity::class.java)
        // The name text is filled only when the detail arrives, so a non-empty name marks a loaded
        // screen.
        waitUntil("the detail") { binding<ActivityAssociationDetailBinding>(screen).activityNameText.text.isNotEmpty() }
        return screen
    }

    /**
     * !! fails the test if no user has that phone.
     */
    private fun nickname(phone: String) = server.store().userByPhone(phone)!!.userNickname

    // detail, countdown and publisher (person or club); the certification gate

    @Test
    fun viewAnActivityAndItsPublisher() {
        certified(a)
        val personal = publishAct("周末登山")
        registerClub("登山社")
        val club = publishAct("社团夜爬", clubId = server.store().clubs.values.single().id)
        // a publishes both activities, and certified b views them.
        certified(b)

        var d = binding<ActivityAssociationDetailBinding>(openDetail(personal))
        waitUntil("the publisher") { d.toPersonalLayout.visibility == View.VISIBLE }
        assertEquals("周末登山", d.activityNameText.text.toString())
        assertEquals("东山", d.activityPlaceText.text.toString())
        assertEquals("20人", d.limitCountText.text.toString())
        assertEquals("已参加0人", d.countText.text.toString())
        assertEquals("离报名时间结束：", d.timeTitleText.text.toString())
        // Sign-up ends three days out less the time since publishAct, so the count can read 2 or 3
        // days; the pattern accepts either.
        assertTrue(d.countDownText.text.matches(Regex("[23]天\\d+小时\\d+分")))
        assertEquals(nickname(a), d.personNameText.text.toString())
        assertEquals(View.VISIBLE, d.joinButton.visibility)

        d = binding(openDetail(club))
        waitUntil("the club") { d.toAssociationLayout.visibility == View.VISIBLE }
        assertEquals("登山社", d.associationNameText.text.toString())
        // The club has one member, its registrant a.
        assertEquals("社员：1", d.personCountText.text.toString())
        assertEquals(View.GONE, d.toPersonalLayout.visibility)
    }

    @Test
    fun anUncertifiedUserIsSentToCertification() {
        certified(a)
        val act = publishAct("周末登山")
        // b is only signed in, so opening the detail brings up the certification prompt at once.
        signedIn(b)
        val main = start(MainActivity::class.java)
        ActDetailActivity.startActivity(main, act)
        tapInPopup("前往")
        assertEquals(RealNameAuthenticationActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    // sign up; a full activity refuses

    @Test
    fun signUpForAnActivityUntilItIsFull() {
        certified(a)
        // A limit of 1 fills with the first sign-up.
        val act = publishAct("桌游局", limit = 1)
        val me = certified(b)
        val screen = openDetail(act)
        val d = binding<ActivityAssociationDetailBinding>(screen)
        d.joinButton.performClick()
        waitUntil("signed up") { d.hasJoinText.visibility == View.VISIBLE }
        assertEquals("报名成功", latestToast())
        assertEquals(View.GONE, d.joinButton.visibility)
        // The sign-up is stored under b's id and no one else's.
        assertEquals(listOf(me), server.store().posts[act]!!.members.keys.toList())

        certified(c)
        val full = binding<ActivityAssociationDetailBinding>(openDetail(act))
        full.joinButton.performClick()
        // c's tap is refused and nothing changes: the button stays and the count remains 1.
        waitUntil("refusal") { latestToast() == "报名人数已满" }
        assertEquals(View.VISIBLE, full.joinButton.visibility)
        assertEquals(1, server.store().posts[act]!!.members.size)
    }

    // who joined, and following them

    @Test
    fun seeWhoJoinedAndFollowThem() {
        val me = certified(a)
        val act = publishAct("桌游局")
        val bId = certified(b)
        // Each join runs as the user certified just before it, b then c.
        runBlocking { HomeModel.joinToActivity(act) }
        certified(c)
        runBlocking { HomeModel.joinToActivity(act) }
        // Back as the publisher, who is not among the members counted below.
        logIn(a)

        val screen = openDetail(act)
        val d = binding<ActivityAssociationDetailBinding>(screen)
        waitUntil("members") { d.personRV.adapter!!.itemCount == 2 }
        assertTrue(texts(d.personRV).containsAll(listOf(nickname(b), nickname(c))))

        d.seeMorePersonText.performClick()
        val list = next(screen, ActivityMemberListActivity::class.java)
        val rv = binding<ActivityMemberListBinding>(list).recyclerView
        waitUntil("the list") { rv.adapter!!.itemCount == 2 }
        // A lambda fetches the row anew each time, since the list may rebind its views after the
        // follow state changes.
        val row = { rv.findViewHolderForAdapterPosition(0)!!.itemView }
        assertEquals(nickname(b), row().findViewById<TextView>(R.id.nameText).text.toString())
        row().findViewById<View>(R.id.notFollowText).performClick()
        waitUntil("followed") { latestToast() == "关注成功" }
        assertTrue(server.store().user(me)!!.concerned.contains(bId))
        // Runs the redraw that swaps the follow button for the followed one.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, row().findViewById<View>(R.id.hasFollowText).visibility)

        row().findViewById<View>(R.id.hasFollowText).performClick()
        // Unfollowing asks for confirmation first.
        tapInPopup("确定")
        waitUntil("unfollowed") { latestToast() == "取消关注成功" }
        assertTrue(server.store().user(me)!!.concerned.isEmpty())
    }

    // comments, a page at a time

    @Test
    fun readTheCommentsPageByPage() {
        certified(a)
        val act = publishAct("桌游局")
        certified(b)
        // Twelve comments by b. The first page holds 10 and includes "评论11", the last one posted,
        // so the list runs newest first.
        runBlocking { repeat(12) { HomeModel.commentActivity(act, "评论$it") } }
        val screen = openDetail(act)
        val d = binding<ActivityAssociationDetailBinding>(screen)
        waitUntil("the first page") { d.commentRV.adapter!!.itemCount == 10 }
        assertEquals("评论(12)", d.commentCountText.text.toString())
        assertTrue(texts(d.commentRV).contains("评论11"))

        // Pulling up at the bottom loads page two, making 12 and bringing in "评论0".
        pullUp(d.refreshLayout, d.scrollView)
        waitUntil("the second page") { d.commentRV.adapter!!.itemCount == 12 }
        assertTrue(texts(d.commentRV).contains("评论0"))
    }

    // commenting through the input dialog

    @Test
    fun commentOnAnActivity() {
        certified(a)
        val act = publishAct("桌游局")
        val me = certified(b)
        val screen = openDetail(act)
        val d = binding<ActivityAssociationDetailBinding>(screen)
        d.commentText.performClick()
        var input = inputDialog(screen)
        // An empty send is refused locally with a toast.
        input.tvSend.performClick()
        assertEquals("请输入内容", latestToast())
        input.etContent.setText("算我一个")
        input.tvSend.performClick()
        waitUntil("commented") { latestToast() == "发布成功" }
        val comment = server.store().posts[act]!!.comments.single()
        assertEquals(me to "算我一个", comment.userId to comment.content)
        // The count on the detail rises to 1 without reopening the screen.
        assertEquals("评论(1)", d.commentCountText.text.toString())
        assertTrue(texts(d.commentRV).contains("算我一个"))

        // turned with the dialog open: the screen comes back and the dialog, which lost its
        // sender, closes; a new one sends
        d.commentText.performClick()
        inputDialog(screen)
        val turned = recreate(screen)
        waitUntil("the old dialog closes") { turned.supportFragmentManager.findFragmentByTag("InputDialog") == null }
        binding<ActivityAssociationDetailBinding>(turned).commentText.performClick()
        inputDialog(turned).run { etContent.setText("我也去"); tvSend.performClick() }
        waitUntil("commented again") { server.store().posts[act]!!.comments.size == 2 }
    }

    // replies under a comment, replying to the comment and to a reply

    @Test
    fun readAndWriteRepliesUnderAComment() {
        certified(a)
        val act = publishAct("桌游局")
        val bId = certified(b)
        // b's comment; its id is the parent of every reply below.
        val comment = runBlocking { HomeModel.commentActivity(act, "几点开始？") }
        val cId = certified(c)
        // c replies to the comment itself: empty superiorId, with b as the one replied to.
        runBlocking { HomeModel.replyActivityComment(comment.commentId!!, "", bId, "七点") }
        val me = logIn(a).let { UserManager.getUserId() }

        val screen = openDetail(act)
        val d = binding<ActivityAssociationDetailBinding>(screen)
        waitUntil("the comment") { texts(d.commentRV).contains("几点开始？") } // not the list's empty view
        tapRow(d.commentRV, 0)
        // Tapping a comment opens its replies in a popup that loads after it appears.
        waitUntil("the replies") { popupList()?.adapter?.itemCount == 1 }
        val popup = ShadowDialog.getLatestDialog().window!!.decorView
        val replies = popupList()!!
        assertTrue(texts(popup).containsAll(listOf("几点开始？", "七点", nickname(c))))

        // The popup's own comment action replies to the comment, so superiorId stays empty and b
        // is the one replied to.
        popup.findViewById<View>(R.id.commentText).performClick()
        inputDialog(screen).run { etContent.setText("七点半也行"); tvSend.performClick() }
        waitUntil("replied") { replies.adapter!!.itemCount == 2 }
        val toComment = server.store().comments.values.single { it.content == "七点半也行" }
        assertEquals(listOf(me, "", bId), listOf(toComment.userId, toComment.superiorId, toComment.byUserId))

        tapRow(replies, 1) // C's reply
        val input = inputDialog(screen)
        shadowOf(Looper.getMainLooper()).idle()
        // Replying to a reply shows its author in the hint.
        assertEquals("@${nickname(c)}", input.etContent.hint.toString())
        input.etContent.setText("好的")
        input.tvSend.performClick()
        waitUntil("replied to the reply") { replies.adapter!!.itemCount == 3 }
        val cReply = server.store().comments.values.single { it.content == "七点" }
        val toReply = server.store().comments.values.single { it.content == "好的" }
        // A reply to a reply points superiorId at that reply, byUserId at its author and parentId
        // at the top comment.
        assertEquals(listOf(cReply.id, cId, comment.commentId), listOf(toReply.superiorId, toReply.byUserId, toReply.parentId))
        shadowOf(Looper.getMainLooper()).idle()
        // Newest first, and a reply to a reply is shown as "@nickname：" followed by its text.
        assertEquals(listOf("@${nickname(c)}：好的", "七点半也行", "七点"),
            texts(replies).filter { it in setOf("七点半也行", "七点") || it.endsWith("好的") })
    }

    // on the detail: collect ("感兴趣") and take it back

    @Test
    fun collectAnActivityAndTakeItBack() {
        certified(a)
        val act = publishAct("桌游局")
        val me = certified(b)
        val d = binding<ActivityAssociationDetailBinding>(openDetail(act))
        d.likeImage.performClick()
        waitUntil("collected") { server.store().posts[act]!!.collects.contains(me) }
        // The count on likeImage follows the store: 1 after collecting, 0 after taking it back.
        waitUntil("shown") { d.likeImage.text.toString() == "1" }
        d.likeImage.performClick()
        waitUntil("taken back") { server.store().posts[act]!!.collects.isEmpty() }
        waitUntil("shown") { d.likeImage.text.toString() == "0" }
    }

    /** The list in the reply popup shown last, once it is there. */
    private fun popupList(): RecyclerView? =
        ShadowDialog.getLatestDialog()?.window?.decorView?.findViewById(R.id.recyclerView)

    /** The comment input dialog [screen] shows, once it is there. */
    private fun inputDialog(screen: ActDetailActivity): PopupLiveInputMsgBinding {
        // The dialog fragment gets its view after the click, so this waits for the view, not just
        // the fragment.
        waitUntil("the input dialog") {
            (screen.supportFragmentManager.findFragmentByTag("InputDialog") as? LiveInputMsgDialog)?.view != null
        }
        val dialog = screen.supportFragmentManager.findFragmentByTag("InputDialog") as LiveInputMsgDialog
        // Binds to the view the dialog already has rather than inflating a new one.
        return PopupLiveInputMsgBinding.bind(dialog.requireView())
    }

    /** Scrolls [scroller] to its end, then drags [layout] up there, as a user asking for more does. */
    private fun pullUp(layout: View, scroller: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // earlier smooth scrolls end
        // 100,000 px is simply a distance past the end of the content.
        scroller.scrollTo(0, 100_000)
        val x = layout.width / 2f
        val y = layout.height - 10f
        // Down and event times and meta state are 0; each event is recycled once dispatched.
        fun touch(action: Int, at: Float) = MotionEvent.obtain(0, 0, action, x, at, 0).also {
            layout.dispatchTouchEvent(it)
            it.recycle()
        }
        // Starting 10 px above the bottom and ending 400 px higher is an upward drag at the end of
        // the list, which asks for the next page.
        touch(MotionEvent.ACTION_DOWN, y)
        touch(MotionEvent.ACTION_MOVE, y - 30)
        touch(MotionEvent.ACTION_MOVE, y - 400)
        touch(MotionEvent.ACTION_UP, y - 400)
        shadowOf(Looper.getMainLooper()).idle()
    }

    // ---- share to IM friends

    /** [phone] and the logged-in user become friends through the app's calls; [phone] stays logged in. */
    private fun befriend(phone: String) {
        // The caller's id is read before switching users. The request goes out as the caller, then
        // the befriended user accepts it as themselves.
        val me = UserManager.getUserId()
        runBlocking { MessageModel.applyAddFriend("", server.store().userByPhone(phone)!!.userId, "", "") }
        logIn(phone)
        runBlocking { MessageModel.auditAddFriend(me, true) }
    }

    @Test
    fun shareAnActivityWithFriends() {
        certified(b)
        certified(c)
        val me = certified(a)
        val act = publishAct("桌游局")
        // logIn(a) between calls makes the second request come from a too, and leaves a viewing.
        befriend(b)
        logIn(a)
        befriend(c)
        logIn(a)

        val detail = openDetail(act)
        val d = binding<ActivityAssociationDetailBinding>(detail)
        d.shareText.performClick()
        val select = next(detail, SelectFriendActivity::class.java)
        val sb = binding<ActivitySelectFriendBinding>(select)
        waitUntil("my friends") { sb.rlRecycleView.adapter!!.itemCount == 2 }
        // With no friend chosen, sending is refused with a toast.
        sb.titleLayout.tvRight.performClick()
        assertEquals("请选择好友", latestToast())
        tapRow(sb.rlRecycleView, 0)
        tapRow(sb.rlRecycleView, 1)
        sb.titleLayout.tvRight.performClick()
        assertEquals("分享成功!", latestToast())
        assertTrue(select.isFinishing)
        // One share record per chosen friend, both from a.
        waitUntil("stored") { server.store().shares.size == 2 }
        assertEquals(setOf(me), server.store().shares.map { it.fromUserId }.toSet())
        // The detail's share count rises by 1 for one share action, though two friends received
        // it.
        assertEquals("1", d.shareText.text.toString())

        val myIm = server.store().user(me)!!.imUserName
        for (friend in listOf(b, c)) {
            logIn(friend)
            // Each friend's client holds a conversation keyed by a's IM user name.
            val inbox = EMClient.getInstance().chatManager().getConversation(myIm) // the friend's chat with me
            // The one message is a custom body whose actJson parameter carries the activity as
            // JSON.
            val body = inbox!!.allMessages.single().body as EMCustomMessageBody
            assertEquals("shareActivity", body.event())
            assertEquals(act, GsonUtil.fromJson(body.params["actJson"], GroupActMsgInfo::class.java).dynamicActivityId)
        }
        // the last friend opens the chat: the shared activity shows as a card
        val main = start(MainActivity::class.java)
        SingleChatActivity.startActivity(main, myIm, nickname(a), true)
        val chat = next(main, SingleChatActivity::class.java)
        // The card shows the activity's name in the chat.
        waitUntil("the card") { texts(chat.window.decorView).contains("桌游局") }
    }

    // ---- my activities, personal and club

    @Test
    fun seeTheActivitiesIPublished() {
        certified(a)
        publishAct("读书会")
        registerClub("登山社")
        publishAct("社团夜爬", clubId = server.store().clubs.values.single().id)

        val main = start(MainActivity::class.java)
        val tabs = binding<ActivityMainBinding>(main)
        tabs.mineRadioView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val mine = main.supportFragmentManager.findFragmentByTag(MineFragment.TAG) as MineFragment
        binding<FragmentMineBinding>(mine).itemActivity.performClick()
        val screen = next(main, MyActActivity::class.java)
        // The two list fragments are destructured in the order the manager holds them: personal
        // first, then club.
        val (personal, club) = screen.supportFragmentManager.fragments.filterIsInstance<MyActListFragment>()
            .map { binding<FragmentMyActListBinding>(it).recyclerView }
        waitUntil("both lists") { personal.adapter!!.itemCount == 1 && club.adapter!!.itemCount == 1 }
        // Rows show the limit and place with their labels.
        assertTrue(texts(personal).containsAll(listOf("读书会", "上限人数：20人", "活动地点：东山")))
        assertTrue(texts(club).contains("社团夜爬"))

        tapRow(personal, 0)
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(ActDetailActivity::class.java.name, intent.component!!.className)
        // Tapping a row starts the detail with the activity's id in the "actId" extra.
        assertEquals(server.store().posts.values.first().id, intent.getStringExtra("actId"))
    }
}
