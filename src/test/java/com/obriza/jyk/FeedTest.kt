/*
 * Drives the Home tab's three feeds (recommended, following, clubs) under Robolectric against the
 * test server reached through `server`. FeedAppTest lets whoever was set up last (with
 * `certified`) seed posts and activities through the app's own HomeModel and MineModel calls, each
 * wrapped in runBlocking. It also gives view helpers that bind a list row, tap inside the newest
 * dialog and fake a pull-down gesture. Each test seeds data as one or more authors, then sets up a
 * viewer, opens Home through MainActivity and polls with waitUntil. The polling runs until the
 * adapter rows, the row texts or the server store's records reach the expected state, so the UI
 * and the store are checked against each other.
 */
package com.obriza.jyk

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.core.ImageViewerPopupView
import com.obriza.jyk.data.home.HomeRecommendInfo
import com.obriza.jyk.data.home.HomeRecommendMsgInfo
import com.obriza.jyk.data.mine.EditUserInfo
import com.obriza.jyk.databinding.ActivityAssociationDetailBinding
import com.obriza.jyk.databinding.FragmentAssocationBinding
import com.obriza.jyk.databinding.FragmentHomeBinding
import com.obriza.jyk.databinding.FragmentRecommendBinding
import com.obriza.jyk.model.HomeModel
import com.obriza.jyk.model.MineModel
import com.obriza.jyk.ui.common.VideoPlayActivity
import com.obriza.jyk.ui.home.ActDetailActivity
import com.obriza.jyk.ui.home.fragment.AssociationFragment
import com.obriza.jyk.ui.main.HomeFragment
import com.obriza.jyk.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Helpers for the feed, search, publishing and personal-page tests. */
abstract class FeedAppTest : AppTest() {
    /** The current user publishes a dynamic (setting up what the feeds list). */
    fun publishDynamic(caption: String, images: List<String> = emptyList(), video: String = "") =
        runBlocking { HomeModel.publishDynamic(caption, images, video, "", "", "") }

    /** The current user registers club [name] and publishes an activity [title] for it; returns the post id. */
    fun clubActivity(name: String, title: String): String = runBlocking {
        // Registers the club with a proof image served from the test server's own files path; the
        // call's return value is not used.
        MineModel.associationAuth(name, "${server.baseUrl()}files/proof.png")
        // The club id is looked up by name in the store instead. `first` throws
        // NoSuchElementException if no club of that name was created, so a failed registration
        // stops the test here.
        val clubId = server.store().clubs.values.first { it.name == name }.id
        // The club id from the store ties the activity to that club; the fixed far-future times
        // keep it from having already ended whenever the test runs.
        HomeModel.publishActivity(clubId, 2, title, "一起来", listOf("${server.baseUrl()}files/cover.png"), "", "球类",
            "1", "2099-01-01 10:00", "2099-01-01 12:00", "体育馆", "20", "", "", "", "")
        // The post just published is taken to be the last value of the store's posts map, which
        // holds only if that map iterates in insertion order.
        server.store().posts.values.last().id
    }

    /** The current user publishes a personal activity [name]. */
    fun personalActivity(name: String) = runBlocking {
        // An empty club id and 1 in place of the 2 used by clubActivity publish the same kind of
        // activity without a club.
        HomeModel.publishActivity("", 1, name, "介绍", listOf("${server.baseUrl()}files/c.png"), "", "学习", "2",
            "2099-01-01 10:00", "2099-01-01 12:00", "图书馆", "10", "", "", "", "")
    }

    /** The rows a list shows, as its adapter holds them. */
    @Suppress("UNCHECKED_CAST")
    fun <T> rows(rv: RecyclerView): List<T> = (rv.adapter as BaseQuickAdapter<T, *>).data

    /** The view [id] in the row at [position], laid out. */
    fun rowView(rv: RecyclerView, position: Int, id: Int): View {
        // A row off screen has no view holder, so the list is scrolled there first and the main
        // looper is idled to run the layout. The `!!` fails the test if the row is still unbound.
        rv.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        return rv.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    }

