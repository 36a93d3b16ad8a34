/*
 * Covers the home screen's scan button and the 说说 publishing flow: the add menu, picking media,
 * choosing a place, uploading and keeping drafts. Each home action starts a fresh MainActivity
 * through homeBinding, which also resets main, so next(main, …) looks for the screen started from
 * the latest one. Gallery and location results are fed in by hand: pick invokes the listener the
 * app registered on PictureSelectionConfig, and the chosen place is handed back with
 * receiveResult. Outcomes are read from the stub server's store, including the uploaded bytes,
 * which are fetched back through each post's URLs.
 */
package com.obriza.jyk

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.obriza.jyk.databinding.ActivityPublishTalkBinding
import com.obriza.jyk.databinding.ActivitySelectLocationBinding
import com.obriza.jyk.databinding.FragmentHomeBinding
import com.obriza.jyk.manager.UserManager
import com.obriza.jyk.ui.home.PublishActActivity
import com.obriza.jyk.ui.home.PublishTalkActivity
import com.obriza.jyk.ui.mine.authorization.AssociationAuthorizationActivity
import com.obriza.jyk.ui.home.SelectLocationActivity
import com.obriza.jyk.ui.main.HomeFragment
import com.obriza.jyk.ui.main.MainActivity
import com.obriza.jyk.ui.message.ApplyAddFriendActivity
import com.obriza.jyk.ui.mine.authorization.RealNameAuthenticationActivity
import com.obriza.jyk.utils.QrcodeHelper
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL

class PublishTest : FeedAppTest() {
    /**
     * This is a getter, so each use asks Robolectric for the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var main: MainActivity

    private fun homeBinding(): FragmentHomeBinding {
        // Each call starts a new MainActivity and overwrites main.
        main = start(MainActivity::class.java)
        val home = main.supportFragmentManager.findFragmentByTag(HomeFragment.TAG) as HomeFragment
        return binding(home)
    }

    /** The scan button reads [code]. */
    private fun scan(code: String) {
        // Camera permission is granted before the tap. The code is then fed in as the scanned
        // result on this main screen.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        homeBinding().scanImage.performClick()
        scan(main, code)
    }

    @Test
    fun scanAFriendsCardToAddThem() {
        val a = signedIn("13900000031")
        // The card is generated while a is signed in, and the checks below show that scanning it
        // opens add-friend for a with the source 来自扫一扫.
        val card = QrcodeHelper.generateMyQrcodeStr()
        signedIn("13900000032")
        scan(card)
        val add = next(main, ApplyAddFriendActivity::class.java)
        assertEquals(a, add.intent.getStringExtra("userId"))
        assertEquals("来自扫一扫", add.intent.getStringExtra("source"))
    }

    @Test
    fun scanMyOwnCardIsRefused() {
        signedIn("13900000033")
        scan(QrcodeHelper.generateMyQrcodeStr())
        assertEquals("无法添加自己为好友", latestToast())
        // Drains the queue of started activities until it returns null, so an add-friend screen
        // started anywhere in the queue would be caught.
        val started = generateSequence { shadowOf(main).nextStartedActivity }.mapNotNull { it.component?.className }
        assertFalse(started.contains(ApplyAddFriendActivity::class.java.name))
    }

    @Test
    fun scanAnInviteCardToBindTheInviter() {
        val a = signedIn("13900000034")
        // The invite is built from a's extensionCode, so scanning it binds a as the scanner's
        // recommender.
        val invite = QrcodeHelper.generateMyInviteQrcodeStr(server.store().user(a).extensionCode)
        val me = signedIn("13900000035")
        scan(invite)
        waitUntil("bound") { server.store().user(me).recommenderId == a }
        waitUntil("toast") { latestToast() == "邀请码识别成功" }
        assertEquals(1, server.store().user(a).extensionUserCount)

        // Scanning the same invite again is refused, and a's count stays at 1.
        scan(invite)
        waitUntil("refusal") { latestToast() == "你已绑定过邀请人" }
        assertEquals(1, server.store().user(a).extensionUserCount)
    }

