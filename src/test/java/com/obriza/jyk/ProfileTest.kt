/*
 * Checks personal pages and the follow, fan and visitor lists for two fixed phone numbers, a and
 * b, which each test registers or signs in and reads back from the stub server's store through
 * user. Screens are reached either from the Mine tab via mineTab or started directly. Every list
 * check first waits on the adapter's item count, then lays the rows out with rows, which sizes the
 * RecyclerView by hand so that its children exist. Follows and unfollows are checked both as
 * toasts and as changes to the store's concerned, fans and callers sets.
 */
package com.obriza.jyk

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.obriza.jyk.databinding.ActivityEditPersonalInfoBinding
import com.obriza.jyk.databinding.ActivityMainBinding
import com.obriza.jyk.databinding.ActivityMyFansListBinding
import com.obriza.jyk.databinding.ActivityMyInterestListBinding
import com.obriza.jyk.databinding.ActivityMyVisitorListBinding
import com.obriza.jyk.databinding.ActivityPersonalPageBinding
import com.obriza.jyk.databinding.FragmentMineBinding
import com.obriza.jyk.model.MineModel
import com.obriza.jyk.ui.main.MainActivity
import com.obriza.jyk.ui.main.MineFragment
import com.obriza.jyk.ui.mine.EditPersonalInfoActivity
import com.obriza.jyk.ui.mine.MyFansListActivity
import com.obriza.jyk.ui.mine.MyFollowListActivity
import com.obriza.jyk.ui.mine.MyVisitorListActivity
import com.obriza.jyk.ui.mine.PersonalPageActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.User

/** Personal pages, follows, fans and visitors. */
class ProfileTest : AppTest() {
    private val a = "13810000001"
    private val b = "13810000002"

    /**
     * Throws if no user with that phone is in the store, so it can only be called after that phone
     * has been registered or signed in.
     */
    fun user(phone: String): User = server.store().userByPhone(phone)!!

    /** The main screen on its Mine tab, as the user opens it after logging in. */
    fun mineTab(): Pair<MainActivity, FragmentMineBinding> {
        val main = start(MainActivity::class.java)
        // Checking the radio view switches tabs. The fragment's binding is taken only once the
        // fragment has resumed, so its views are ready to click.
        binding<ActivityMainBinding>(main).mineRadioView.isChecked = true
        waitUntil("mine tab") { main.supportFragmentManager.findFragmentByTag(MineFragment.TAG)?.isResumed == true }
        return main to binding(main.supportFragmentManager.findFragmentByTag(MineFragment.TAG)!!)
    }

    /**
     * items counts the adapter's data rather than child views, so it turns non-zero only once the
     * server's list arrives. Its cast fails for any adapter that is not a BaseQuickAdapter.
     */
    companion object {
        /** The rows a list shows once laid out. */
        fun rows(list: RecyclerView): List<View> {
            // Exact 1080×4000 specs force a measure and layout so the list creates its children.
            // Only rows that fit within the 4000-pixel height are returned.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            return (0 until list.childCount).map { list.getChildAt(it) }
        }

        /** How many items a list holds (its empty view aside). */
        fun items(list: RecyclerView): Int = (list.adapter as BaseQuickAdapter<*, *>).data.size
    }

