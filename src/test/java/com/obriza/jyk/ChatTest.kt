/*
 * Exercises the app's chat features end to end: users are registered, certified and logged in,
 * then screens are driven by taps. Assertions read the IM client's local conversations and the
 * server's store. ChatTestBase holds the shared moves: opening a one-to-one chat from a personal
 * page, opening the Messages tab or the class group's chat, laying out list rows and finding
 * buttons by their text. Switching users goes through logInAs, which closes the previous user's
 * screens first, so a test can alternate between two phone numbers to check both ends of a
 * conversation. Location is granted before each test because screens ask for it when they open.
 */
package com.obriza.jyk

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMImageMessageBody
import com.hyphenate.chat.EMLocationMessageBody
import com.hyphenate.chat.EMTextMessageBody
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.obriza.jyk.databinding.ActivityAssociationDetailBinding
import com.obriza.jyk.databinding.ActivityChatBinding
import com.obriza.jyk.databinding.ActivityMainBinding
import com.obriza.jyk.databinding.ActivityPersonalPageBinding
import com.obriza.jyk.databinding.ActivitySelectFriendBinding
import com.obriza.jyk.databinding.ActivitySelectLatLngBinding
import com.obriza.jyk.databinding.FragmentLocationSearchBinding
import com.obriza.jyk.manager.UserManager
import com.obriza.jyk.model.HomeModel
import com.obriza.jyk.model.MessageModel
import com.obriza.jyk.ui.common.SelectLatLngActivity
import com.obriza.jyk.ui.common.fragment.LocationSearchFragment
import com.obriza.jyk.ui.home.ActDetailActivity
import com.obriza.jyk.ui.im.GroupChatActivity
import com.obriza.jyk.ui.im.SingleChatActivity
import com.obriza.jyk.ui.im.delegate.GroupNoticeAdapterDelegate
import com.obriza.jyk.ui.im.delegate.GroupTopicAdapterDelegate
import com.obriza.jyk.ui.im.delegate.ShareActAdapterDelegate
import com.obriza.jyk.ui.main.MainActivity
import com.obriza.jyk.ui.main.MessageFragment
import com.obriza.jyk.ui.message.SelectFriendActivity
import com.obriza.jyk.ui.mine.PersonalPageActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/** Chat helpers shared by the chat and group tests. */
abstract class ChatTestBase : AppTest() {
    /**
     * Read on each use rather than stored, since every test runs with a new application.
     */
    val app: Context get() = RuntimeEnvironment.getApplication()