    /** Taps each (row, view id) of [taps] with no main-looper pass between, so no reply is handled before the last tap. */
    fun tapTogether(rv: RecyclerView, vararg taps: Pair<Int, Int>) =
        taps.map { (row, id) -> rowView(rv, row, id) }.forEach { it.performClick() }

    /** Clicks the view [id] in the popup shown last. */
    fun tapInPopup(id: Int) {
        // Dialogs show asynchronously, so the tap waits until the newest one is on screen;
        // otherwise findViewById would run on a stale or null dialog.
        waitUntil("a popup") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        // Idling after the click lets the popup's handlers and any dismissal run before the caller
        // continues.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A finger pulls [view] down from its top, as for pull to refresh. */
    fun pullDown(view: View) {
        // `t` is the down time shared by every event of the gesture, which is how the view groups
        // them into one touch stream.
        val t = SystemClock.uptimeMillis()
        // x stays at 50 while y grows, so the gesture is a straight vertical drag.
        fun send(action: Int, y: Float) = view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, 50f, y, 0))
        send(MotionEvent.ACTION_DOWN, 5f)
        // The finger moves from y 5 through 40, 120 and 250 to 400, a 395 px drag in steps, so the
        // refresh layout sees a real pull rather than a jump.
        for (y in listOf(40f, 120f, 250f, 400f)) send(MotionEvent.ACTION_MOVE, y)
        send(MotionEvent.ACTION_UP, 400f)
    }
}

/**
 * Every test opens MainActivity through openHome, which fills `main` and `home` for later lookups
 * of child pages and popups.
 */
class FeedTest : FeedAppTest() {
    private lateinit var main: MainActivity
    private lateinit var home: HomeFragment

    /** The Home tab as the app opens it, on page [index] (推荐, 关注, 社团). */
    private fun openHome(index: Int = 0): RecyclerView {
        main = start(MainActivity::class.java)
        // The Home fragment is found by its tag, and the cast fails the test if another fragment
        // holds that tag.
        home = main.supportFragmentManager.findFragmentByTag(HomeFragment.TAG) as HomeFragment
        val hb = binding<FragmentHomeBinding>(home)
        // Clicking the tab and idling switches the pager, so the child page at `index` is created
        // before it is read.
        hb.myTabLayout.getTab(index)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Assumes the child fragment list is in tab order, so index 2 is the club page and 0 and 1
        // are recommend-style pages.
        val page = home.childFragmentManager.fragments[index]
        // The club page uses its own binding class; the other two pages share
        // FragmentRecommendBinding.
        return if (page is AssociationFragment) binding<FragmentAssocationBinding>(page).recyclerView
        else binding<FragmentRecommendBinding>(page).recyclerView
    }

    /**
     * Captions in adapter order, which is the order the feed shows them, newest first.
     */
    private fun captions(rv: RecyclerView) = rows<HomeRecommendInfo>(rv).map { it.caption }

    @Test
    fun recommendedFeedPagesAndPullsToRefresh() {
        // Twelve posts make the feed need two pages, since the first page holds 10.
        certified("13900000001")
        repeat(12) { publishDynamic("说说$it") }
        val rv = openHome()
        waitUntil("first page") { rows<HomeRecommendInfo>(rv).size == 10 }
        // The newest post, "说说11", leads the feed, and texts() confirms the row is also drawn and
        // not only held by the adapter.
        assertEquals("说说11", captions(rv)[0])
        assertTrue(texts(rv).contains("说说11"))

        // A scroll far past the end triggers load-more; the second page brings the 2 remaining
        // posts (12 in all), with the oldest, "说说0", last.
        rv.scrollBy(0, 100_000)
        waitUntil("second page") { rows<HomeRecommendInfo>(rv).size == 12 }
        assertEquals("说说0", captions(rv).last())

        // A post published after loading only shows after a refresh, which is what this part
        // checks.
        publishDynamic("新的说说")
        // The list goes back to the top first, because the refresh layout only accepts a pull when
        // its list is at the top.
        rv.scrollBy(0, -100_000)
        pullDown(binding<FragmentRecommendBinding>(home.childFragmentManager.fragments[0]).refreshLayout)
        waitUntil("refresh") { captions(rv).firstOrNull() == "新的说说" }
        // The refresh replaces the list with the first page again: 13 posts exist but only 10 rows
        // remain, led by the new one.
        assertEquals(10, rows<HomeRecommendInfo>(rv).size)
    }

