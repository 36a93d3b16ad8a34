/*
 * Exercises friendship end to end: sending a request from a chat or from the phone's contacts,
 * approving and refusing requests, opening a chat from the friend list and deleting a friend.
 * Users are identified by phone number and set up through the base helpers; befriend acts as each
 * side in turn with asUser and the app's MessageModel. Outcomes are checked in the test server's
 * store (friendRequests, each user's friends, notices) as well as on screen. Contacts is an
 * in-memory ContentProvider registered under the contacts authority, so ContactActivity reads
 * phone numbers from it.
 */
package com.obriza.jyk

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.View
import com.obriza.jyk.databinding.ActivityApplyAddFriendBinding
import com.obriza.jyk.databinding.ActivityApplyAddFriendFromContractBinding
import com.obriza.jyk.databinding.ActivityAuditAddFriendBinding
import com.obriza.jyk.databinding.ActivityChatBinding
import com.obriza.jyk.databinding.ActivityImPersonalPageBinding
import com.obriza.jyk.databinding.ActivityMyFriendListBinding
import com.obriza.jyk.databinding.ActivityPersonalPageBinding
import com.obriza.jyk.databinding.FragmentMessageBinding
import com.obriza.jyk.model.MessageModel
import com.obriza.jyk.ui.im.IMPersonalPageActivity
import com.obriza.jyk.ui.im.SingleChatActivity
import com.obriza.jyk.ui.message.ApplyAddFriendActivity
import com.obriza.jyk.ui.message.ApplyAddFriendFromContactActivity
import com.obriza.jyk.ui.message.AuditAddFriendActivity
import com.obriza.jyk.ui.message.ContactActivity
import com.obriza.jyk.ui.message.MyFriendListActivity
import com.obriza.jyk.ui.message.PersonalMessageNoticeActivity
import com.obriza.jyk.ui.mine.PersonalPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class FriendTest : NoticeTestBase() {
    private val a = "13900001201"
    private val b = "13900001202"
    private val c = "13900001203"

    /**
     * The check is one-way, only whether y is in x's friends, which is why the tests test both
     * directions; `!!` fails if x has no account.
     */
    private fun friends(x: String, y: String) = userId(y) in server.store().userByPhone(x)!!.friends

    /** [x] and [y] become friends through the app's own calls (a request, then its approval). */
    private fun befriend(x: String, y: String) {
        // The request goes out as x with the scan source; y then approves it, which is what makes
        // them friends.
        asUser(x) { MessageModel.applyAddFriend("你好", userId(y), "来自扫一扫", "") }
        asUser(y) { MessageModel.auditAddFriend(userId(x), true) }
    }

    /** B's profile > follow > chat: the chat with B as a non-friend opens. */
    private fun chatWithB(): SingleChatActivity {
        // The profile is opened directly by B's user id rather than through a list.
        val page = start(PersonalPageActivity::class.java,
            android.content.Intent(RuntimeEnvironment.getApplication(), PersonalPageActivity::class.java).putExtra("userId", userId(b)))
        val pb = binding<ActivityPersonalPageBinding>(page)
        // Visibility of "notFollowText" shows that the profile has loaded and that the user does
        // not follow B yet.
        waitUntil("profile") { pb.notFollowText.visibility == View.VISIBLE }
        pb.notFollowText.performClick()
        // The chat entry only appears once B is followed, so the click above has to succeed first.
        waitUntil("followed") { pb.chatText.visibility == View.VISIBLE }
        pb.chatText.performClick()
        return next(page, SingleChatActivity::class.java)
    }

    /** My friends, opened from the Messages tab's contacts icon. */
    private fun myFriends(): MyFriendListActivity {
        val (main, tab) = messagesTab()
        binding<FragmentMessageBinding>(tab).bookImage.performClick()
        return next(main, MyFriendListActivity::class.java)
    }

    @Test
    fun askToAddAFriendFromAChat() {
        cert(b)
        visitMine()
        cert(a)
        val chat = chatWithB()
        val cb = binding<ActivityChatBinding>(chat)
        // Waiting for a click listener rather than for visibility makes sure the chat has loaded
        // B's non-friend state.
        waitUntil("non-friend bar") { cb.addFriendBtn.hasOnClickListeners() }
        cb.addFriendBtn.performClick()
        val apply = next(chat, ApplyAddFriendActivity::class.java)
        val ab = binding<ActivityApplyAddFriendBinding>(apply)
        ab.contentEdit.setText("我是A")
        ab.remarkEdit.setText("同学B")
        ab.titleLayout.tvRight.performClick()
        waitUntil("sent") { apply.isFinishing }
        // `single()` also asserts that exactly one request exists; its source is the chat one,
        // "来自热聊", not the scan one befriend uses.
        val q = server.store().friendRequests.single()
        assertEquals(listOf(userId(a), userId(b), "我是A", "同学B", "来自热聊"),
            listOf(q.applyUserId, q.auditUserId, q.applyContent, q.remark, q.source))
        // B gets a private notice titled "好友申请" whose description is the request text.
        assertEquals("我是A", notices(b, stubserver.Store.PRIVATE).single { it.title == "好友申请" }.description)

        // a second request while the first waits is refused
        cb.addFriendBtn.performClick()
        val again = next(chat, ApplyAddFriendActivity::class.java)
        binding<ActivityApplyAddFriendBinding>(again).titleLayout.tvRight.performClick()
        waitUntil("refusal") { latestToast() == "已发送好友申请，请等待对方验证" }
        // The refused form stays open and no second request is stored.
        assertFalse(again.isFinishing)
        assertEquals(1, server.store().friendRequests.size)
    }

    @Test
    fun acceptOneRequestAndRefuseAnother() {
        signedIn(b)
        signedIn(c)
        // A is signed in last, so A is the current user before the two requests are sent.
        signedIn(a)
        asUser(a) { MessageModel.applyAddFriend("我是A", userId(b), "来自扫一扫", "") }
        asUser(c) { MessageModel.applyAddFriend("我是C", userId(b), "来自热聊", "") }
        switchTo(b)
        val list = openCategory("个人消息", PersonalMessageNoticeActivity::class.java)

        row(list, "我是A").performClick()
        val audit = next(list, AuditAddFriendActivity::class.java)
        val ab = binding<ActivityAuditAddFriendBinding>(audit)
        // The audit screen loads the applicant's profile; the name showing marks it as ready.
        waitUntil("applicant") { ab.nameText.text == nick(a) }
        assertEquals(listOf("我是A", "来自扫一扫"), listOf(ab.descText.text.toString(), ab.sourceText.text.toString()))
        ab.passText.performClick()
        waitUntil("accepted") { audit.isFinishing }
        assertTrue(friends(a, b) && friends(b, a))
        // After approval the list row for that request shows the accepted status.
        row(list, "已同意Ta添加为好友！")

        row(list, "我是C").performClick()
        val audit2 = next(list, AuditAddFriendActivity::class.java)
        binding<ActivityAuditAddFriendBinding>(audit2).refuseText.performClick()
        waitUntil("refused") { audit2.isFinishing }
        assertFalse(friends(c, b) || friends(b, c))
        row(list, "已拒绝Ta添加为好友！")
        // The refusal sends C exactly one private notice, ending with the refusal wording.
        assertTrue(notices(c, stubserver.Store.PRIVATE).single().description.endsWith("拒绝了你的好友申请"))
    }

    @Test
    fun findFriendsInThePhoneContacts() {
        signedIn(b)
        cert(a)
        // Registers Contacts under the real contacts authority so ContactActivity's queries reach
        // it.
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        // Granting READ_CONTACTS lets the screen read contacts without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        val friends = myFriends()
        binding<ActivityMyFriendListBinding>(friends).addText.performClick()
        row(next(friends, ContactActivity::class.java), "暂无数据") // no contacts: nothing to match

        // B's number is written with a +86 prefix and split 3-4-4 by spaces, so it only matches if
        // the app strips the prefix and separators.
        addContact("+86 ${b.substring(0, 3)} ${b.substring(3, 7)} ${b.substring(7)}")
        addContact("139-0000-9999") // not registered
        addContact("10086") // too short to be a mobile number
        binding<ActivityMyFriendListBinding>(friends).addText.performClick()
        val screen = next(friends, ContactActivity::class.java)
        val item = row(screen, nick(b))
        // Only B's contact is listed; the unregistered and the short number give no rows.
        assertEquals(1, rows(screen).size)
        item.findViewById<View>(R.id.notFollowText).performClick()
        val apply = next(screen, ApplyAddFriendFromContactActivity::class.java)
        val ab = binding<ActivityApplyAddFriendFromContractBinding>(apply)
        waitUntil("contact's profile") { ab.nameText.text == nick(b) }
        ab.remarkEdit.setText("老同学")
        ab.applyText.performClick()
        waitUntil("sent") { apply.isFinishing }
        val q = server.store().friendRequests.single()
        assertEquals(listOf(userId(b), "老同学", "来自手机通讯录"), listOf(q.auditUserId, q.remark, q.source))
        // With no content typed, the request text defaults to "我是" followed by the applicant's
        // nickname.
        assertEquals("我是${nick(a)}", q.applyContent)
    }

    @Test
    fun myFriendsOpenAChatOnlyOnceCertified() {
        signedIn(a)
        val (main, tab) = messagesTab()
        binding<FragmentMessageBinding>(tab).bookImage.performClick()
        // An uncertified user gets a certification prompt instead of the friend list.
        assertTrue("您还未进行学生认证，请前往学生认证" in texts(ShadowDialog.getLatestDialog().window!!.decorView))
        // Drains every activity started from main and checks that none of them is the friend list.
        assertTrue(generateSequence { shadowOf(main).nextStartedActivity }.none { it.component?.className == MyFriendListActivity::class.java.name })

        cert(b)
        cert(c)
        befriend(b, c)
        switchTo(c)
        val list = myFriends()
        row(list, nick(b)).performClick()
        val chat = started(list, SingleChatActivity::class.java)
        // The chat is keyed by B's IM user name, passed as the "conversationId" extra.
        assertEquals(server.store().userByPhone(b)!!.imUserName, chat.getStringExtra("conversationId"))
    }

    @Test
    fun deleteAFriendFromTheChatPartnersProfile() {
        cert(b)
        visitMine()
        cert(a)
        befriend(a, b)
        switchTo(a)
        val list = myFriends()
        row(list, nick(b)).performClick()
        val chat = next(list, SingleChatActivity::class.java)
        val cb = binding<ActivityChatBinding>(chat)
        // The right-hand icon only becomes visible and clickable once the chat knows B is a
        // friend.
        waitUntil("friend's chat") { cb.rightImage.visibility == View.VISIBLE && cb.rightImage.hasOnClickListeners() }
        cb.rightImage.performClick()
        val page = next(chat, IMPersonalPageActivity::class.java)
        val pb = binding<ActivityImPersonalPageBinding>(page)
        waitUntil("profile") { pb.operateText.visibility == View.VISIBLE }
        // The profile shows B's user name as stored on the server.
        assertEquals(server.store().userByPhone(b)!!.userName, pb.nameText.text.toString())
        pb.operateText.performClick()
        tapInPopup("确定")
        waitUntil("deleted") { page.isFinishing }
        assertFalse(friends(a, b) || friends(b, a))
        // Deleting the friend also closes the chat underneath the profile.
        assertTrue(chat.isFinishing)
        // The friend list, still open beneath, reloads and shows its empty text.
        waitUntil("the emptied list") { "暂无好友" in texts(list.window.decorView) }
        assertFalse(nick(b) in texts(list.window.decorView))
    }

    private fun addContact(number: String) {
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        // A raw contact is inserted first, because each data row must name the raw contact it
        // belongs to.
        val raw = resolver.insert(ContactsContract.RawContacts.CONTENT_URI, ContentValues())!!
        resolver.insert(ContactsContract.Data.CONTENT_URI, ContentValues().apply {
            put(ContactsContract.Data.RAW_CONTACT_ID, ContentUris.parseId(raw))
            // The phone MIME type is what lets query return this row through Phone.CONTENT_URI.
            put(ContactsContract.Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE)
            put(Phone.NUMBER, number)
        })
    }

    /**
     * The phone's contacts as the contacts provider keeps them: raw contacts, and data rows (here phone
     * numbers) inserted by a contacts app; the phone numbers are read back through Phone.CONTENT_URI.
     */
    class Contacts : ContentProvider() {
        /**
         * Data rows in insertion order; each row's id is its 1-based position.
         */
        private val rows = mutableListOf<ContentValues>()
        /**
         * Counter for raw contact ids; the pre-increment makes the first id 1.
         */
        private var rawContacts = 0L

        override fun onCreate() = true

        override fun insert(uri: Uri, values: ContentValues?): Uri = when (uri) {
            // Raw contacts keep no columns, only a fresh id for data rows to point at.
            ContactsContract.RawContacts.CONTENT_URI -> ContentUris.withAppendedId(uri, ++rawContacts)
            ContactsContract.Data.CONTENT_URI -> {
                // Copies the values, so later changes to the caller's object don't reach the
                // stored row.
                rows.add(ContentValues(values))
                ContentUris.withAppendedId(uri, rows.size.toLong())
            }
            else -> throw IllegalArgumentException("unknown uri $uri")
        }

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            // Any other URI, such as RawContacts, is rejected for queries.
            require(uri == Phone.CONTENT_URI) { "unknown uri $uri" }
            // With no projection asked for, only the number column is returned.
            val columns = projection ?: arrayOf(Phone.NUMBER)
            return MatrixCursor(columns).apply {
                // Selection, arguments and sort order are ignored; only the MIME type filters
                // rows, and a column a row lacks comes back null.
                rows.filter { it.getAsString(ContactsContract.Data.MIMETYPE) == Phone.CONTENT_ITEM_TYPE }
                    .forEach { row -> addRow(columns.map { row.get(it) }) }
            }
        }

        /**
         * No MIME types are reported, and delete and update change nothing.
         */
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }
}
