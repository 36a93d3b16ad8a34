/*
 * Exercises personal pages and collection lists against the stub server. A user is certified and
 * posts dynamics and activities through the base-class helpers, then another signed-in user
 * browses or acts on them. openPageOf reaches a personal page the way a user would, from the
 * avatar on a home feed card. tab selects a page tab and returns that tab fragment's list. Likes,
 * collects and un-collects are tapped in the UI and checked twice, in the store and in the row
 * counts, with waitUntil covering the asynchronous replies.
 */
package com.obriza.jyk

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obriza.jyk.data.home.HomeRecommendInfo
import com.obriza.jyk.data.home.HomeRecommendMsgInfo
import com.obriza.jyk.databinding.ActivityMainBinding
import com.obriza.jyk.databinding.ActivityMyCollectListBinding
import com.obriza.jyk.databinding.ActivityPersonalPageBinding
import com.obriza.jyk.databinding.FragmentBaseActivityBinding
import com.obriza.jyk.databinding.FragmentBaseCollectListBinding
import com.obriza.jyk.databinding.FragmentBaseDynamicListBinding
import com.obriza.jyk.databinding.FragmentMineBinding
import com.obriza.jyk.databinding.FragmentRecommendBinding
import com.obriza.jyk.model.HomeModel
import com.obriza.jyk.ui.main.HomeFragment
import com.obriza.jyk.ui.main.MainActivity
import com.obriza.jyk.ui.main.MineFragment
import com.obriza.jyk.ui.mine.MyCollectListActivity
import com.obriza.jyk.ui.mine.PersonalPageActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** A user's posts and collections on their personal page, and my collections. */
class PostsTest : FeedAppTest() {
    private lateinit var main: MainActivity

    /**
     * Blocks until the model call returns and acts as whichever user is signed in at that moment.
     * The collection lists later show exactly the posts passed here.
     */
    private fun collect(postId: String) = runBlocking { HomeModel.likeShareCollect(postId, 3) }

    /** Home > 推荐 > the avatar on the newest card by [author]: their personal page. */
    private fun openPageOf(author: String): PersonalPageActivity {
        main = start(MainActivity::class.java)
        val home = main.supportFragmentManager.findFragmentByTag(HomeFragment.TAG) as HomeFragment
        val rv = binding<FragmentRecommendBinding>(home.childFragmentManager.fragments[0]).recyclerView
        // The feed loads asynchronously, so a card by author must be present before its row index
        // can be looked up.
        waitUntil("feed") { rows<HomeRecommendInfo>(rv).any { it.userId == author } }
        // indexOfFirst picks the author's first row in feed order.
        rowView(rv, rows<HomeRecommendInfo>(rv).indexOfFirst { it.userId == author }, R.id.avatarImage).performClick()
        return next(main, PersonalPageActivity::class.java)
    }

    /** The list on tab [index] of a personal page, with that tab selected. */
    private fun tab(page: PersonalPageActivity, index: Int): RecyclerView {
        val b = binding<ActivityPersonalPageBinding>(page)
        b.tabLayout.getTabAt(index)?.select()
        // Idling the main looper lets the tab switch create and attach the tab's fragment before
        // it is searched for.
        shadowOf(Looper.getMainLooper()).idle()
        // The fragment is found by class-name suffix, indexed the same way as the tabs: 0
        // dynamics, 1 collections, 2 activities. An index above 2 throws.
        val fragment = page.supportFragmentManager.fragments.first { it.javaClass.name.endsWith(listOf(
            "PersonalDynamicFragment", "PersonalCollectFragment", "PersonalActivityFragment")[index]) }
        // Each tab fragment inflates a different binding class, so its list has to be read through
        // the matching one.
        return when (index) {
            0 -> binding<FragmentBaseDynamicListBinding>(fragment).recyclerView
            1 -> binding<FragmentBaseCollectListBinding>(fragment).recyclerView
            else -> binding<FragmentBaseActivityBinding>(fragment).recyclerView
        }
    }

    @Test
    fun anotherUsersPageListsTheirDynamicsAndActivities() {
        val a = certified("13900000041")
        publishDynamic("第一条")
        personalActivity("读书会")
        publishDynamic("第二条")
        certified("13900000042")
        val page = openPageOf(a)
        // The tab strip is shown on another user's page. On your own page it is hidden, as the
        // next test checks.
        assertTrue(binding<ActivityPersonalPageBinding>(page).tabLayout.isShown)

        val dynamics = tab(page, 0)
        waitUntil("dynamics") { rows<HomeRecommendMsgInfo>(dynamics).size == 2 }
        // Two dynamics published in order come back newest first, and the activity posted between
        // them is not in this tab.
        assertEquals(listOf("第二条", "第一条"), rows<HomeRecommendMsgInfo>(dynamics).map { it.caption })

        val activities = tab(page, 2)
        waitUntil("activities") { rows<HomeRecommendMsgInfo>(activities).isNotEmpty() }
        assertEquals(listOf("读书会"), rows<HomeRecommendMsgInfo>(activities).map { it.activityName })
        assertTrue(texts(activities).contains("读书会"))
    }

