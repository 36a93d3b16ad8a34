/*
 * Checks the personal-info editor against the stub server. Each test opens the editor as a
 * signed-in user and changes one field through the screen or popup that its item opens. It then
 * checks both the stored user and the editor's item. openEditor must run first, because it sets
 * editor and e, which every helper uses. A sub-screen's result reaches the editor only through
 * returnFrom, which hands back the result code and intent as the system would.
 */
package com.obriza.jyk

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.widget.NumberPicker
import com.obriza.jyk.ProfileTest.Companion.items
import com.obriza.jyk.ProfileTest.Companion.rows
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.obriza.jyk.databinding.ActivityEditPersonClassBinding
import com.obriza.jyk.databinding.ActivityEditPersonGradeBinding
import com.obriza.jyk.databinding.ActivityEditPersonHighSchoolBinding
import com.obriza.jyk.databinding.ActivityEditPersonHobbyBinding
import com.obriza.jyk.databinding.ActivityEditPersonHometownBinding
import com.obriza.jyk.databinding.ActivityEditPersonNameBinding
import com.obriza.jyk.databinding.ActivityEditPersonNickNameBinding
import com.obriza.jyk.databinding.ActivityEditPersonSignBinding
import com.obriza.jyk.databinding.ActivityEditPersonalInfoBinding
import com.obriza.jyk.databinding.ActivitySelectMajorBinding
import com.obriza.jyk.databinding.ActivitySelectSchoolBinding
import com.obriza.jyk.databinding.LayoutTitleWhiteBinding
import com.obriza.jyk.ui.mine.EditPersonalInfoActivity
import com.obriza.jyk.ui.mine.authorization.SelectMajorActivity
import com.obriza.jyk.ui.mine.authorization.SelectSchoolActivity
import com.obriza.jyk.ui.mine.person.EditPersonClassActivity
import com.obriza.jyk.ui.mine.person.EditPersonGradeActivity
import com.obriza.jyk.ui.mine.person.EditPersonHighSchoolActivity
import com.obriza.jyk.ui.mine.person.EditPersonHobbyActivity
import com.obriza.jyk.ui.mine.person.EditPersonHometownActivity
import com.obriza.jyk.ui.mine.person.EditPersonNameActivity
import com.obriza.jyk.ui.mine.person.EditPersonNickNameActivity
import com.obriza.jyk.ui.mine.person.EditPersonSignActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.User
import java.io.File

/** The profile editor and each of its edit screens. */
class EditProfileTest : AppTest() {
    /**
     * A single phone; every test signs it in through openEditor.
     */
    private val phone = "13820000001"
    /**
     * Set by openEditor; reading either before openEditor has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var editor: EditPersonalInfoActivity
    private lateinit var e: ActivityEditPersonalInfoBinding

    /**
     * Reads the user from the store on every call, so assertions see the server's current values;
     * !! fails if the phone never signed in.
     */
    fun me(): User = server.store().userByPhone(phone)!!

    /** A signed-in user (not certified) on the profile editor, as it opens from the personal page. */
    fun openEditor() {
        signedIn(phone)
        editor = start(EditPersonalInfoActivity::class.java)
        e = binding(editor)
        // The nickname item matches the store's nickname only once the profile has loaded into the
        // editor.
        waitUntil("profile") { e.nickNameItem.content == me().userNickname }
    }

    /** Taps [item], lets [fill] enter the value on the screen it opens, saves there, hands the result back. */
    fun <T : Activity> edit(item: View, cls: Class<T>, fill: (T) -> LayoutTitleWhiteBinding) {
        item.performClick()
        // The tap starts cls from the editor. fill enters the value and returns the title bar,
        // whose right button saves.
        val screen = next(editor, cls)
        fill(screen).tvRight.performClick()
        // Waiting for isFinishing makes the result code and intent final before they are handed
        // back.
        waitUntil("save") { screen.isFinishing }
        returnFrom(screen)
    }

