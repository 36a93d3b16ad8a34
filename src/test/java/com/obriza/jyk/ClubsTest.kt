/*
 * Drives the club screens end to end against the stub server. Each test seeds users, clubs,
 * applications and activities through the app's own model calls, then opens the screens under test
 * and checks both what they show and what the server's Store holds afterwards. The helpers build
 * on one another: certified signs a user in and certifies them, clubOf and joined add club
 * registration and membership on top, and page, row, rowWith and tapOpens open screens and find
 * rows once their lists have loaded. The login is shared global state, so tests log in again
 * before acting as another user.
 */
package com.obriza.jyk

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.obriza.jyk.data.mine.EditAuthorizationInfo
import com.obriza.jyk.data.mine.EditStdAuthInfo
import com.obriza.jyk.databinding.ActivityAssociationApplyNoticeBinding
import com.obriza.jyk.databinding.ActivityAssociationAuthorizationBinding
import com.obriza.jyk.databinding.ActivityAssociationMemberListBinding
import com.obriza.jyk.databinding.ActivityAssociationPageBinding
import com.obriza.jyk.databinding.ActivityEditAssociationBinding
import com.obriza.jyk.databinding.ActivityMainBinding
import com.obriza.jyk.databinding.ActivityMyAuthorizationClubListBinding
import com.obriza.jyk.databinding.FragmentMineBinding
import com.obriza.jyk.manager.UserManager
import com.obriza.jyk.model.HomeModel
import com.obriza.jyk.model.MessageModel
import com.obriza.jyk.model.MineModel
import com.obriza.jyk.ui.home.AssociationPageActivity
import com.obriza.jyk.ui.home.association.AssociationMemberListActivity
import com.obriza.jyk.ui.home.association.EditAssociationActivity
import com.obriza.jyk.ui.home.fragment.AssociationActivityFragment
import com.obriza.jyk.ui.main.MainActivity
import com.obriza.jyk.ui.main.MessageFragment
import com.obriza.jyk.ui.main.MineFragment
import com.obriza.jyk.ui.message.AssociationApplyNoticeActivity
import com.obriza.jyk.ui.mine.MyAssociationActivity
import com.obriza.jyk.ui.mine.authorization.AssociationAuthorizationActivity
import com.obriza.jyk.ui.mine.authorization.MyAuthorizationClubListActivity
import com.obriza.jyk.ui.mine.authorization.RealNameAuthenticationActivity
import com.obriza.jyk.ui.mine.fragment.MyAssociationListFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.Store
import java.io.File

/** Clubs; the screens are tall enough to lay out every row of the lists here. */
@Config(qualifiers = "w360dp-h2000dp")
class ClubsTest : AppTest() {
    /**
     * Three phone numbers, one per user: lead registers the clubs, member applies and joins, and
     * other is the third user, who registers a second club, stays uncertified or is refused.
     */
    private val lead = "13811110001"
    private val member = "13811110002"
    private val other = "13811110003"

    /**
     * The nickname that member-list and notice rows are matched against, built from the last four
     * digits: "13811110002" gives "用户0002".
     */
    private fun nick(phone: String) = "用户${phone.takeLast(4)}"

    /**
     * A user certified as AppTest.certified does, but only once the profile fetch that logging in
     * started has landed: landing later, it would put the uncertified profile back.
     */
    private fun certified(phone: String): String {
        // The id returned by the sign-in is the one the profile fetch must carry before
        // certification may go ahead.
        val userId = signedIn(phone)
        waitUntil("the profile of the login") { UserManager.getPersonalInfo()?.userId == userId }
        // Certifies through the model's own call, with image URLs on the stub server. It then
        // stores the refreshed profile so that UserManager reflects the certification before any
        // screen reads it.
        runBlocking {
            MessageModel.submitCertification(
                EditAuthorizationInfo("${server.baseUrl()}files/a.png", "学生$phone", "1", "", "", ""),
                EditStdAuthInfo("1班", "计算机科学与技术", "2021", "2", "${server.baseUrl()}files/card.png",
                    arrayListOf(), "东川大学", "2021")
            )
            UserManager.savePersonalInfo(MineModel.getUserInfo(userId))
        }
        return userId
    }

