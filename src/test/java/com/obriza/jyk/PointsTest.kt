/*
 * Drives a certified user's points screen through Robolectric. Each test seeds or changes the stub
 * server's store, then reads the screen's views to check the total, the streak, the 7-day
 * calendar, the sign-in button and the task shortcuts. openPoints starts and settles the screen
 * and returns its binding. The calendar and signedDays extensions lay out the calendar list and
 * read each day's text or whether it is drawn in white. A second openPoints call is how the tests
 * pick up what changed in the store since the first screen loaded.
 */
package com.obriza.jyk

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.obriza.jyk.databinding.ActivityMyPointsBinding
import com.obriza.jyk.databinding.ActivityPointsDetailBinding
import com.obriza.jyk.databinding.ActivityPointsLevelIntroBinding
import com.obriza.jyk.model.MineModel
import com.obriza.jyk.ui.home.PublishTalkActivity
import com.obriza.jyk.ui.main.MainActivity
import com.obriza.jyk.ui.message.MyFriendListActivity
import com.obriza.jyk.ui.mine.authorization.AssociationAuthorizationActivity
import com.obriza.jyk.ui.mine.authorization.RealNameAuthenticationActivity
import com.obriza.jyk.ui.mine.points.MyPointsActivity
import com.obriza.jyk.ui.mine.points.MyPointsDetailActivity
import com.obriza.jyk.ui.mine.points.PointsLevelIntroActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** My points: sign-in, points, level, streak and calendar, task shortcuts, history, levels. */
class PointsTest : MineAreaTest() {

    /**
     * Settling before the binding is read lets the screen's server replies arrive, so the first
     * assertions see loaded numbers and not the layout's defaults.
     */
    private fun openPoints(): Pair<MyPointsActivity, ActivityMyPointsBinding> {
        val screen = start(MyPointsActivity::class.java)
        settle(screen)
        return screen to binding(screen)
    }

    /**
     * Reads each calendar day's points label in list order. The seven labels run 5, 5, 10, 10, 15,
     * 15, 20, so a third straight day is worth 10.
     */
    private fun ActivityMyPointsBinding.calendar() = rows(signRV).map { it.findViewById<TextView>(R.id.contentText).text.toString() }

    /** Which days of the 7-day calendar show as signed (white on the selected background). */
    private fun ActivityMyPointsBinding.signedDays() = rows(signRV).map { it.findViewById<TextView>(R.id.contentText).currentTextColor == Color.WHITE }

    @Test
    fun signInExtendsTheStreak() {
        val userId = certified("13800001521")
        val u = server.store().user(userId)
        // Counting down adds the older date first. Each pass also credits 5 points, so the
        // certified user's 50 becomes 60 before the screen opens.
        for (daysAgo in 2L downTo 1L) { // signed in on the two days before
            u.signDays.add(LocalDate.now().minusDays(daysAgo).toString())
            server.store().addPoints(u, "每日签到", 5)
        }
        val (screen, b) = openPoints()
        assertEquals("60\n我的积分", b.pointsCountText.text.toString())
        assertEquals("已连续签到2天", b.signDaysText.text.toString())
        assertEquals("今日\n签到", b.signInText.text.toString())
        assertEquals(listOf("5", "5", "10", "10", "15", "15", "20"), b.calendar())
        assertEquals(listOf(true, true, false, false, false, false, false), b.signedDays())

        // Today is the third straight day, whose calendar slot shows 10. The total therefore goes
        // from 60 to 70, and the button ends up disabled.
        b.signInText.performClick()
        settle(screen)
        assertEquals("签到成功", latestToast())
        assertEquals("今日\n已签", b.signInText.text.toString())
        assertFalse(b.signInText.isEnabled)
        assertTrue(u.signDays.contains(LocalDate.now().toString()))
        assertEquals(70, u.integral)

        // A second screen re-reads the store, checking that today's sign-in was saved and now
        // counts toward a streak of 3.
        val (_, again) = openPoints()
        assertEquals("70\n我的积分", again.pointsCountText.text.toString())
        assertEquals("已连续签到3天", again.signDaysText.text.toString())
        assertEquals(listOf(true, true, true, false, false, false, false), again.signedDays())
    }