    /** Home > "+" > 说说. */
    private fun openPublishTalk(): PublishTalkActivity {
        homeBinding().addImage.performClick()
        tapInPopup(R.id.sayText)
        return next(main, PublishTalkActivity::class.java)
    }

    @Test
    fun theAddMenuSendsAStudentWithoutCertificationToCertify() {
        // This student is only signed in, not certified, so the add menu stops at a popup whose 前往
        // button leads to real-name authentication.
        signedIn("13900000036")
        homeBinding().addImage.performClick()
        tapInPopup(R.id.sayText)
        tapInPopup("前往")
        next(main, RealNameAuthenticationActivity::class.java)
    }

    @Test
    fun theAddMenuOpensAnActivityFormAndAsksForClubCertificationFirst() {
        certified("13900000030")
        homeBinding().addImage.performClick()
        tapInPopup(R.id.activityText)
        // The activity entry passes type 1 in its intent.
        assertEquals(1, next(main, PublishActActivity::class.java).intent.getIntExtra("type", 0))
        // The fragment is looked up on the existing main screen, because homeBinding would start
        // another MainActivity.
        binding<FragmentHomeBinding>(main.supportFragmentManager.findFragmentByTag(HomeFragment.TAG)!!).addImage.performClick()
        tapInPopup(R.id.clubActivityText)
        tapInPopup("前往")
        next(main, AssociationAuthorizationActivity::class.java)
    }

    /** A picture file on the device, as the gallery would hold it. */
    private fun picture(name: String, bytes: ByteArray): LocalMedia {
        // Writes the bytes to a real file under filesDir so the upload has content to read. The
        // extension picks the MIME type: clip.mp4 gives video/mp4, and any other name gives
        // image/png.
        val file = File(app.filesDir, name).apply { writeBytes(bytes) }
        return LocalMedia().apply {
            path = file.absolutePath
            realPath = file.absolutePath
            mimeType = if (name.endsWith(".mp4")) "video/mp4" else "image/png"
        }
    }

    /** Taps the grid's add cell, picks [kind] (R.id.pictureText / videoText) and the gallery returns [media]. */
    private fun pick(screen: PublishTalkActivity, kind: Int, vararg media: LocalMedia) {
        val grid = binding<ActivityPublishTalkBinding>(screen).imageRV
        addCell(grid).performClick()
        tapInPopup(kind)
        // The gallery is another screen; it answers through the listener the app gave it.
        PictureSelectionConfig.listener.onResult(media.toMutableList())
        // Idling the main looper lets the app handle the result before the caller reads the grid.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun addCell(grid: RecyclerView): View {
        // Zero specs are UNSPECIFIED, so the grid sizes itself before a 1000×1000 layout creates
        // its view holders.
        grid.measure(0, 0)
        grid.layout(0, 0, 1000, 1000)
        // The add cell is the adapter's last position. The !! fails if that holder was not laid
        // out.
        return grid.findViewHolderForAdapterPosition(grid.adapter!!.itemCount - 1)!!.itemView.findViewById(R.id.fiv)
    }

    @Test
    fun publishADynamicWithPicturesAndAPlace() {
        val me = certified("13900000037")
        // Location permissions and an enabled GPS provider are set up so the place picker can list
        // places nearby.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val screen = openPublishTalk()
        val b = binding<ActivityPublishTalkBinding>(screen)
        b.contentEdit.setText("今天的晚霞")
        val one = byteArrayOf(1, 2, 3)
        pick(screen, R.id.pictureText, picture("a.png", one), picture("x.png", byteArrayOf(0)), picture("b.png", byteArrayOf(4, 5)))
        // Deletes the picture at position 1, x.png, leaving a.png and b.png ahead of the add cell.
        b.imageRV.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_del).performClick()
        assertEquals(3, b.imageRV.adapter!!.itemCount) // two pictures and the add cell