    @Test
    fun myOwnPageShowsOnlyMyDynamics() {
        certified("13900000043")
        publishDynamic("我的说说")
        personalActivity("我的活动")
        main = start(MainActivity::class.java)
        binding<ActivityMainBinding>(main).mineRadioView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val mine = main.supportFragmentManager.findFragmentByTag(MineFragment.TAG) as MineFragment
        binding<FragmentMineBinding>(mine).hasLoginLayout.performClick()
        val page = next(main, PersonalPageActivity::class.java)
        assertTrue(!binding<ActivityPersonalPageBinding>(page).tabLayout.isShown)
        val dynamics = tab(page, 0)
        waitUntil("dynamics") { rows<HomeRecommendMsgInfo>(dynamics).isNotEmpty() }
        assertEquals(listOf("我的说说"), rows<HomeRecommendMsgInfo>(dynamics).map { it.caption })
    }

    @Test
    fun anotherUsersCollectionsAndLikingOneOfThem() {
        certified("13900000044")
        publishDynamic("被收藏的说说")
        personalActivity("被关注的活动")
        // Takes the first two post ids in the store's iteration order. The checks below apply each
        // tap to whichever row holds the matching id, so they hold whichever id is which.
        val (dynamic, act) = server.store().posts.values.map { it.id }
        val a = certified("13900000045")
        publishDynamic("A自己的说说")
        collect(dynamic)
        collect(act)
        // Only now does the viewer sign in, so the two collects above belong to user a.
        val me = certified("13900000046")
        val page = openPageOf(a)
        val list = tab(page, 1)
        waitUntil("collections") { rows<HomeRecommendMsgInfo>(list).size == 2 }
        assertEquals(setOf(dynamic, act), rows<HomeRecommendMsgInfo>(list).map { it.id }.toSet())

        // The list holds exactly two rows, so 1 - row is the other one: row 0 pairs with 1, and
        // row 1 with 0.
        val row = rows<HomeRecommendMsgInfo>(list).indexOfFirst { it.id == dynamic }
        // a like on one row and a collect on the other, both sent before either reply is back
        tapTogether(list, row to R.id.likeCountText, 1 - row to R.id.collectCountText)
        waitUntil("like") { server.store().posts[dynamic]!!.likes.contains(me) && server.store().posts[act]!!.collects.contains(me) }
        waitUntil("count") { (rowView(list, row, R.id.likeCountText) as TextView).text == "1" }
        // The collect tapped on the other row must leave that row's like count at 0.
        assertEquals("0", (rowView(list, 1 - row, R.id.likeCountText) as TextView).text)
    }

    @Test
    fun myCollectionsAndTakingOneBack() {
        certified("13900000047")
        publishDynamic("好文章")
        personalActivity("好活动")
        val (dynamic, act) = server.store().posts.values.map { it.id }
        val me = certified("13900000048")
        collect(dynamic)
        collect(act)
        main = start(MainActivity::class.java)
        binding<ActivityMainBinding>(main).mineRadioView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val mine = main.supportFragmentManager.findFragmentByTag(MineFragment.TAG) as MineFragment
        binding<FragmentMineBinding>(mine).itemCollect.performClick()
        val screen = next(main, MyCollectListActivity::class.java)
        val list = binding<ActivityMyCollectListBinding>(screen).recyclerView
        waitUntil("collections") { rows<HomeRecommendMsgInfo>(list).size == 2 }
        assertTrue(texts(list).contains("好活动") || texts(list).contains("好文章"))

        val row = rows<HomeRecommendMsgInfo>(list).indexOfFirst { it.id == dynamic }
        // an un-collect on one row and a like on the other, both sent before either reply is back
        tapTogether(list, row to R.id.collectCountText, 1 - row to R.id.likeCountText)
        waitUntil("un-collect") { !server.store().posts[dynamic]!!.collects.contains(me) && server.store().posts[act]!!.likes.contains(me) }
        // The tapped row's collect count drops from 1 to 0 after the un-collect. The other row was
        // collected earlier and is only liked now, so it still shows 1.
        waitUntil("count") { (rowView(list, row, R.id.collectCountText) as TextView).text == "0" }
        assertEquals("1", (rowView(list, 1 - row, R.id.collectCountText) as TextView).text)
        // A post taken out of the collections can still be liked from the same row.
        rowView(list, row, R.id.likeCountText).performClick()
        waitUntil("like") { server.store().posts[dynamic]!!.likes.contains(me) }
    }
}
