/*
 * Drives student certification through its screens as a user would, then checks both the toasts
 * shown and what the server's store recorded. The real-name screen leads to the student-details
 * screen, and school, major and classmates' cards are each chosen on a further screen whose result
 * comes back to the details screen. The private helpers build the flow in a fixed order: open the
 * real-name screen, fill step one, then fill step two. The tests then diverge at the card photo,
 * at a failed check or at the server's answer. Some tests submit directly through MessageModel to
 * put the server in a state that a screen then reads.
 */
package com.obriza.jyk

import android.view.View
import com.obriza.jyk.data.mine.EditAuthorizationInfo
import com.obriza.jyk.data.mine.EditStdAuthInfo
import com.obriza.jyk.databinding.ActivityAuthorizationStateBinding
import com.obriza.jyk.databinding.ActivityInviteAuthorizationBinding
import com.obriza.jyk.databinding.ActivityRealNameAuthenticationBinding
import com.obriza.jyk.databinding.ActivitySelectMajorBinding
import com.obriza.jyk.databinding.ActivitySelectSchoolBinding
import com.obriza.jyk.databinding.ActivityStudentAuthorizationBinding
import com.obriza.jyk.model.MessageModel
import com.obriza.jyk.ui.mine.authorization.AuthorizationStateActivity
import com.obriza.jyk.ui.mine.authorization.InviteAuthorizationActivity
import com.obriza.jyk.ui.mine.authorization.RealNameAuthenticationActivity
import com.obriza.jyk.ui.mine.authorization.SelectMajorActivity
import com.obriza.jyk.ui.mine.authorization.SelectSchoolActivity
import com.obriza.jyk.ui.mine.authorization.StudentAuthorizationActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Student certification: real name, student details, classmates' cards, the result. */
class CertificationTest : MineAreaTest() {

    /** Mine > 实名认证 for a user not yet certified. */
    private fun openRealName(): RealNameAuthenticationActivity {
        // The tap starts from the main screen, so next reads the started activity off main rather
        // than off the tab.
        val (main, mine) = mineTab()
        mine.itemAuthentication.performClick()
        return next(main, RealNameAuthenticationActivity::class.java)
    }

    /** Step one filled in (avatar, ID-card photos, name, gender) and confirmed; step two as it opens. */
    private fun stepOne(real: RealNameAuthenticationActivity): StudentAuthorizationActivity {
        val r = binding<ActivityRealNameAuthenticationBinding>(real)
        // Each image slot gets a photo with its own name, so later assertions can tell the uploads
        // apart.
        for ((view, name) in listOf(r.avatarLayout to "me.png", r.frontIDCardImage to "front.png", r.backIdCardImage to "back.png")) {
            pick(view, photo(name))
            settle(real)
        }
        r.nameEdit.setText("李白")
        // Checking the women's radio is what the first test later finds stored as userSex 2.
        r.womenRadio.isChecked = true
        r.confirmButton.performClick()
        return next(real, StudentAuthorizationActivity::class.java).also { settle(it) }
    }

    /** Education 本科, school 东川大学 and its second major picked on their screens; grade and class typed. */
    private fun fillStepTwo(student: StudentAuthorizationActivity) {
        val s = binding<ActivityStudentAuthorizationBinding>(student)
        s.educationText.performClick()
        // Wheel index 1 is the education stored as 本科 in the first test's assertions.
        pickInWheel(1)
        pickSchool(student, "东川")
        s.majorText.performClick()
        val major = next(student, SelectMajorActivity::class.java)
        settle(major)
        // Row 1 of the major list for 东川大学 is what the server ends up storing as 软件工程.
        tapRow(binding<ActivitySelectMajorBinding>(major).recyclerView, 1)
        returnResult(student, major)
        s.gradeEdit.setText("2022")
        s.classEdit.setText("3班")
    }

    /**
     * Searches for [name] on the school screen, takes the first match and returns it to step two;
     * choosing a different school clears the major picked before, which the validation test relies
     * on.
     */
    private fun pickSchool(student: StudentAuthorizationActivity, name: String) {
        binding<ActivityStudentAuthorizationBinding>(student).schoolText.performClick()
        val school = next(student, SelectSchoolActivity::class.java)
        binding<ActivitySelectSchoolBinding>(school).contentEdit.setText(name)
        settle(school)
        // The row is tapped only after settle, so the list reflects the typed search rather than
        // the list shown before it.
        tapRow(binding<ActivitySelectSchoolBinding>(school).recyclerView, 0)
        returnResult(student, school)
    }