    @Test
    fun followingFeedListsOnlyPeopleIFollow() {
        // The value `certified` returns is used as user A's id in the followUser call below.
        val a = certified("13900000002")
        publishDynamic("A的说说")
        certified("13900000003")
        publishDynamic("C的说说")
        certified("13900000004")
        // The last user set up (the viewer) follows only A, so C's post must be left out of the
        // following feed.
        runBlocking { MineModel.followUser(a) }
        val rv = openHome(1)
        waitUntil("following feed") { rows<HomeRecommendInfo>(rv).isNotEmpty() }
        assertEquals(listOf("A的说说"), captions(rv))
    }

    @Test
    fun filterTheFeedBySubjectAndGrade() {
        // Each author sets a subject and a grade on the profile before posting, so the filters
        // have fields to match on.
        fun author(phone: String, subject: String, grade: String, caption: String) {
            certified(phone)
            runBlocking { MineModel.editPersonInfo(EditUserInfo(subject = subject, grade = grade)) }
            publishDynamic(caption)
        }
        author("13900000005", "文科", "2021", "同级文科")
        author("13900000006", "文科", "2019", "学长文科")
        author("13900000007", "理科", "2021", "同级理科")
        certified("13900000008")
        val rv = openHome()
        // All three posts show before any filter, so the later lists are narrowed from three.
        waitUntil("feed") { rows<HomeRecommendInfo>(rv).size == 3 }

        binding<FragmentHomeBinding>(home).filterButton.performClick()
        tapFilterItem(R.id.branchRV, "文科")
        tapInPopup(R.id.confirmText)
        // Choosing "文科" keeps the two posts of that subject, newest first: "学长文科" was published
        // after "同级文科".
        waitUntil("subject filter") { captions(rv) == listOf("学长文科", "同级文科") }

        binding<FragmentHomeBinding>(home).filterButton.performClick()
        tapFilterItem(R.id.gradeRV, "同级")
        tapInPopup(R.id.confirmText)
        // The subject choice stays in force when "同级" is added. "同级理科", which has the same 2021
        // grade, is already gone, and "学长文科" (2019) now drops too, leaving "同级文科".
        waitUntil("grade filter") { captions(rv) == listOf("同级文科") }
    }

    /** Taps the item showing [text] in the filter popup's list [listId]. */
    private fun tapFilterItem(listId: Int, text: String) {
        waitUntil("a popup") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(listId)
        val views = ArrayList<View>()
        // findViewsWithText collects every view in the list showing `text`; `first()` throws if
        // the popup shows no such item.
        list.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT)
        // The click goes to the enclosing row view, because the row and not the inner text view
        // carries the item's click handling.
        list.findContainingItemView(views.first())!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun clubFeedShowsAllClubsOrOnlyMine() {
        certified("13900000009")
        clubActivity("篮球社", "周末篮球赛")
        certified("13900000010")
        // The viewer has joined no club, which makes the two filter outcomes below differ.
        val rv = openHome(2)
        waitUntil("club feed") { rows<HomeRecommendMsgInfo>(rv).isNotEmpty() }
        assertEquals("周末篮球赛", rows<HomeRecommendMsgInfo>(rv)[0].activityName)
        // "0/20人" is the joined count over the limit of 20 set in clubActivity, with nobody joined
        // yet.
        assertTrue(texts(rv).containsAll(listOf("篮球社", "周末篮球赛", "0/20人")))

        binding<FragmentHomeBinding>(home).filterButton.performClick()
        // With "joinText" chosen the feed lists only clubs the viewer belongs to, which is none
        // here, so it empties; "allText" below brings back the one activity.
        tapInPopup(R.id.joinText)
        tapInPopup(R.id.confirmText)
        waitUntil("only my clubs") { rows<HomeRecommendMsgInfo>(rv).isEmpty() }
        binding<FragmentHomeBinding>(home).filterButton.performClick()
        tapInPopup(R.id.allText)
        tapInPopup(R.id.confirmText)
        waitUntil("all clubs") { rows<HomeRecommendMsgInfo>(rv).size == 1 }
    }