    fun returnFrom(screen: Activity) {
        // Delivers the sub-screen's result to the editor's onActivityResult. The screen's own
        // intent lets Robolectric match it to the request the editor made.
        shadowOf(editor).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    /** Taps [view], then picks [file] in the gallery it opens, the way the picker reports a choice. */
    fun pick(view: View, file: File) {
        Thread.sleep(800) // the picker ignores an open within 800 ms (real time) of the last
        view.performClick()
        // The file is written before the listener fires, so the upload finds a real PNG.
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Uses the picker listener set by the tap above.
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { path = file.path; mimeType = "image/png" }))
    }

    @Test
    fun changeTheAvatarAndTheBackground() {
        openEditor()
        pick(e.avatarImage, File(editor.cacheDir, "me.png"))
        // Each upload is waited for on its own, so the second pick starts only after the avatar
        // has reached the store.
        waitUntil("avatar") { me().userHead.endsWith("me.png") }
        pick(e.bgImage, File(editor.cacheDir, "sky.png"))
        waitUntil("background") { me().backgroundImage.endsWith("sky.png") }
        assertTrue(me().userHead.startsWith(server.baseUrl()) && me().userHead.endsWith("me.png"))
        // Exactly two uploads reached the store, avatar and background, both recorded with the
        // same type.
        assertEquals(listOf(5, 5), server.store().uploads.values.map { it.type })
    }

    @Test
    fun editTheRealName() {
        openEditor()
        edit(e.nameItem, EditPersonNameActivity::class.java) {
            // The spaces around the name are dropped before saving, as the assertions below show.
            binding<ActivityEditPersonNameBinding>(it).run { nameEdit.setText(" 李雷 "); titleLayout }
        }
        assertEquals("李雷", me().userName)
        assertEquals("李雷", e.nameItem.content)
    }

    @Test
    fun editTheNickname() {
        openEditor()
        edit(e.nickNameItem, EditPersonNickNameActivity::class.java) {
            binding<ActivityEditPersonNickNameBinding>(it).run { nameEdit.setText("小雷"); titleLayout }
        }
        assertEquals("小雷", me().userNickname)
        assertEquals("小雷", e.nickNameItem.content)
    }

    @Test
    fun chooseTheSchoolByKeywordThenTheMajor() {
        openEditor()
        e.schoolItem.performClick()
        val schools = next(editor, SelectSchoolActivity::class.java)
        val s = binding<ActivitySelectSchoolBinding>(schools)
        // A keyword without a match shows the empty state. The result arrives asynchronously,
        // hence the wait.
        s.contentEdit.setText("无此校")
        waitUntil("no school") { "暂无数据" in texts(schools.window.decorView) }
        s.contentEdit.setText("师范")
        // Only one school matches this keyword.
        waitUntil("schools") { items(s.recyclerView) == 1 }
        rows(s.recyclerView)[0].performClick()
        // Choosing a row finishes the school screen. The editor saves the school once the result
        // comes back, hence the wait on the store.
        returnFrom(schools)
        waitUntil("school saved") { me().schoolName == "南湖师范大学" }
        // The school's key is stored along with its name.
        assertEquals("S003", me().schoolKey)
        assertEquals("南湖师范大学", e.schoolItem.content)

        e.majorItem.performClick()
        val majors = next(editor, SelectMajorActivity::class.java)
        val m = binding<ActivitySelectMajorBinding>(majors)
        // The major list arrives asynchronously with four entries.
        waitUntil("majors") { items(m.recyclerView) == 4 }
        // The keyword filter is read at once without a wait, since it narrows the list already
        // loaded.
        m.contentEdit.setText("心理")
        val row = rows(m.recyclerView).single()
        assertEquals(listOf("心理学"), texts(row))
        row.performClick()
        returnFrom(majors)
        waitUntil("major saved") { me().schoolMajor == "心理学" }
        assertEquals("心理学", e.majorItem.content)
    }

    @Test
    fun editTheGrade() {
        openEditor()
        edit(e.gradeItem, EditPersonGradeActivity::class.java) {
            binding<ActivityEditPersonGradeBinding>(it).run { gradeEdit.setText("2022"); titleLayout }
        }
        assertEquals("2022", me().yearTier)
        assertEquals("2022", e.gradeItem.content)
    }

    @Test
    fun editTheClass() {
        openEditor()
        edit(e.classItem, EditPersonClassActivity::class.java) {
            binding<ActivityEditPersonClassBinding>(it).run { stuClassEdit.setText("3班"); titleLayout }
        }
        assertEquals("3班", me().schoolClass)
        assertEquals("3班", e.classItem.content)
    }

    @Test
    fun chooseTheSubjectInThePopup() {
        openEditor()
        // The subject is chosen in a popup with a single wheel, not on a screen of its own.
        e.subjectItem.performClick()
        waitUntil("popup") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val wheels = ArrayList<View>()
        ShadowDialog.getLatestDialog().window!!.decorView.let { root ->
            fun walk(v: View) {
                if (v is NumberPicker) wheels.add(v)
                if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(root)
        }
        (wheels.single() as NumberPicker).value = 1
        tapInPopup("确定")
        waitUntil("subject saved") { me().subject == "文科" }
        assertEquals("文科", e.subjectItem.content)
    }

    @Test
    fun editTheHighSchool() {
        openEditor()
        edit(e.highSchoolItem, EditPersonHighSchoolActivity::class.java) {
            binding<ActivityEditPersonHighSchoolBinding>(it).run { highSchoolEdit.setText("第一中学"); titleLayout }
        }
        assertEquals("第一中学", me().highCenter)
        assertEquals("第一中学", e.highSchoolItem.content)
    }

    @Test
    fun editTheHometown() {
        openEditor()
        edit(e.hometownItem, EditPersonHometownActivity::class.java) {
            binding<ActivityEditPersonHometownBinding>(it).run { hometownEdit.setText("江城"); titleLayout }
        }
        assertEquals("江城", me().hometown)
        assertEquals("江城", e.hometownItem.content)
    }

    @Test
    fun editTheHobbies() {
        openEditor()
        edit(e.hobbyItem, EditPersonHobbyActivity::class.java) {
            binding<ActivityEditPersonHobbyBinding>(it).run { hobbyEdit.setText("篮球"); titleLayout }
        }
        assertEquals("篮球", me().interest)
        assertEquals("篮球", e.hobbyItem.content)
    }

    @Test
    fun editTheSignature() {
        openEditor()
        edit(e.signItem, EditPersonSignActivity::class.java) {
            binding<ActivityEditPersonSignBinding>(it).run { signEdit.setText("今天也要加油"); titleLayout }
        }
        assertEquals("今天也要加油", me().personalizedSignature)
        assertEquals("今天也要加油", e.signContentText.text.toString())
    }

    @Test
    fun inputIsCheckedBeforeAnyRequest() {
        openEditor()
        // A major needs a chosen school first, so with none the tap only shows a toast and starts
        // no screen.
        e.majorItem.performClick()
        assertEquals("请先选择大学!", latestToast())
        assertNotEquals(SelectMajorActivity::class.java.name, shadowOf(editor).nextStartedActivity?.component?.className)

        e.nameItem.performClick()
        val name = next(editor, EditPersonNameActivity::class.java)
        // A name made only of spaces counts as empty.
        binding<ActivityEditPersonNameBinding>(name).run { nameEdit.setText("  "); titleLayout.tvRight.performClick() }
        assertEquals("请输入姓名", latestToast())

        e.gradeItem.performClick()
        val grade = next(editor, EditPersonGradeActivity::class.java)
        // The grade must be four digits, so three digits are refused.
        binding<ActivityEditPersonGradeBinding>(grade).run { gradeEdit.setText("202"); titleLayout.tvRight.performClick() }
        assertEquals("请输入4位年级数字", latestToast())
        // Both refusals keep their screens open.
        assertTrue(!name.isFinishing && !grade.isFinishing)
        // Neither field reached the store; both are still empty.
        assertEquals("", me().userName + me().yearTier)
    }
}