    /** The club [name], registered by [phone] (certified here) through the app's own call; [phone] stays logged in. */
    private fun clubOf(phone: String, name: String): Store.Club {
        // Registering a club needs a certified user, so certification comes first.
        certified(phone)
        runBlocking { MineModel.associationAuth(name, "${server.baseUrl()}files/proof.png") }
        // The club is looked up by name in the store after registration; first throws
        // NoSuchElementException if the registration created no such club.
        return server.store().clubs.values.first { it.name == name }
    }

    /** [phone] (certified here if new) applies to [club]; with [approved] its president then lets them in. */
    private fun joined(phone: String, club: Store.Club, approved: Boolean = true): String {
        // A phone the store already knows is only logged in again and keeps whatever certification
        // it has; a new phone is signed in and certified first. The id then comes from UserManager
        // after that login.
        val userId = if (server.store().userByPhone(phone) == null) certified(phone) else logIn(phone).let { UserManager.getUserId() }
        // The application is made while the applicant is logged in, and it is addressed to the
        // club's president, club.userId.
        runBlocking { HomeModel.joinAssociation(club.id, club.userId) }
        if (approved) {
            // Approval needs the president's session, so with approved the login switches and the
            // president stays logged in; without it the applicant stays logged in.
            logIn(server.store().user(club.userId).phone)
            runBlocking { MessageModel.auditAssociationMemberPass(club.id, userId) }
        }
        return userId
    }

    /** A club activity of the logged-in president, from [start] to [end]. */
    private fun activity(club: Store.Club, name: String, start: String, end: String) = runBlocking {
        // Published by the logged-in president. Only the name, start and end vary between calls,
        // and the tests use start and end to place the activity under going or finished on the
        // club page.
        HomeModel.publishActivity(club.id, 2, name, "一起来", listOf(), "", "比赛", "1", start, end, "操场", "20", "", "", "", "")
    }