    @Test
    fun likeAndMarkAClubActivityInterestingOnItsCardAndDetail() {
        certified("13900000017")
        val act = clubActivity("羽毛球社", "羽毛球赛")
        val post = server.store().posts[act]!!
        // A second club activity gives a second card, so two likes can be in flight at once.
        val other = server.store().posts[clubActivity("乒乓球社", "乒乓球赛")]!!
        val me = certified("13900000018")
        val rv = openHome(2)
        waitUntil("club feed") { rows<HomeRecommendMsgInfo>(rv).size == 2 }
        // The row is found by post id rather than assumed, so the order the feed returns doesn't
        // matter; with two rows, `1 - row` is the other one.
        val row = rows<HomeRecommendMsgInfo>(rv).indexOfFirst { it.id == act }
        // a like on each card, both sent before either reply is back
        tapTogether(rv, row to R.id.likeCountText, 1 - row to R.id.likeCountText)
        // Both likes must reach the store even though the second was sent before the first reply
        // came back.
        waitUntil("like") { post.likes.contains(me) && other.likes.contains(me) }
        // Each card must then show "1", so one reply must not overwrite the other card's count.
        waitUntil("like count") { (0..1).all { (rowView(rv, it, R.id.likeCountText) as TextView).text == "1" } }
        rowView(rv, row, R.id.collectCountText).performClick()
        waitUntil("interest") { post.collects.contains(me) }
        waitUntil("interest count") { (rowView(rv, row, R.id.collectCountText) as TextView).text == "1" }

        rowView(rv, row, R.id.activityImage).performClick()
        // Tapping the card's image opens the activity's detail screen.
        val detail = next(main, ActDetailActivity::class.java)
        // The detail's "likeImage" shows the interest count of 1 set on the card above, and
        // tapping it removes the interest.
        val heart = binding<ActivityAssociationDetailBinding>(detail).likeImage
        waitUntil("detail") { heart.text == "1" }
        heart.performClick()
        waitUntil("not interested any more") { !post.collects.contains(me) }
        waitUntil("detail count") { heart.text == "0" }
        // After the change is made on the detail screen, the card in the feed must also drop to
        // "0".
        waitUntil("card follows") { (rowView(rv, row, R.id.collectCountText) as TextView).text == "0" }
    }

    @Test
    fun likeAndCollectADynamicThenTakeThemBack() {
        certified("13900000011")
        publishDynamic("可以点赞的说说")
        publishDynamic("另一条说说")
        val me = certified("13900000012")
        val rv = openHome()
        waitUntil("feed") { rows<HomeRecommendInfo>(rv).size == 2 }
        // Maps both rows to their store posts in feed order; destructuring throws if fewer than
        // two rows are present.
        val (post, other) = rows<HomeRecommendInfo>(rv).map { server.store().posts[it.dynamicActivityId]!! }

        rowView(rv, 0, R.id.likeCountText).performClick()
        waitUntil("like") { post.likes.contains(me) }
        waitUntil("count") { (rowView(rv, 0, R.id.likeCountText) as TextView).text == "1" }
        // The toast is read only after the count changed, so it belongs to this like.
        assertEquals("点赞成功", latestToast())
        rowView(rv, 0, R.id.collectCountText).performClick()
        waitUntil("collect") { post.collects.contains(me) }
        waitUntil("collect count") { (rowView(rv, 0, R.id.collectCountText) as TextView).text == "1" }

        rowView(rv, 0, R.id.likeCountText).performClick()
        waitUntil("unlike") { !post.likes.contains(me) }
        waitUntil("count back") { (rowView(rv, 0, R.id.likeCountText) as TextView).text == "0" }
        rowView(rv, 0, R.id.collectCountText).performClick()
        waitUntil("un-collect") { !post.collects.contains(me) }
        waitUntil("collect count back") { (rowView(rv, 0, R.id.collectCountText) as TextView).text == "0" }

        // a like on each row, both sent before either reply is back
        tapTogether(rv, 0 to R.id.likeCountText, 1 to R.id.likeCountText)
        waitUntil("both liked") { post.likes.contains(me) && other.likes.contains(me) }
        waitUntil("both counts") { (0..1).all { (rowView(rv, it, R.id.likeCountText) as TextView).text == "1" } }
    }