    @Test
    fun aSignInTheServerRefusesIsShown() {
        certified("13800001522")
        val (screen, b) = openPoints()
        runBlocking { MineModel.toSignIn() } // the main screen signed in meanwhile
        b.signInText.performClick()
        settle(screen)
        assertEquals("今日\n签到", b.signInText.text.toString()) // a refused sign-in shows nothing
        // 55 is the 50 from certification plus the 5 from the model's sign-in; the refused tap
        // added nothing.
        assertEquals(55, server.store().userByPhone("13800001522")!!.integral)
    }

    @Test
    fun theMineTabOpensPointsForCertifiedUsersOnly() {
        // This user is signed in but not certified, so tapping the points item raises a popup
        // whose 前往 button leads to real-name authentication.
        signedIn("13800001523")
        val (main, mine) = mineTab()
        mine.itemMyPoints.performClick()
        tapInPopup("前往")
        next(main, RealNameAuthenticationActivity::class.java)

        val userId = certified("13800001524")
        val (main2, mine2) = mineTab() // launching the main screen signs in for the day
        mine2.itemMyPoints.performClick()
        val screen = next(main2, MyPointsActivity::class.java)
        settle(screen)
        val b = binding<ActivityMyPointsBinding>(screen)
        // The main screen's sign-in on the first day of a streak is worth 5, taking 50 to 55
        // before the points screen loads.
        assertEquals(55, server.store().user(userId).integral)
        assertEquals("55\n我的积分", b.pointsCountText.text.toString())
        assertEquals("今日\n已签", b.signInText.text.toString())
        assertEquals("已连续签到1天", b.signDaysText.text.toString())
    }

    @Test
    fun taskShortcutsOpenWhereTheTaskIsDone() {
        certified("13800001525")
        val (screen, b) = openPoints()
        // The new-user task section stays hidden for this user.
        assertEquals(View.GONE, b.newerTaskLayout.visibility)
        // Taps the handle button in one row and checks which activity the screen started next.
        // Rows count from 0 in the list's laid-out order.
        fun tapTask(list: androidx.recyclerview.widget.RecyclerView, row: Int, expected: Class<*>) {
            rows(list)[row].findViewById<View>(R.id.handleTaskBtn).performClick()
            assertEquals(expected.name, shadowOf(screen).nextStartedActivity.component!!.className)
        }
        tapTask(b.dailyTaskRV, 0, MainActivity::class.java)
        tapTask(b.dailyTaskRV, 5, PublishTalkActivity::class.java)
        tapTask(b.moreTaskRV, 4, MyFriendListActivity::class.java)
        tapTask(b.moreTaskRV, 5, AssociationAuthorizationActivity::class.java)
    }

    @Test
    fun historyAndLevels() {
        certified("13800001526")
        val (screen, b) = openPoints()
        // Signing in first adds a second history entry. The history lists the newest first, so the
        // 5-point sign-in sits above the 50-point certification.
        b.signInText.performClick()
        settle(screen)
        b.myPointsDetailText.performClick()
        val detail = next(screen, MyPointsDetailActivity::class.java)
        settle(detail)
        val d = binding<ActivityPointsDetailBinding>(detail)
        assertEquals("50\n我的积分", d.pointsCountText.text.toString()) // as the points screen first showed
        assertEquals(listOf("每日签到", "实名认证"), rows(d.recyclerView).map { it.findViewById<TextView>(R.id.nameText).text.toString() })
        assertEquals(listOf("+5", "+50"), rows(d.recyclerView).map { it.findViewById<TextView>(R.id.pointsCountText).text.toString() })

        d.introText.performClick()
        val intro = binding<ActivityPointsLevelIntroBinding>(next(detail, PointsLevelIntroActivity::class.java))
        assertEquals("我的积分 50", intro.pointsText.text.toString())
        // With 50 points, the user's avatar marks the v0 level and not v1.
        assertTrue(intro.v0LevelView.findViewById<View>(R.id.avatarImage).isShown)
        assertFalse(intro.v1LevelView.findViewById<View>(R.id.avatarImage).isShown)
    }
}