    /** Hands a real photo to the picker's listener, as PictureSelector does once the user picks or takes one. */
    private fun pickPhoto() {
        // A fresh file name per call, taken from nanoTime, so repeated picks within one test never
        // overwrite an earlier photo.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "photo${System.nanoTime()}.png")
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Relies on the picker listener set by the earlier tap on the photo button, so that tap
        // must come first.
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { path = file.absolutePath; mimeType = "image/png" }))
    }

    /** The main screen on its Mine tab, once the tab's profile fetch has landed. */
    private fun mineTab(): FragmentMineBinding {
        val main = start(MainActivity::class.java)
        // Idling the main looper after the tab switch lets the fragment transaction run, so the
        // tagged fragment can be found.
        binding<ActivityMainBinding>(main).mineRadioView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tab = main.supportFragmentManager.findFragmentByTag(MineFragment.TAG)!!
        // The association counter text is waited on as the sign that the tab's profile fetch has
        // filled in its counters.
        waitUntil("the Mine tab's counters") { binding<FragmentMineBinding>(tab).associationText.text.isNotEmpty() }
        return binding(tab)
    }

    /** The notice category [title] of the Messages tab. */
    private fun noticeCategory(title: String): View {
        val main = start(MainActivity::class.java)
        binding<ActivityMainBinding>(main).messageRadioView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tab = main.supportFragmentManager.findFragmentByTag(MessageFragment.TAG)!!
        // The first RecyclerView found depth first in the tab's view tree holds the notice
        // categories.
        val list = lists(tab.requireView()).first()
        // The rows are laid out again on each check, because the categories arrive asynchronously.
        waitUntil("the category $title") { allRows(list).any { title in texts(it) } }
        return allRows(list).first { title in texts(it) }
    }

    /**
     * Collects every RecyclerView under the view, depth first in child order. It does not look
     * inside a RecyclerView it has found.
     */
    private fun lists(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> listOf()
    }

    /** Every row of [list], laid out at a height that holds them all (categories and conversations share it). */
    private fun allRows(list: RecyclerView): List<View> {
        // An exact 1080 by 20000 pixel measure and layout makes the RecyclerView bind enough rows
        // to fill that height. childCount then covers the whole list instead of only a screenful.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The club page of [clubId], opened with the intent AssociationPageActivity.startActivity builds. */
    private fun page(clubId: String): AssociationPageActivity {
        // Only the associationId extra is set, so the page opens for that club without any earlier
        // tap.
        val intent = Intent(RuntimeEnvironment.getApplication(), AssociationPageActivity::class.java).putExtra("associationId", clubId)
        val screen = start(AssociationPageActivity::class.java, intent)
        // The name text is waited on as the sign that the detail has loaded, so the returned page
        // is already filled in.
        waitUntil("club detail") { binding<ActivityAssociationPageBinding>(screen).nameText.text.isNotEmpty() }
        return screen
    }

    /** The row at [position] of a list, once all [count] rows are laid out. */
    private fun row(list: RecyclerView, count: Int, position: Int = 0): View {
        // Both conditions are needed: the adapter count shows that the data arrived, and the child
        // count shows that every row is also laid out as a child. getChildAt then indexes those
        // laid-out children.
        waitUntil("$count rows") { list.adapter?.itemCount == count && list.childCount == count }
        return list.getChildAt(position)
    }

    /** The row showing [text]. */
    private fun rowWith(list: RecyclerView, count: Int, text: String) =
        (0 until count).map { row(list, count, it) }.first { text in texts(it) }

    /** Taps [view] and opens the screen the tap started, as the system would. */
    private fun <T : Activity> tapOpens(view: View, cls: Class<T>): T {
        // Drains intents started earlier, so the intent read after the tap is the one this tap
        // started.
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit // started earlier
        view.performClick()
        // Idling runs any click handling posted to the main looper before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // check throws IllegalStateException naming the intent that was started instead, or null
        // if the tap started nothing.
        check(intent?.component?.className == cls.name) { "the tap started $intent, not ${cls.simpleName}" }
        // The recorded intent is handed to start, so the new screen gets the extras the app put on
        // it.
        return start(cls, intent)
    }

    /**
     * Shorthand used on rows to reach a child view by id, with the view type chosen by the caller.
     */
    private fun <T : View> View.view(id: Int) = findViewById<T>(id)

    @Test
    fun registerAClubWithAProofPhoto() {
        // Once lead is certified, the Mine tab's president item leads to the registration form,
        // because this user is not yet club-certified.
        certified(lead)
        val screen = tapOpens(mineTab().itemPresidentCertification, AssociationAuthorizationActivity::class.java)
        val b = binding<ActivityAssociationAuthorizationBinding>(screen)
        b.nameEdit.setText("山地车社")
        // Tapping the photo button opens the picker, and pickPhoto hands back a file as if the
        // user had chosen it.
        b.cardImage.performClick()
        pickPhoto()
        b.confirmButton.performClick()
        // The form finishes itself once the server accepts the registration.
        waitUntil("registration") { screen.isFinishing }
        assertEquals("提交成功", latestToast())
        val club = server.store().clubs.values.single()
        val president = server.store().userByPhone(lead)!!
        assertEquals("山地车社", club.name)
        assertEquals(president.userId, club.userId)
        // The proof was uploaded, so the club holds a server file URL rather than the local path.
        assertTrue(club.proof.startsWith("${server.baseUrl()}files/"))
        assertTrue(president.isClubCertification)
    }

    @Test
    fun theClubFormIsCheckedAndATakenNameRefused() {
        clubOf(lead, "山地车社")
        // A second certified user tries the same name as lead's club.
        certified(other)
        val screen = start(AssociationAuthorizationActivity::class.java)
        val b = binding<ActivityAssociationAuthorizationBinding>(screen)
        // The form checks the name first, then the photo, and answers each gap with a toast that
        // is readable right after the tap.
        b.confirmButton.performClick()
        assertEquals("请输入社团名称", latestToast())
        b.nameEdit.setText("山地车社")
        b.confirmButton.performClick()
        assertEquals("请上传您的社长证件", latestToast())
        b.cardImage.performClick()
        pickPhoto()
        b.confirmButton.performClick()
        // Only with both fields filled does the server answer. It refuses the taken name, the form
        // stays open, and the store still has one club.
        waitUntil("refusal") { latestToast() == "该社团已存在" }
        assertFalse(screen.isFinishing)
        assertEquals(1, server.store().clubs.size)
    }

    @Test
    fun anUncertifiedUserIsSentToStudentCertification() {
        // This user is signed in but never certified, unlike the other users in these tests.
        signedIn(other)
        val screen = start(MyAuthorizationClubListActivity::class.java)
        // The title's right button on the club list leads to registering a club, but for this user
        // it shows a popup instead.
        binding<ActivityMyAuthorizationClubListBinding>(screen).titleLayout.tvRight.performClick()
        waitUntil("a popup") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val popup = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue("您还未进行学生认证，请前往学生认证" in texts(popup))
        // findViewsWithText matches any view whose text contains the word, ignoring case. The
        // exact-text filter therefore skips the popup's message, which also contains 前往.
        val go = ArrayList<View>().also { popup.findViewsWithText(it, "前往", View.FIND_VIEWS_WITH_TEXT) }
            .first { (it as? TextView)?.text.toString() == "前往" }
        tapOpens(go, RealNameAuthenticationActivity::class.java)
    }

    @Test
    fun myCertifiedClubsShowTheirAuditState() {
        // clubOf leaves lead logged in, so the Mine tab and the club list are the president's.
        val club = clubOf(lead, "围棋社")
        val tab = mineTab()
        // The president item opens this list instead of the registration form only for a
        // club-certified profile, so the wait makes sure the tab has seen that.
        waitUntil("club certification in the profile") { UserManager.isClubCertification() }
        val screen = tapOpens(tab.itemPresidentCertification, MyAuthorizationClubListActivity::class.java)
        val b = binding<ActivityMyAuthorizationClubListBinding>(screen)
        val row = row(b.recyclerView, 1)
        // The school comes from the certification that certified submitted, and the audit text
        // shows the club as passed.
        assertTrue(texts(row).containsAll(listOf("围棋社", "东川大学", "审核通过")))
        val page = tapOpens(row, AssociationPageActivity::class.java)
        waitUntil("club detail") { binding<ActivityAssociationPageBinding>(page).nameText.text.toString() == club.name }
        // From the list, the title's right button opens the registration form for another club.
        tapOpens(b.titleLayout.tvRight, AssociationAuthorizationActivity::class.java)
    }

    @Test
    fun myClubsCreatedAndJoined() {
        val go = clubOf(lead, "围棋社")
        // member registers 书法社 and then joins lead's 围棋社, giving one created club and one joined
        // club.
        clubOf(member, "书法社")
        joined(member, go)
        // joined left lead logged in after approving, so member logs in again.
        logIn(member)
        val tab = mineTab()
        // The counter begins with the number of clubs member belongs to, created and joined
        // together.
        waitUntil("two clubs counted") { tab.associationText.text.startsWith("2") }
        val screen = tapOpens(tab.associationText, MyAssociationActivity::class.java)
        // The screen holds one list fragment per type argument. Mapping each type to its
        // RecyclerView lets each list be checked by type.
        val lists = screen.supportFragmentManager.fragments.filterIsInstance<MyAssociationListFragment>()
            .associate { it.requireArguments().getInt("type") to it.requireView().findViewById<RecyclerView>(R.id.recyclerView) }
        assertTrue("书法社" in texts(row(lists.getValue(MyAssociationListFragment.TYPE_MY_ASSOCIATION_LIST), 1)))
        val joinedRow = row(lists.getValue(MyAssociationListFragment.TYPE_JOIN_ASSOCIATION_LIST), 1)
        // The two members are the president and member. The president is shown by the real name
        // given at certification, not by the nickname.
        assertTrue(texts(joinedRow).containsAll(listOf("围棋社", "社长：学生$lead", "成员：2", "活动：0")))
        val page = tapOpens(joinedRow, AssociationPageActivity::class.java)
        waitUntil("club detail") { binding<ActivityAssociationPageBinding>(page).nameText.text.toString() == "围棋社" }
    }

    @Test
    fun aClubPageShowsItsDetailMembersAndActivities() {
        val club = clubOf(lead, "围棋社")
        // Sets the club description and the text that the page shows as its notice.
        runBlocking { HomeModel.editAssociation("每周对弈", "会下棋", "", club.id) }
        // One activity ends far in the future and one ended long ago, so each activity tab shows
        // exactly one.
        activity(club, "新生赛", "2020-01-01 10:00:00", "2099-01-01 10:00:00")
        activity(club, "冬季赛", "2020-01-01 10:00:00", "2020-01-02 10:00:00")
        // The page is viewed as member, who is certified but not in the club, so join is offered
        // and edit is not.
        certified(member)
        val screen = page(club.id)
        val b = binding<ActivityAssociationPageBinding>(screen)
        // The member count of 1 is the president alone.
        assertEquals("社长：学生$lead   社员：1", b.personInfoText.text.toString())
        assertEquals("社团描述：每周对弈", b.descText.text.toString())
        assertEquals("会下棋", b.noticeText.text.toString())
        assertEquals(View.VISIBLE, b.joinButton.visibility)
        assertEquals(View.GONE, b.editButton.visibility)
        // One avatar row, the president's.
        row(b.avatarRV, 1)
        // The activity tabs are fragments keyed by their state argument.
        val tabs = screen.supportFragmentManager.fragments.filterIsInstance<AssociationActivityFragment>()
            .associate { it.requireArguments().getInt("state") to it.requireView().findViewById<RecyclerView>(R.id.recyclerView) }
        assertTrue("新生赛" in texts(row(tabs.getValue(AssociationActivityFragment.STATE_GOING), 1)))
        assertTrue("冬季赛" in texts(row(tabs.getValue(AssociationActivityFragment.STATE_FINISH), 1)))
    }

    @Test
    fun applyToJoinOnce() {
        val club = clubOf(lead, "围棋社")
        val me = certified(member)
        // Two pages of the same club open before applying. The first is kept to apply again from a
        // screen that still offers the join button.
        val stale = page(club.id)
        val screen = page(club.id)
        binding<ActivityAssociationPageBinding>(screen).joinButton.performClick()
        // The join button hides once the application is accepted.
        waitUntil("application") { binding<ActivityAssociationPageBinding>(screen).joinButton.visibility == View.GONE }
        assertEquals(me, club.applies.single().userId)
        // Applying also sends the president a club-apply notice from the applicant.
        assertTrue(server.store().notices.any { it.type == Store.CLUB_APPLY && it.toUserId == club.userId && it.fromUserId == me })
        // A page opened after applying reads the pending application and hides join from the
        // start.
        assertEquals(View.GONE, binding<ActivityAssociationPageBinding>(page(club.id)).joinButton.visibility)

        binding<ActivityAssociationPageBinding>(stale).joinButton.performClick()
        // The stale page's request reaches the server, which refuses a second application. The
        // button stays visible and no application is added.
        waitUntil("refusal") { latestToast() == "已提交申请，请等待社长审核" }
        assertEquals(View.VISIBLE, binding<ActivityAssociationPageBinding>(stale).joinButton.visibility)
        assertEquals(1, club.applies.size)
    }

    @Test
    fun followAndUnfollowAMember() {
        val club = clubOf(lead, "围棋社")
        // joined approves member and leaves lead logged in, so member logs in again to view the
        // list.
        val me = joined(member, club)
        logIn(member)
        val screen = page(club.id)
        // Tapping the avatar strip opens the full member list.
        val members = tapOpens(binding<ActivityAssociationPageBinding>(screen).avatarLayout, AssociationMemberListActivity::class.java)
        val list = binding<ActivityAssociationMemberListBinding>(members).recyclerView
        // Two rows, the president's and member's; a user's own row offers neither follow nor
        // unfollow.
        val mine = rowWith(list, 2, nick(member))
        assertEquals(View.GONE, mine.view<View>(R.id.notFollowText).visibility)
        assertEquals(View.GONE, mine.view<View>(R.id.hasFollowText).visibility)

        // Following lead stores lead's id, which is club.userId, in member's concerned set on the
        // server.
        rowWith(list, 2, nick(lead)).view<View>(R.id.notFollowText).performClick()
        waitUntil("follow") { latestToast() == "关注成功" }
        assertTrue(club.userId in server.store().user(me).concerned)
        // The row is looked up again after the follow, because it now shows the followed label in
        // place of the follow label.
        val followed = rowWith(list, 2, nick(lead)).view<TextView>(R.id.hasFollowText)
        assertEquals(View.VISIBLE, followed.visibility)
        followed.performClick()
        // Unfollowing asks for confirmation in a popup first.
        tapInPopup("确定")
        waitUntil("unfollow") { latestToast() == "取消关注成功" }
        assertFalse(club.userId in server.store().user(me).concerned)
    }

    @Test
    fun thePresidentEditsTheClub() {
        val club = clubOf(lead, "围棋社")
        // lead is still logged in from clubOf, so the page shows the president's view: edit
        // instead of join.
        val screen = page(club.id)
        val pb = binding<ActivityAssociationPageBinding>(screen)
        assertEquals(View.GONE, pb.joinButton.visibility)
        val edit = tapOpens(pb.editButton, EditAssociationActivity::class.java)
        val b = binding<ActivityEditAssociationBinding>(edit)
        assertEquals("围棋社", b.nameText.text.toString())
        // Saving checks the description first, then the joining condition, and answers each gap
        // with a toast.
        b.titleLayout.tvRight.performClick()
        assertEquals("请输入社团描述", latestToast())
        b.descEdit.setText("每周对弈")
        b.titleLayout.tvRight.performClick()
        assertEquals("请输入入团条件", latestToast())
        b.conditionEdit.setText("会下棋")
        b.avatarImage.performClick()
        pickPhoto()
        b.titleLayout.tvRight.performClick()
        // The editor finishes itself after a successful save.
        waitUntil("edit") { edit.isFinishing }
        assertEquals("提交成功", latestToast())
        // These read the Store.Club captured before the edit, which the server updated.
        assertEquals("每周对弈", club.describe)
        assertEquals("会下棋", club.joinRequire)
        assertTrue(club.logo.startsWith("${server.baseUrl()}files/"))
        // The club page shows the new description after the editor closes, without being reopened.
        waitUntil("page refreshed") { pb.descText.text.toString() == "社团描述：每周对弈" }
    }

    @Test
    fun thePresidentApprovesOneApplicantAndRefusesAnother() {
        val club = clubOf(lead, "围棋社")
        // Both apply without approval, so two applications are pending, and joined leaves the last
        // applicant logged in.
        val accepted = joined(member, club, approved = false)
        val refused = joined(other, club, approved = false)
        logIn(lead)
        // This screen opens before any decision, so its rows can later be used to approve from
        // outdated data.
        val stale = start(AssociationApplyNoticeActivity::class.java)
        // The same screen is also reached through the Messages tab's 社团申请 category.
        val screen = tapOpens(noticeCategory("社团申请"), AssociationApplyNoticeActivity::class.java)
        val list = binding<ActivityAssociationApplyNoticeBinding>(screen).recyclerView
        rowWith(list, 2, nick(member)).view<View>(R.id.toPassText).performClick()
        waitUntil("approval") { latestToast() == "已同意" }
        rowWith(list, 2, nick(other)).view<View>(R.id.toRefuseText).performClick()
        waitUntil("refusal") { latestToast() == "已拒绝" }
        assertTrue(accepted in club.members)
        assertFalse(refused in club.members)
        // Application statuses in the order the applications were made: 2 for the approved one, 3
        // for the refused one.
        assertEquals(listOf(2, 3), club.applies.map { it.status })
        // Each row now shows the decision taken on it.
        assertTrue("已同意" in texts(rowWith(list, 2, nick(member))))
        assertTrue("已拒绝" in texts(rowWith(list, 2, nick(other))))
        // The approved applicant is told by a club notice that they have joined.
        assertTrue(server.store().notices.any { it.type == Store.CLUB && it.toUserId == accepted && it.title == "你已加入社团" })

        // a screen loaded before: its row still offers to approve the application refused meanwhile
        rowWith(binding<ActivityAssociationApplyNoticeBinding>(stale).recyclerView, 2, nick(other))
            .view<View>(R.id.toPassText).performClick()
        // The server refuses to act on the application it already refused, and that user stays out
        // of the club.
        waitUntil("stale refusal") { latestToast() == "申请不存在或已处理" }
        assertFalse(refused in club.members)
    }
}