    @Test
    fun likingAPostThatIsGoneShowsTheServersRefusal() {
        certified("13900000013")
        publishDynamic("马上删除")
        val post = server.store().posts.values.first()
        certified("13900000014")
        val rv = openHome()
        waitUntil("feed") { rows<HomeRecommendInfo>(rv).size == 1 }
        // The post is removed from the store after the feed loaded, so the row still shows it and
        // the like goes to a post the server no longer has.
        server.store().removePost(post)
        rowView(rv, 0, R.id.likeCountText).performClick()
        waitUntil("refusal") { latestToast() == "内容不存在或已删除" }
        // After the refusal the row's count stays at "0" instead of counting the like locally.
        assertEquals("0", (rowView(rv, 0, R.id.likeCountText) as TextView).text)
    }

    @Test
    fun tapAPictureToViewItFullScreen() {
        certified("13900000015")
        publishDynamic("一张图", listOf("${server.baseUrl()}files/one.png"))
        val rv = openHome()
        waitUntil("feed") { rows<HomeRecommendInfo>(rv).size == 1 }
        // A single picture is shown in "imageView"; several pictures use the "imageRV" grid
        // instead, as the next test shows.
        rowView(rv, 0, R.id.imageView).performClick()
        waitUntil("viewer") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val content = ShadowDialog.getLatestDialog().findViewById<android.view.ViewGroup>(android.R.id.content)
        // The image viewer is a popup hosted in a dialog, so it is found as the first child of the
        // dialog's content view.
        assertTrue(content.getChildAt(0) is ImageViewerPopupView)
    }

    @Test
    fun tapOneOfSeveralPicturesToViewThemFullScreen() {
        certified("13900000019")
        publishDynamic("三张图", (1..3).map { "${server.baseUrl()}files/$it.png" })
        val rv = openHome()
        waitUntil("feed") { rows<HomeRecommendInfo>(rv).size == 1 }
        val grid = rowView(rv, 0, R.id.imageRV) as RecyclerView
        assertEquals(3, grid.adapter!!.itemCount)
        // Taps the middle one of the three pictures; the assertion above makes sure the grid holds
        // all three.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitUntil("viewer") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val content = ShadowDialog.getLatestDialog().findViewById<android.view.ViewGroup>(android.R.id.content)
        assertTrue(content.getChildAt(0) is ImageViewerPopupView)
    }

    @Test
    fun tapAVideoToPlayIt() {
        certified("13900000016")
        val url = "${server.baseUrl()}files/clip.mp4"
        publishDynamic("一段视频", video = url)
        val rv = openHome()
        waitUntil("feed") { rows<HomeRecommendInfo>(rv).size == 1 }
        rowView(rv, 0, R.id.coverImage).performClick()
        val player = next(main, VideoPlayActivity::class.java)
        // The player screen receives the post's video URL as the "videoUrl" extra.
        assertEquals(url, player.intent.getStringExtra("videoUrl"))
        // On a device playback starts when the shared-element transition ends; Robolectric runs no
        // transitions, so the user taps play.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(5_000, 0))
        player.findViewById<View>(R.id.start).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The player is taken from the GSYVideoManager singleton, which holds the MediaPlayer the
        // screen started.
        val mp = com.shuyu.gsyvideoplayer.GSYVideoManager.instance().mediaPlayer
        assertEquals(DataSource.toDataSource(url), shadowOf(mp).dataSource)
        assertTrue(mp.isPlaying)
    }
}