    /**
     * The screens of earlier tests in this JVM are never destroyed, so they would still hear this
     * test's events (and send its group cards again); the chat rows' shared lists outlive them too.
     */
    /** Location is allowed, as on a phone where the user agreed before (screens ask for it on opening). */
    @Before
    fun allowLocation() {
        // Background location is granted together with fine and coarse location, so no permission
        // request starts when a screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    }

    /** A one-to-one chat with [phone]'s user, opened from their personal page (follow, then 私聊). */
    fun chatWith(phone: String): SingleChatActivity {
        // The userId extra is looked up in the server store by phone, so the peer must already be
        // registered.
        val page = start(PersonalPageActivity::class.java,
            Intent(app, PersonalPageActivity::class.java).putExtra("userId", server.store().userByPhone(phone)!!.userId))
        val b = binding<ActivityPersonalPageBinding>(page)
        // The chat button gets its listener only once the profile has loaded, which makes the
        // listener a sign the page is ready.
        waitUntil("profile") { b.chatText.hasOnClickListeners() }
        // Follow is tapped only while the chat button is hidden, so a user who is already followed
        // is left as they are.
        if (!b.chatText.isShown) b.notFollowText.performClick()
        waitUntil("followed") { b.chatText.isShown }
        b.chatText.performClick()
        return next(page, SingleChatActivity::class.java)
    }

    /** The Messages tab of a fresh main screen. */
    fun messagesTab(): Pair<MainActivity, MessageFragment> {
        val main = start(MainActivity::class.java)
        // The Messages fragment is created when its tab is selected, so the looper is idled before
        // the fragment is looked up by its tag.
        binding<ActivityMainBinding>(main).messageRadioView.performClick()
        idle()
        return main to main.supportFragmentManager.findFragmentByTag(MessageFragment.TAG) as MessageFragment
    }

    /** The rows of the first RecyclerView under [root], laid out. */
    fun rows(root: View): List<View> {
        val list = find(root, RecyclerView::class.java)!!
        // Measuring into a 1080-wide, 20000-tall box lets the RecyclerView create rows for as many
        // items as fit that height, so long lists are seen without scrolling.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Types [text] into the chat's input field and taps send. */
    fun send(chat: Activity, text: String) {
        val root = chat.window.decorView
        // The first EditText in the window is taken to be the chat input.
        find(root, EditText::class.java)!!.setText(text)
        button(root, "发送").performClick()
        idle()
    }

    fun button(root: View, text: String): Button {
        val views = ArrayList<View>()
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT)
        // findViewsWithText matches text it contains and ignores case, so the exact text and the
        // Button type are checked afterwards; first throws when no such button exists.
        return views.filterIsInstance<Button>().first { it.text.toString() == text }
    }

    /** The texts of the messages the logged-in IM account holds with [peer]. */
    fun imTexts(peer: String): List<String> =
        EMClient.getInstance().chatManager().getConversation(peer)?.allMessages
            ?.mapNotNull { (it.body as? EMTextMessageBody)?.message } ?: emptyList()

    /**
     * The peer's IM account name, which a one-to-one chat uses as its conversation id.
     */
    fun imName(phone: String) = server.store().userByPhone(phone)!!.imUserName

    /**
     * [certified], then the profile fetched again: the fetch that login started may land after the
     * certification and leave the uncertified profile in place.
     */
    fun student(phone: String): String {
        val id = certified(phone)
        UserManager.getPersonalInfoFromServer()
        // isCertification is read from the profile that UserManager holds, so this waits until the
        // fresh fetch has stored it.
        waitUntil("certified profile") { UserManager.isCertification }
        return id
    }

    /** Logs [phone] in again and waits for the profile the app fetches after login. */
    fun logInAs(phone: String) {
        logIn(phone)
        waitUntil("profile") { UserManager.getPersonalInfo()?.userId == UserManager.getUserId() }
    }

    /** The class group's chat, opened from its row on the Messages tab. */
    fun groupChat(): GroupChatActivity {
        val (main, messages) = messagesTab()
        val name = server.store().groupOf(UserManager.getUserId())!!.name
        // Rows are laid out again on every poll because the group conversation may arrive after
        // the tab has opened.
        waitUntil("class group row") { rows(messages.requireView()).any { texts(it).contains(name) } }
        rows(messages.requireView()).first { texts(it).contains(name) }.performClick()
        return next(main, GroupChatActivity::class.java)
    }
}

class ChatTest : ChatTestBase() {
    /**
     * a sends and b receives; tests log in as each of them in turn.
     */
    private val a = "13900000101"
    private val b = "13900000102"

    // ---- my conversations

    @Test
    fun aMessageToBShowsInBsConversationList() {
        // b is set up before a because each setup logs in the user it creates, so a ends up logged
        // in for chatWith.
        student(b)
        student(a)
        val chat = chatWith(b)
        send(chat, "你好B")
        // The message is checked in a's local conversation with b before the user changes.
        assertEquals(listOf("你好B"), imTexts(imName(b)))

        logInAs(b)
        val (main, messages) = messagesTab()
        val row = rows(messages.requireView()).first { texts(it).contains("你好B") }
        row.performClick()
        val opened = next(main, SingleChatActivity::class.java)
        // The chat opens on a's IM name, the other side of b's conversation.
        assertEquals(imName(a), opened.intent.getStringExtra("conversationId"))
        assertTrue(texts(opened.window.decorView).contains("你好B"))
    }

    // ---- pin, unpin, delete

    /** Long-presses [row] and taps the menu item [title]. */
    private fun menu(row: View, title: String) {
        // The long press opens a PopupMenu, and its item listener is called directly with the item
        // whose title matches.
        row.performLongClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        val item = (0 until popup.menu.size()).map { popup.menu.getItem(it) }.first { it.title == title }
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(item)
        idle()
    }

    @Test
    fun pinUnpinAndDeleteAConversation() {
        student(b)
        student(a)
        send(chatWith(b), "在吗")
        logInAs(b)
        val (_, messages) = messagesTab()
        // Being certified, b also has a class group conversation besides the one with a.
        val group = server.store().groupOf(UserManager.getUserId())!!.name
        fun order() = rows(messages.requireView()).map { texts(it) }
            .mapNotNull { t -> if (t.contains(group)) "group" else if (t.contains("在吗")) "a" else null }
        waitUntil("both conversations") { order().size == 2 }
        // a's recent message puts that conversation above the group before anything is pinned.
        assertEquals(listOf("a", "group"), order())

        // Pinning moves the group to the top, and unpinning puts it back below the more recent
        // conversation.
        menu(rows(messages.requireView()).first { texts(it).contains(group) }, "置顶")
        assertEquals(listOf("group", "a"), order())
        menu(rows(messages.requireView()).first { texts(it).contains(group) }, "取消置顶")
        assertEquals(listOf("a", "group"), order())

        menu(rows(messages.requireView()).first { texts(it).contains("在吗") }, "删除会话")
        assertEquals(listOf("group"), order())
        // Deletion is checked in the IM client too, not only in the list.
        assertEquals(null, EMClient.getInstance().chatManager().getConversation(imName(a)))
    }

