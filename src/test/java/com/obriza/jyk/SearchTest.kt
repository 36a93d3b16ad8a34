/*
 * Drives the home search screen through its four tabs against the test server, which each test
 * first fills with users, clubs, posts or activities. searchFor opens HomeSearchActivity from the
 * home search bar, selects a tab, types the query and returns that tab's RecyclerView. It also
 * keeps the search activity in `search`, so a test can follow a result into the next screen. Each
 * test waits for the rows, compares them with what it stored, then acts on a row and checks both
 * the server store and the row's views.
 */
package com.obriza.jyk

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obriza.jyk.data.SearchUserInfo
import com.obriza.jyk.data.home.HomeRecommendMsgInfo
import com.obriza.jyk.databinding.ActivityHomeSearchBinding
import com.obriza.jyk.databinding.FragmentBaseActivityBinding
import com.obriza.jyk.databinding.FragmentBaseDynamicListBinding
import com.obriza.jyk.databinding.FragmentHomeBinding
import com.obriza.jyk.databinding.FragmentSearchAssociationBinding
import com.obriza.jyk.databinding.FragmentSearchPersonBinding
import com.obriza.jyk.ui.common.HomeSearchActivity
import com.obriza.jyk.ui.home.AssociationPageActivity
import com.obriza.jyk.ui.main.HomeFragment
import com.obriza.jyk.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SearchTest : FeedAppTest() {
    /**
     * Set by searchFor; reading it before searchFor has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var search: HomeSearchActivity

    /** Home > search bar, then the tab [tab] (用户, 社团, 动态, 活动) with [text] typed in. */
    private fun searchFor(tab: Int, text: String): RecyclerView {
        val main = start(MainActivity::class.java)
        val home = main.supportFragmentManager.findFragmentByTag(HomeFragment.TAG) as HomeFragment
        binding<FragmentHomeBinding>(home).searchText.performClick()
        search = next(main, HomeSearchActivity::class.java)
        val b = binding<ActivityHomeSearchBinding>(search)
        // The tab index also picks the fragment below: fragments[tab] relies on the fragment
        // manager holding one fragment per tab in tab order.
        b.tabLayout.getTabAt(tab)!!.select()
        b.contentEdit.setText(text)
        // Idling the main looper runs the work queued by the tab change and the typed text before
        // the page is read.
        shadowOf(Looper.getMainLooper()).idle()
        val page = search.supportFragmentManager.fragments[tab]
        // Each tab's page has its own binding type; index 3 or any higher index falls to the
        // activity list.
        return when (tab) {
            0 -> binding<FragmentSearchPersonBinding>(page).recyclerView
            1 -> binding<FragmentSearchAssociationBinding>(page).recyclerView
            2 -> binding<FragmentBaseDynamicListBinding>(page).recyclerView
            else -> binding<FragmentBaseActivityBinding>(page).recyclerView
        }
    }

    @Test
    fun searchUsersThenFollowAndUnfollow() {
        val a = certified("13900000021")
        val me = certified("13900000022")
        val rv = searchFor(0, "0021")
        // The search goes to the server, so the rows are polled rather than read at once.
        waitUntil("result") { rows<SearchUserInfo>(rv).isNotEmpty() }
        // Of the two numbers only the first contains "0021", so exactly one user matches.
        assertEquals(listOf(a), rows<SearchUserInfo>(rv).map { it.userId })
        assertTrue(texts(rv).contains("用户0021"))

        // The follow is checked first on the server store and then on the row, whose views change
        // only after the reply comes back.
        rowView(rv, 0, R.id.notFollowText).performClick()
        waitUntil("follow") { server.store().user(me).concerned.contains(a) }
        waitUntil("followed") { rowView(rv, 0, R.id.hasFollowText).isShown }
        rowView(rv, 0, R.id.hasFollowText).performClick()
        // Unfollowing asks for confirmation in a popup first.
        tapInPopup("确定")
        waitUntil("unfollow") { !server.store().user(me).concerned.contains(a) }
        waitUntil("not followed") { rowView(rv, 0, R.id.notFollowText).isShown }
        assertEquals("取消关注成功", latestToast())
    }

    @Test
    fun aSearchThatMatchesNobodySaysSo() {
        certified("13900000023")
        val rv = searchFor(0, "没有这个人")
        // The empty-data text is looked for in the list's parent, not in the list, since the list
        // holds no rows.
        waitUntil("empty view") { texts(rv.parent as android.view.View).contains("暂无数据") }
        assertTrue(rows<SearchUserInfo>(rv).isEmpty())
    }

    @Test
    fun searchClubsAndOpenOne() {
        certified("13900000024")
        // This creates the one club in the store, so first() is the club the search should find.
        clubActivity("围棋社", "围棋比赛")
        val club = server.store().clubs.values.first()
        // A second certified user runs the search.
        certified("13900000025")
        val rv = searchFor(1, "围棋")
        waitUntil("result") { rv.adapter!!.itemCount == 1 }
        assertTrue(texts(rv).contains("围棋社"))
        // Tapping the row must open the club page with the club's id in the "associationId" extra.
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val page = next(search, AssociationPageActivity::class.java)
        assertEquals(club.id, page.intent.getStringExtra("associationId"))
    }

    @Test
    fun searchDynamicsAndLikeOne() {
        certified("13900000026")
        // Two of the three captions contain 春天, so two rows are expected; their order is not
        // fixed, so they are compared as a set.
        publishDynamic("春天的花开了")
        publishDynamic("夏天的雨")
        publishDynamic("春天的风")
        val me = certified("13900000027")
        val rv = searchFor(2, "春天")
        waitUntil("result") { rows<HomeRecommendMsgInfo>(rv).size == 2 }
        assertEquals(setOf("春天的花开了", "春天的风"), rows<HomeRecommendMsgInfo>(rv).map { it.caption }.toSet())
        // a like on one row and a collect on the other, both sent before either reply is back
        val (first, second) = rows<HomeRecommendMsgInfo>(rv).map { server.store().posts[it.id]!! }
        // first and second follow the row order, so row 0's post gets the like and row 1's post
        // gets the collect.
        tapTogether(rv, 0 to R.id.likeCountText, 1 to R.id.collectCountText)
        waitUntil("like") { first.likes.contains(me) && second.collects.contains(me) }
        waitUntil("count") {
            (rowView(rv, 0, R.id.likeCountText) as TextView).text == "1" && (rowView(rv, 1, R.id.collectCountText) as TextView).text == "1"
        }
        // The like on row 0 must not appear on row 1.
        assertEquals("0", (rowView(rv, 1, R.id.likeCountText) as TextView).text)
    }

    @Test
    fun searchActivitiesAndMarkOneInteresting() {
        certified("13900000028")
        // Both activity names contain 读书, so both must come back, in either order.
        personalActivity("读书会")
        personalActivity("读书分享")
        val me = certified("13900000029")
        val rv = searchFor(3, "读书")
        waitUntil("result") { rows<HomeRecommendMsgInfo>(rv).size == 2 }
        assertEquals(setOf("读书会", "读书分享"), rows<HomeRecommendMsgInfo>(rv).map { it.activityName }.toSet())
        // Row 0's activity name must also be on screen, not only in the row's data.
        assertTrue(texts(rv).contains(rows<HomeRecommendMsgInfo>(rv)[0].activityName))
        // a collect on one row and a like on the other, both sent before either reply is back
        val (first, second) = rows<HomeRecommendMsgInfo>(rv).map { server.store().posts[it.id]!! }
        // This time row 0 is collected and row 1 liked, the reverse of the dynamics test.
        tapTogether(rv, 0 to R.id.collectCountText, 1 to R.id.likeCountText)
        waitUntil("collect") { first.collects.contains(me) && second.likes.contains(me) }
        waitUntil("count") { (rowView(rv, 0, R.id.collectCountText) as TextView).text == "1" }
        // Row 1's collect count must stay 0 while row 0 shows 1.
        assertEquals("0", (rowView(rv, 1, R.id.collectCountText) as TextView).text)
    }
}