        b.locationText.performClick()
        val place = next(screen, SelectLocationActivity::class.java)
        val list = binding<ActivitySelectLocationBinding>(place).recyclerView
        waitUntil("places nearby") { rows<SelectLocationActivity.LocationItemInfo>(list).size > 2 }
        val chosen = rows<SelectLocationActivity.LocationItemInfo>(list)[2]
        // Picking a row finishes the place screen. Robolectric does not hand its result back on
        // its own, so the result is delivered with receiveResult.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertTrue(place.isFinishing)
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            shadowOf(place).resultIntent)
        // The chosen place shows as city·title, and the same string is stored as the post's
        // address.
        assertEquals("${chosen.city}·${chosen.title}", b.locationText.text.toString())

        b.titleLayout.tvRight.performClick()
        waitUntil("published") { screen.isFinishing }
        assertEquals("发布成功", latestToast())
        val post = server.store().posts.values.single()
        assertEquals(me, post.userId)
        assertEquals("今天的晚霞", post.caption)
        assertEquals("${chosen.city}·${chosen.title}", post.detailedAddress)
        assertEquals(chosen.latitude.toString(), post.lat)
        assertEquals(chosen.longitude.toString(), post.lng)
        assertEquals(2, post.images.size)
        // Reading each uploaded URL back proves that the two remaining pictures were sent, in grid
        // order.
        assertArrayEquals(one, URL(post.images[0]).readBytes())
        assertArrayEquals(byteArrayOf(4, 5), URL(post.images[1]).readBytes())
    }

    @Test
    fun publishADynamicWithAVideo() {
        certified("13900000038")
        val screen = openPublishTalk()
        val b = binding<ActivityPublishTalkBinding>(screen)
        b.contentEdit.setText("一段视频")
        pick(screen, R.id.videoText, picture("clip.mp4", byteArrayOf(9, 9, 9)))
        assertTrue(b.videoLayout.isShown)
        b.titleLayout.tvRight.performClick()
        waitUntil("published") { screen.isFinishing }
        val post = server.store().posts.values.single()
        // A video post carries no images, and the video's bytes come back from its URL.
        assertTrue(post.images.isEmpty())
        assertArrayEquals(byteArrayOf(9, 9, 9), URL(post.video).readBytes())
    }

    @Test
    fun aDynamicNeedsTextAndPicturesOrAVideo() {
        certified("13900000039")
        val screen = openPublishTalk()
        val b = binding<ActivityPublishTalkBinding>(screen)
        // Validation checks the text before the pictures, so an empty form reports 请输入内容 first.
        b.titleLayout.tvRight.performClick()
        assertEquals("请输入内容", latestToast())
        b.contentEdit.setText("只有文字")
        b.titleLayout.tvRight.performClick()
        assertEquals("请选择图片", latestToast())
        assertFalse(screen.isFinishing)
        // A failed check keeps the screen open and sends nothing to the server.
        assertTrue(server.store().posts.isEmpty())
    }

    @Test
    fun keepAnUnfinishedDynamicAndRestoreIt() {
        certified("13900000040")
        var screen = openPublishTalk()
        var b = binding<ActivityPublishTalkBinding>(screen)
        b.contentEdit.setText("写了一半")
        pick(screen, R.id.pictureText, picture("c.png", byteArrayOf(7)))
        screen.onBackPressed()
        // 保留 keeps the draft in UserManager.editDynamic as the screen finishes.
        tapInPopup("保留")
        assertTrue(screen.isFinishing)
        assertEquals("写了一半", UserManager.editDynamic?.content)

        screen = start(PublishTalkActivity::class.java)
        b = binding(screen)
        // A new publish screen offers the saved draft. Confirming restores the text and the
        // picture, 2 items being one picture plus the add cell, and clears the draft.
        tapInPopup("确定")
        assertEquals("写了一半", b.contentEdit.text.toString())
        assertEquals(2, b.imageRV.adapter!!.itemCount)
        assertNull(UserManager.editDynamic)

        screen.onBackPressed()
        // 不保留 finishes without saving, so editDynamic stays null.
        tapInPopup("不保留")
        assertTrue(screen.isFinishing)
        assertNull(UserManager.editDynamic)
    }
}