    // ---- one-to-one text; the non-friend limit and its tip

    @Test
    fun aNonFriendMaySendThreeMessagesUntilTheOtherReplies() {
        student(b)
        student(a)
        val chat = chatWith(b)
        waitUntil("the non-friend bar") { binding<ActivityChatBinding>(chat).notFriendLayout.isShown }
        listOf("一", "二", "三").forEach { send(chat, it) }
        // The fourth send is blocked: a dialog explains the limit and the conversation still holds
        // three messages.
        send(chat, "四")
        assertEquals("非好友，最多可以向对方发送3条消息，待对方回复后可多发3条消息！",
            texts(ShadowDialog.getLatestDialog().window!!.decorView).first { it.startsWith("非好友") })
        assertEquals(listOf("一", "二", "三"), imTexts(imName(b)))

        logInAs(b)
        // b replies from its own account, which lifts the limit for a.
        send(chatWith(a), "你是？")
        logInAs(a)
        send(chatWith(b), "四")
        // a's conversation now holds both sides in order, including the fourth message that went
        // through.
        assertEquals(listOf("一", "二", "三", "你是？", "四"), imTexts(imName(b)))
    }

    // ---- pictures from the gallery or the camera

    @Test
    fun sendPicturesFromTheGalleryAndTheCamera() {
        // Camera and storage are granted as well, so neither the gallery nor the camera stops on a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        student(b)
        student(a)
        val chat = chatWith(b)
        val root = chat.window.decorView
        button(root, "+").performClick()
        button(root, "相册").performClick()
        val file = File(app.cacheDir, "photo.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The gallery result is delivered through the picture library's listener as one local PNG,
        // as if the user had picked it.
        PictureSelectionConfig.listener.onResult(listOf(LocalMedia().apply { path = file.path; mimeType = "image/png" }))
        idle()

        button(root, "+").performClick()
        button(root, "拍照").performClick()
        idle()
        // The camera capture is an external activity, so its request is read off the chat and
        // answered with a 4 by 4 bitmap in the data extra.
        val camera = shadowOf(chat).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        shadowOf(chat).receiveResult(camera.intent, Activity.RESULT_OK,
            Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)))
        idle()

        val images = EMClient.getInstance().chatManager().getConversation(imName(b))!!.allMessages
            .map { it.body as EMImageMessageBody }
        assertEquals(2, images.size)
        // The gallery image keeps its file path, while the camera image is written to a file that
        // must not be empty.
        assertEquals(file.path, images[0].localUri.toString())
        assertTrue(File(images[1].localUri.path!!).length() > 0)
    }

    // ---- my location, picked on the map screen after a place search

    @Test
    fun sendMyLocationPickedAfterASearch() {
        student(b)
        student(a)
        val chat = chatWith(b)
        val root = chat.window.decorView
        button(root, "+").performClick()
        button(root, "位置").performClick()
        idle()
        val request = shadowOf(chat).nextStartedActivityForResult
        // The map screen is started from the chat's own request intent, so its result can be
        // routed back to the chat.
        val map = start(SelectLatLngActivity::class.java, request.intent)
        val m = binding<ActivitySelectLatLngBinding>(map)
        m.searchLayout.performClick()
        idle()
        val search = map.supportFragmentManager.findFragmentByTag(LocationSearchFragment.TAG)!!
        val s = binding<FragmentLocationSearchBinding>(search)
        s.contentEdit.setText("体育馆")
        s.searchText.performClick()
        // The search fills its tips asynchronously, so the list is polled until rows appear.
        waitUntil("tips") { rows(s.recyclerView).isNotEmpty() }
        val tip = rows(s.recyclerView).first()
        val tipName = texts(tip).first()
        tip.performClick()
        assertEquals(tipName, m.tvWorkplace.text.toString()) // the place found is the one chosen
        // Choosing a tip loads the places around it, and the test waits until 文三体育馆 is among them.
        waitUntil("the places around it") { rows(m.recyclerView).any { texts(it).contains("文三体育馆") } }
        rows(m.recyclerView).first { texts(it).contains("文三体育馆") }.performClick()
        // The right title button confirms the place and finishes the map screen with a result,
        // which is then delivered to the chat the way the system would deliver it.
        m.titleLayout.tvRight.performClick()
        assertTrue(map.isFinishing)
        shadowOf(chat).receiveResult(request.intent, shadowOf(map).resultCode, shadowOf(map).resultIntent)
        idle()

        val sent = EMClient.getInstance().chatManager().getConversation(imName(b))!!.lastMessage.body as EMLocationMessageBody
        // The coordinates and address come from the place that was tapped, compared with a
        // tolerance of 1e-6.
        assertEquals(30.2792, sent.latitude, 1e-6)
        assertEquals(120.138, sent.longitude, 1e-6)
        assertTrue(sent.address.contains("文三路220号"))
        // The chat shows the location message with a [位置] prefix.
        assertTrue(texts(root).any { it.startsWith("[位置]") })
    }