    private fun tapSays(view: View, message: String) {
        view.performClick()
        // There is no wait between the click and the check, so the validation toast must be raised
        // by the click itself.
        assertEquals(message, latestToast())
    }

    @Test
    fun certifyWithRealNameAndStudentCard() {
        val userId = signedIn("13800001501")
        val real = openRealName()
        val student = stepOne(real)
        fillStepTwo(student)
        val s = binding<ActivityStudentAuthorizationBinding>(student)
        pick(s.cardImage, photo("card.png"))
        settle(student)
        s.confirmButton.performClick()
        // Step two finishes only after the server accepts the submission, which makes its
        // finishing the sign that the request completed.
        waitUntil("submission") { student.isFinishing }

        assertEquals("提交成功！", latestToast())
        // Step one is finished as well, so the user does not come back to the real-name form.
        assertTrue(real.isFinishing)
        val u = server.store().user(userId)
        assertTrue(u.isCertification)
        // Name, sex code, education, school, major, grade and class are compared in one list, so a
        // mismatch shows every field at once.
        assertEquals(listOf("李白", 2, "本科", "东川大学", "软件工程", "2022", "3班"),
            listOf(u.userName, u.userSex, u.educationTypeStr, u.schoolName, u.schoolMajor, u.yearTier, u.schoolClass))
        assertTrue(u.userHead.endsWith("/me.png"))
        // The avatar and both ID-card photos are the type 5 uploads; they are compared as a set
        // because their order is not asserted.
        assertEquals(setOf("me.png", "front.png", "back.png"), server.store().uploads.values.filter { it.type == 5 }.map { it.name }.toSet())
        // The student's own card comes first among the certificates; any classmates' cards follow
        // it, as the next test shows.
        assertTrue(u.certificates[0].endsWith("/card.png"))
    }

    @Test
    fun classmatesCardsGoWithTheSubmission() {
        val userId = signedIn("13800001502")
        val student = stepOne(openRealName())
        fillStepTwo(student)
        binding<ActivityStudentAuthorizationBinding>(student).inviteLayout.performClick()
        val invite = next(student, InviteAuthorizationActivity::class.java)
        val i = binding<ActivityInviteAuthorizationBinding>(invite)
        // The invite screen checks its cards in order: with none picked it asks for card 1, and
        // with only card 1 picked it asks for card 2.
        tapSays(i.confirmButton, "请上传学生证1")
        pick(i.cardOneImage, photo("mate1.png"))
        tapSays(i.confirmButton, "请上传学生证2")
        pick(i.cardTwoImage, photo("mate2.png"))
        i.confirmButton.performClick()
        // The invite screen sends the cards itself and finishes on success; only after that is its
        // result handed to step two.
        waitUntil("cards sent") { invite.isFinishing }
        assertEquals("证件提交成功", latestToast())
        returnResult(student, invite)

        val s = binding<ActivityStudentAuthorizationBinding>(student)
        pick(s.cardImage, photo("card.png"))
        settle(student)
        s.confirmButton.performClick()
        waitUntil("submission") { student.isFinishing }
        val stored = server.store().user(userId).certificates.map { it.substringAfterLast('/') }
        // The own card comes first, then the classmates' cards in the order they were picked.
        assertEquals(listOf("card.png", "mate1.png", "mate2.png"), stored)
        // All three cards are uploaded as type 7, which keeps them apart from the type 5 photos of
        // step one.
        assertEquals(3, server.store().uploads.values.count { it.type == 7 })
    }

