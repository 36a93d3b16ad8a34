/*
 * Tests the two QR cards on the Mine tab by rendering each card, decoding its bitmap with ZXing
 * and passing the decoded text back through the home screen's scan button. qrText turns a card's
 * image into text, and scan starts MainActivity as whoever is signed in and hands it a code. The
 * personal card must refuse its own owner and lead another user to a friend request. The invite
 * card must bind the scanner to the owner once and raise the owner's invite count.
 */
package com.obriza.jyk

import android.Manifest
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.obriza.jyk.databinding.ActivityMyInviteQrcodeBinding
import com.obriza.jyk.databinding.ActivityMyQrcodeBinding
import com.obriza.jyk.databinding.FragmentHomeBinding
import com.obriza.jyk.ui.main.HomeFragment
import com.obriza.jyk.ui.main.MainActivity
import com.obriza.jyk.ui.message.ApplyAddFriendActivity
import com.obriza.jyk.ui.mine.MyInviteQrcodeActivity
import com.obriza.jyk.ui.mine.MyQrcodeActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The QR cards of the Mine tab, read back by the scan button of the home screen. */
class QrcodeTest : MineAreaTest() {

    /** The text of the QR code an image shows, read by ZXing as a camera sees it: on a white card around it. */
    private fun qrText(image: ImageView): String {
        val bmp = (image.drawable as BitmapDrawable).bitmap
        // The bitmap is copied into a white square 20 pixels wider on every side, so the finder
        // patterns sit on a quiet margin as on a printed card; both sides use the bitmap's width,
        // so the code is taken to be square.
        val pad = 20
        val w = bmp.width + 2 * pad
        val pixels = IntArray(w * w) { Color.WHITE }
        // getPixels writes with stride w from offset pad*w+pad, which is row 20, column 20; e.g. a
        // 300×300 bitmap gives w = 340 and offset 20*340+20 = 6820.
        bmp.getPixels(pixels, pad * w + pad, w, 0, 0, bmp.width, bmp.height)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(w, w, pixels)))).text
    }

    /** The signed-in user scans [code] with the scan button of the home screen. */
    private fun scan(code: String): MainActivity {
        // The application holds camera permission before MainActivity starts and the scan button
        // is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val main = start(MainActivity::class.java)
        settle(main)
        // The home fragment is found by its tag once settled; the `!!` fails the test if it is not
        // attached.
        binding<FragmentHomeBinding>(main.supportFragmentManager.findFragmentByTag(HomeFragment.TAG)!!).scanImage.performClick()
        // The base class's two-argument scan supplies the code to the scan the button just opened.
        scan(main, code)
        settle(main)
        return main
    }

    @Test
    fun myCardAddsMeAsAFriendWhenScanned() {
        // a is the new user's id, which the card's JSON must carry as userId.
        val a = certified("13800001511")
        val (main, mine) = mineTab()
        mine.itemQrcode.performClick()
        val card = binding<ActivityMyQrcodeBinding>(next(main, MyQrcodeActivity::class.java))
        assertEquals("学生13800001511", card.nameText.text.toString())
        assertEquals("计算机科学与技术2021", card.majorText.text.toString())
        val code = qrText(card.qrcodeImage)
        // The decoded text must be a JSON object with a userId field.
        assertEquals(a, JSONObject(code).getString("userId"))

        // Scanning your own card gives the toast refusing to add yourself as a friend.
        scan(code)
        assertEquals("无法添加自己为好友", latestToast())

        signedIn("13800001512")
        val other = scan(code)
        // nextStartedActivity takes the start the shadow recorded for the second user's main
        // screen.
        val apply = shadowOf(other).nextStartedActivity
        assertEquals(ApplyAddFriendActivity::class.java.name, apply.component!!.className)
        assertEquals(a, apply.getStringExtra("userId"))
    }

    @Test
    fun myInviteCodeBindsWhoScansIt() {
        val a = signedIn("13800001513")
        val (main, mine) = mineTab()
        mine.itemInviteQrcode.performClick()
        val screen = binding<ActivityMyInviteQrcodeBinding>(next(main, MyInviteQrcodeActivity::class.java))
        // The invite code is read from the server store and shown on screen with an "ID:" prefix.
        val extensionCode = server.store().user(a).extensionCode
        assertEquals("ID:$extensionCode", screen.inviteCodeText.text.toString())
        assertEquals("我已成功邀请：0人", screen.countText.text.toString())
        val code = qrText(screen.qrcodeImage)
        assertEquals(extensionCode, JSONObject(code).getString("inviteCode"))

        val b = signedIn("13800001514")
        // The second user's first scan binds a as its recommender on the server; a second scan is
        // refused with a toast.
        scan(code)
        assertEquals("邀请码识别成功", latestToast())
        assertEquals(a, server.store().user(b).recommenderId)
        scan(code)
        assertEquals("你已绑定过邀请人", latestToast())

        // The owner logs back in and opens a fresh Mine tab, whose invite count must now be 1.
        logIn("13800001513")
        val (main2, mine2) = mineTab()
        mine2.itemInviteQrcode.performClick()
        val again = binding<ActivityMyInviteQrcodeBinding>(next(main2, MyInviteQrcodeActivity::class.java))
        assertEquals("我已成功邀请：1人", again.countText.text.toString())
    }
}
