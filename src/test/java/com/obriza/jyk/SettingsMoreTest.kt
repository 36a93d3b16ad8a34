/*
 * Exercises the feedback, Settings and About screens reached from the Mine tab, checking what the
 * test server stores or what the app logs. openSettings opens SettingActivity from a fresh Mine
 * tab and returns it with its binding. The update test sets the version the server offers through
 * stubserver.* system properties. noNewerVersion clears those properties after each test, so later
 * tests are offered no update. The share test reads its result from the log under the tag UMShare.
 */
package com.obriza.jyk

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import com.obriza.jyk.databinding.ActivityAboutBinding
import com.obriza.jyk.databinding.ActivitySettingBinding
import com.obriza.jyk.databinding.ActivitySuggestionBinding
import com.obriza.jyk.ui.mine.AboutActivity
import com.obriza.jyk.ui.mine.SettingActivity
import com.obriza.jyk.ui.mine.setting.SuggestionActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import stubserver.Store
import java.io.File

/** Feedback, sharing the app, the cache item and About with the update. */
class SettingsMoreTest : MineAreaTest() {

    @After
    fun noNewerVersion() {
        // Runs after every test, even a failing one, so no offered version carries over to the
        // next test.
        listOf("versionCode", "versionName", "apkUrl").forEach { System.clearProperty("stubserver.$it") }
    }

    private fun openSettings(): Pair<SettingActivity, ActivitySettingBinding> {
        val (main, mine) = mineTab()
        mine.itemSetting.performClick()
        val settings = next(main, SettingActivity::class.java)
        return settings to binding(settings)
    }

    @Test
    fun sendFeedbackWithAPicture() {
        val userId = signedIn("13800001531")
        val (main, mine) = mineTab()
        mine.itemSuggest.performClick()
        val screen = next(main, SuggestionActivity::class.java)
        val b = binding<ActivitySuggestionBinding>(screen)
        // Content of spaces only counts as empty, and submitting it gives the toast asking for a
        // description.
        b.contentEdit.setText("  ")
        b.submitButton.performClick()
        assertEquals("请描述具体问题", latestToast())

        b.typeText.performClick()
        tapInPopup("体验建议")
        b.contentEdit.setText("希望加入夜间模式")
        // The counter shows length and limit: 希望加入夜间模式 has 8 characters, so it reads 8/280.
        assertEquals("8/280", b.countText.text.toString())
        // The photo is picked through the first image slot of the grid.
        pick(rows(b.imageRV)[0].findViewById(R.id.fiv), photo("shot.png"))
        b.submitButton.performClick()
        // Submitting uploads the picture and then sends the feedback, so the test waits until the
        // screen finishes.
        waitUntil("feedback") { screen.isFinishing }

        assertEquals("感谢您的反馈！", latestToast())
        val feedback = server.store().feedback.single()
        // The stored feedback is a map keyed by field name.
        assertEquals(listOf(userId, "体验建议", "希望加入夜间模式"), listOf("userId", "feedbackType", "feedbackDescribe").map { feedback[it] })
        val image = feedback["images"] as String
        // The upload id is the second-to-last path segment of the image URL; e.g.
        // ".../files/<id>/shot.png" gives <id>. That upload must have type 6.
        assertEquals(6, server.store().uploads[image.split("/").let { it[it.size - 2] }]!!.type)
    }

    @Test
    fun shareTheAppToWeChatAndMoments() {
        signedIn("13800001532")
        val (_, b) = openSettings()
        b.itemShare.performClick()
        // The share popup is a dialog, found through ShadowDialog once it is showing.
        waitUntil("share popup") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val popup = ShadowDialog.getLatestDialog()
        popup.findViewById<View>(R.id.weiXinText).performClick()
        popup.findViewById<View>(R.id.pengYouText).performClick()
        val shares = ShadowLog.getLogsForTag("UMShare").map { it.msg }
        // One tap on each target gives two log entries, in tap order.
        assertEquals(2, shares.size)
        // The WeChat share must carry the download page under the server's web URL, and the
        // Moments share must carry the app title.
        assertTrue(shares[0].startsWith("share to WEIXIN:") && shares[0].contains("url=${server.webUrl()}share/download.html"))
        assertTrue(shares[1].startsWith("share to WEIXIN_CIRCLE:") && shares[1].contains("title=冂一口App"))
        popup.findViewById<View>(R.id.cancelText).performClick()
        waitUntil("dismissed") { !popup.isShowing }
    }

    @Test
    fun clearTheCache() {
        // Clearing the cache needs no signed-in user.
        val (_, b) = openSettings()
        b.itemCache.performClick()
        tapInPopup("确定")
        assertEquals("清理缓存成功！", latestToast())
    }

    @Test
    fun checkForUpdatesAndDownloadTheNewerVersion() {
        signedIn("13800001533")
        val (settings, s) = openSettings()
        s.itemAbout.performClick()
        val about = next(settings, AboutActivity::class.java)
        val b = binding<ActivityAboutBinding>(about)
        assertEquals("Version 0.9", b.versionText.text.toString())
        b.checkUpdateText.performClick()
        settle(about)
        // With no version properties set, the server offers nothing newer and the toast says the
        // app is up to date.
        assertEquals("已是最新版本", latestToast())

        // a newer version is published on the server, its APK in the upload store
        val apk = Store.Upload().apply { name = "jyk-1.0.apk"; contentType = "application/vnd.android.package-archive"; bytes = ByteArray(4096) { it.toByte() } }
        // The APK is stored under a fresh id, so the apkUrl below resolves to these 4096 bytes.
        val id = server.store().id("f")
        server.store().uploads[id] = apk
        // With versionCode 3 and name 1.0, the next check must show the dialog titled with 1.0.
        System.setProperty("stubserver.versionCode", "3")
        System.setProperty("stubserver.versionName", "1.0")
        System.setProperty("stubserver.apkUrl", "${server.baseUrl()}files/$id/jyk-1.0.apk")
        b.checkUpdateText.performClick()
        settle(about)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("发现新版本 1.0", shadowOf(dialog).title.toString())
        // The positive button starts the download, and the installer intent follows only after the
        // file has arrived.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The wait peeks without taking, so the same intent is then taken and checked.
        waitUntil("the installer") { app.peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        val install = app.nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)
        // The file handed to the installer must match the stored bytes exactly, so the whole
        // download was written.
        assertArrayEquals(apk.bytes, File(install.data!!.path!!).readBytes())

        // the listed APK is gone from the server
        System.setProperty("stubserver.apkUrl", "${server.baseUrl()}files/missing/jyk-1.0.apk")
        // The version properties are still set, so the dialog appears again; only the download
        // fails.
        b.checkUpdateText.performClick()
        settle(about)
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil("failure") { latestToast() == "下载失败" }
    }
}