    // No screen opens the map in snapshot mode (the chat asks for the place alone); opened in that mode,
    // it uploads the snapshot as type 111 and hands back its address with the place.
    @Test
    fun theMapSnapshotIsUploadedAsType111() {
        student(a)
        val map = start(SelectLatLngActivity::class.java,
            Intent(app, SelectLatLngActivity::class.java).putExtra("screenShot", true))
        val m = binding<ActivitySelectLatLngBinding>(map)
        waitUntil("a place under the pin") { m.tvWorkplace.text.isNotEmpty() }
        m.titleLayout.tvRight.performClick()
        waitUntil("uploaded") { map.isFinishing }
        // single() fails unless exactly one upload happened.
        val upload = server.store().uploads.values.single()
        assertEquals(111, upload.type)
        // mapImagePath is the uploaded snapshot's URL under the server's files path.
        assertTrue(shadowOf(map).resultIntent.getStringExtra("mapImagePath")!!.startsWith(server.baseUrl() + "files/"))
        assertEquals(m.tvWorkplace.text.toString(),
            shadowOf(map).resultIntent.getParcelableExtra<com.amap.api.services.core.PoiItem>("data")!!.title)
    }

    // ---- an activity shared into the chat opens its detail

    @Test
    fun aSharedActivityOpensItsDetail() {
        val bId = student(b)
        val aId = student(a)
        // a asks b for friendship, b accepts while logged in as b, and a logs back in, so b
        // becomes a's only friend.
        runBlocking { MessageModel.applyAddFriend("", bId, "来自热聊", "") }
        val act = runBlocking {
            HomeModel.publishActivity("", 1, "读书会", "一起读书", listOf("${server.baseUrl()}files/c.png"), "", "读书",
                "1", "2030-01-01 10:00", "2030-01-01 12:00", "图书馆", "10", "", "", "", "")
        }
        logInAs(b)
        runBlocking { MessageModel.auditAddFriend(aId, true) }
        logInAs(a)

        val detail = start(ActDetailActivity::class.java,
            Intent(app, ActDetailActivity::class.java).putExtra("actId", act.dynamicActivityId))
        // The share button gets its listener once the detail has loaded.
        waitUntil("the detail") { binding<ActivityAssociationDetailBinding>(detail).shareText.hasOnClickListeners() }
        binding<ActivityAssociationDetailBinding>(detail).shareText.performClick()
        val select = next(detail, SelectFriendActivity::class.java)
        val sf = binding<ActivitySelectFriendBinding>(select)
        waitUntil("friends") { rows(sf.rlRecycleView).isNotEmpty() }
        // The first friend row is b, a's only friend.
        rows(sf.rlRecycleView).first().performClick()
        sf.titleLayout.tvRight.performClick()
        assertEquals("分享成功!", latestToast())

        logInAs(b)
        val (main, messages) = messagesTab()
        // In b's list, the conversation row with a shows a's IM name.
        rows(messages.requireView()).first { texts(it).contains(imName(a)) }.performClick()
        val chat = next(main, SingleChatActivity::class.java)
        assertTrue(texts(chat.window.decorView).contains("读书会"))
        // The shared card is the last row of the message list.
        val card = find(chat.window.decorView, RecyclerView::class.java)!!.let { rows(it).last() }
        // When the card has a bubble view, the tap goes to it; otherwise the row itself is tapped.
        card.findViewById<View>(R.id.bubble)?.performClick() ?: card.performClick()
        // The started intent is only inspected, not opened: it must target the activity detail and
        // carry the shared activity's id.
        val opened = shadowOf(chat).nextStartedActivity
        assertEquals(ActDetailActivity::class.java.name, opened.component?.className)
        assertEquals(act.dynamicActivityId, opened.getStringExtra("actId"))
    }
}