    @Test
    fun everyFieldIsCheckedBeforeSubmitting() {
        val userId = signedIn("13800001503")
        val real = openRealName()
        val r = binding<ActivityRealNameAuthenticationBinding>(real)
        // Each tap fills in only the field the previous message asked for, which proves the checks
        // run in this order: avatar, name, gender.
        tapSays(r.confirmButton, "请选择真实头像")
        pick(r.avatarLayout, photo("me.png"))
        settle(real)
        tapSays(r.confirmButton, "请输入姓名")
        r.nameEdit.setText("李白")
        tapSays(r.confirmButton, "请选择性别")

        // stepOne picks the three photos again, enters the name and confirms, so the values set
        // above are overwritten.
        val student = stepOne(real)
        val s = binding<ActivityStudentAuthorizationBinding>(student)
        tapSays(s.confirmButton, "请选择学历")
        s.educationText.performClick()
        // Any education entry passes this check; fillStepTwo later picks index 1 anyway.
        pickInWheel(0)
        tapSays(s.confirmButton, "请选择学校")
        // The major picker refuses to open while no school is chosen.
        tapSays(s.majorText, "请先选择学校!")
        fillStepTwo(student)
        pickSchool(student, "西岭") // another school drops the major picked for the first
        // Grade and class are still set from the first fill, so the cleared major is the first
        // check that fails.
        tapSays(s.confirmButton, "请输入专业")
        // Refilling restores 东川大学 and its major, so the later checks can be reached.
        fillStepTwo(student)
        s.gradeEdit.setText("22")
        // A two-digit grade is refused.
        tapSays(s.confirmButton, "请输入4位数字的年级")
        s.gradeEdit.setText("2022")
        // A class made only of whitespace counts as empty.
        s.classEdit.setText(" ")
        tapSays(s.confirmButton, "请输入班级")
        s.classEdit.setText("3班")
        // With every field valid but no card and no classmates' cards, the last check asks for a
        // card.
        tapSays(s.confirmButton, "请上传有效认证")
        // None of the refused taps reached the server.
        assertFalse(server.store().user(userId).isCertification)
    }

    @Test
    fun aSubmissionTheServerRefusesKeepsTheForm() {
        signedIn("13800001504")
        val student = stepOne(openRealName())
        fillStepTwo(student)
        val s = binding<ActivityStudentAuthorizationBinding>(student)
        pick(s.cardImage, photo("card.png"))
        settle(student)
        // meanwhile the user got certified on another device
        runBlocking { MessageModel.submitCertification(info("杜甫"), stdInfo("${server.baseUrl()}files/c.png")) }
        s.confirmButton.performClick()
        settle(student)
        // The server's refusal reaches the user only as this toast, and step two stays open with
        // its fields kept.
        assertEquals("你已通过学生认证", latestToast())
        assertFalse(student.isFinishing)
    }

    @Test
    fun aCertifiedUserSeesTheResult() {
        // certified submits directly and stores the refreshed profile, so the Mine tab opens the
        // result screen and not the form.
        certified("13800001505", "西岭理工大学", "2班")
        val (main, mine) = mineTab()
        mine.itemAuthentication.performClick()
        val state = next(main, AuthorizationStateActivity::class.java)
        val b = binding<ActivityAuthorizationStateBinding>(state)
        assertEquals(View.VISIBLE, b.successLayout.visibility)
        // Name, education and major come from certified's defaults; the grade is shown with 级
        // appended, and the class is the one passed in here.
        assertEquals(listOf("学生13800001505", "学历：本科", "专业：计算机科学与技术", "年级：2021级", "班级：2班"),
            listOf(b.nameText, b.educationText, b.majorText, b.gradeText, b.classText).map { it.text.toString() })
    }

    @Test
    fun aRefusedUserIsOfferedToCertifyAgain() {
        val userId = signedIn("13800001506")
        // the review refuses a submission with neither a student card nor classmates' cards
        val refused = runCatching { runBlocking { MessageModel.submitCertification(info("杜甫"), stdInfo("")) } }
        assertTrue(refused.isFailure)
        // After the refusal the store's ocrStatus reads 3, and the state screen opened below turns
        // this into the retry layout.
        assertEquals(3, server.store().user(userId).ocrStatus)
        val (main, mine) = mineTab()
        mine.itemAuthentication.performClick()
        val state = next(main, AuthorizationStateActivity::class.java)
        val b = binding<ActivityAuthorizationStateBinding>(state)
        assertEquals(View.VISIBLE, b.scrollView.visibility)
        assertEquals("重新认证", b.confirmButton.text.toString())
        b.confirmButton.performClick()
        // Retrying finishes the state screen and starts step one again from it.
        assertTrue(state.isFinishing)
        next(state, RealNameAuthenticationActivity::class.java)
    }

    /**
     * Builds submissions for direct MessageModel calls; stdInfo's card argument is the one thing
     * that separates a complete submission from an incomplete one.
     */
    private fun info(name: String) = EditAuthorizationInfo("${server.baseUrl()}files/a.png", name, "1", "", "", "")

    private fun stdInfo(card: String) =
        EditStdAuthInfo("1班", "软件工程", "2021", "2", card, arrayListOf(), "东川大学", "2021")
}