    /**
     * Opens the personal page for userId directly, passing the id as the userId extra.
     */
    fun page(userId: String): PersonalPageActivity = start(PersonalPageActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), PersonalPageActivity::class.java).putExtra("userId", userId))

    @Test
    fun anotherUsersPageThenFollowAndUnfollowWithTheConfirm() {
        register(b)
        val me = signedIn(a)
        val screen = page(user(b).userId)
        val v = binding<ActivityPersonalPageBinding>(screen)
        waitUntil("profile") { v.nameText.text.toString() == user(b).userNickname }
        assertEquals(View.VISIBLE, v.notFollowText.visibility)
        assertEquals(View.GONE, v.editText.visibility)
        // Merely opening b's page records a among b's callers. Opening your own page, in the next
        // test, records none.
        assertTrue(me in user(b).callers)

        v.notFollowText.performClick()
        waitUntil("follow") { v.hasFollowText.visibility == View.VISIBLE }
        assertEquals("关注成功", latestToast())
        assertTrue(user(b).userId in user(a).concerned && me in user(b).fans)

        v.hasFollowText.performClick()
        // Unfollowing goes through a confirm popup, and nothing changes until 确定 is tapped.
        tapInPopup("确定")
        waitUntil("unfollow") { v.notFollowText.visibility == View.VISIBLE }
        assertEquals("取消关注成功", latestToast())
        assertTrue(user(a).concerned.isEmpty() && user(b).fans.isEmpty())
    }

    @Test
    fun myOwnPageFromTheMineHeaderOpensTheEditor() {
        signedIn(a)
        val (main, mine) = mineTab()
        mine.hasLoginLayout.performClick()
        val screen = next(main, PersonalPageActivity::class.java)
        val v = binding<ActivityPersonalPageBinding>(screen)
        waitUntil("profile") { v.nameText.text.toString() == user(a).userNickname }
        assertEquals(View.VISIBLE, v.editText.visibility)
        assertEquals(View.GONE, v.notFollowText.visibility)
        assertTrue(user(a).callers.isEmpty())
        v.editText.performClick()
        val editor = binding<ActivityEditPersonalInfoBinding>(next(screen, EditPersonalInfoActivity::class.java))
        // The editor fills in its nickname asynchronously, hence the wait.
        waitUntil("editable profile") { editor.nickNameItem.content == user(a).userNickname }
    }

    @Test
    fun myFollowListUnfollowsAndFollowsAgain() {
        register(b)
        signedIn(a)
        // Follows b through the model before the screen opens, so the list starts with one row.
        runBlocking { MineModel.followUser(user(b).userId) }
        val (main, mine) = mineTab()
        mine.followText.performClick()
        val screen = next(main, MyFollowListActivity::class.java)
        val list = binding<ActivityMyInterestListBinding>(screen).recyclerView
        waitUntil("list") { items(list) == 1 }
        val row = rows(list)[0]
        assertTrue(user(b).userNickname in texts(row))

        row.findViewById<View>(R.id.hasFollowText).performClick()
        tapInPopup("确定")
        // After the unfollow the row stays in the list, now offering notFollowText, so the same
        // position can be followed again.
        waitUntil("unfollow") { latestToast() == "取消关注成功" }
        assertTrue(user(a).concerned.isEmpty())
        // rows is called again so the list is laid out anew after the change.
        rows(list)[0].findViewById<View>(R.id.notFollowText).performClick()
        waitUntil("follow") { latestToast() == "关注成功" }
        assertTrue(user(b).userId in user(a).concerned)
        assertEquals(View.VISIBLE, rows(list)[0].findViewById<View>(R.id.hasFollowText).visibility)
    }

    @Test
    fun aStaleRowIsRefusedWithTheServersMessage() {
        register(b)
        signedIn(a)
        runBlocking { MineModel.followUser(user(b).userId) }
        val screen = start(MyFollowListActivity::class.java)
        val list = binding<ActivityMyInterestListBinding>(screen).recyclerView
        waitUntil("list") { items(list) == 1 }
        // The follow is removed without the list knowing, so its row still shows as followed.
        runBlocking { MineModel.cancelFollowUser(user(b).userId) } // elsewhere, e.g. on the personal page
        rows(list)[0].findViewById<View>(R.id.hasFollowText).performClick()
        tapInPopup("确定")
        waitUntil("refusal") { latestToast() == "你还没有关注该用户" }
        // After the refusal, the row keeps its followed state instead of flipping.
        assertEquals(View.VISIBLE, rows(list)[0].findViewById<View>(R.id.hasFollowText).visibility)
    }

    @Test
    fun followBackAFan() {
        register(a)
        signedIn(b)
        val me = user(a).userId
        // While b is signed in, b follows a. Logging in as a then makes b one of a's fans.
        runBlocking { MineModel.followUser(me) }
        logIn(a)
        val (main, mine) = mineTab()
        mine.fansText.performClick()
        val screen = next(main, MyFansListActivity::class.java)
        val list = binding<ActivityMyFansListBinding>(screen).recyclerView
        waitUntil("list") { items(list) == 1 }
        val row = rows(list)[0]
        assertTrue(user(b).userNickname in texts(row))
        row.findViewById<View>(R.id.notFollowText).performClick()
        waitUntil("follow back") { latestToast() == "关注成功" }
        assertTrue(user(b).userId in user(a).concerned)
        assertEquals(View.VISIBLE, rows(list)[0].findViewById<View>(R.id.hasFollowText).visibility)
    }

    @Test
    fun whoVisitedMyPage() {
        register(a)
        signedIn(b)
        val screen = page(user(a).userId)
        waitUntil("visit") { user(b).userId in user(a).callers }
        screen.finish()
        logIn(a)
        val (main, mine) = mineTab()
        mine.visitorText.performClick()
        val visitors = next(main, MyVisitorListActivity::class.java)
        val list = binding<ActivityMyVisitorListBinding>(visitors).recyclerView
        waitUntil("list") { items(list) == 1 }
        val shown = texts(rows(list)[0])
        assertTrue(user(b).userNickname in shown)
        // Each visitor row shows a month-and-day date written in digits, matching the regex.
        assertTrue(shown.any { it.matches(Regex("\\d+月\\d+日")) })
    }
}
