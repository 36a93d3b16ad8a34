package com.obriza.jyk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMTextMessageBody
import com.obriza.jyk.databinding.ActivityMainBinding
import com.obriza.jyk.databinding.ActivityPersonalPageBinding
import com.obriza.jyk.ui.mine.PersonalPageActivity
import com.obriza.jyk.manager.UserManager
import com.obriza.jyk.ui.im.GroupChatActivity
import com.obriza.jyk.ui.im.SingleChatActivity
import com.obriza.jyk.ui.main.MainActivity
import com.obriza.jyk.ui.main.MessageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

/** Chat helpers shared by the chat and group tests. */
abstract class ChatTestBase : AppTest() {
    val app: Context get() = RuntimeEnvironment.getApplication()

    /** A one-to-one chat with [phone]'s user, opened from their personal page (follow, then 私聊). */
    fun chatWith(phone: String): SingleChatActivity {
        val page = start(PersonalPageActivity::class.java,
            Intent(app, PersonalPageActivity::class.java).putExtra("userId", server.store().userByPhone(phone)!!.userId))
        val b = binding<ActivityPersonalPageBinding>(page)
        waitUntil("profile") { b.notFollowText.isShown || b.chatText.isShown }
        if (!b.chatText.isShown) b.notFollowText.performClick()
        waitUntil("followed") { b.chatText.isShown }
        b.chatText.performClick()
        return next(page, SingleChatActivity::class.java)
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The Messages tab of a fresh main screen. */
    fun messagesTab(): Pair<MainActivity, MessageFragment> {
        val main = start(MainActivity::class.java)
        binding<ActivityMainBinding>(main).messageRadioView.performClick()
        idle()
        return main to main.supportFragmentManager.findFragmentByTag(MessageFragment.TAG) as MessageFragment
    }

    /** The rows of the first RecyclerView under [root], laid out. */
    fun rows(root: View): List<View> {
        val list = find(root, RecyclerView::class.java)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    fun <V : View> find(root: View, cls: Class<V>): V? {
        if (cls.isInstance(root)) return cls.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), cls)?.let { return it }
        return null
    }

    /** Types [text] into the chat's input field and taps send. */
    fun send(chat: Activity, text: String) {
        val root = chat.window.decorView
        find(root, EditText::class.java)!!.setText(text)
        button(root, "发送").performClick()
        idle()
    }

    fun button(root: View, text: String): Button {
        val views = ArrayList<View>()
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT)
        return views.filterIsInstance<Button>().first { it.text.toString() == text }
    }

    /** The texts of the messages the logged-in IM account holds with [peer]. */
    fun imTexts(peer: String): List<String> =
        EMClient.getInstance().chatManager().getConversation(peer)?.allMessages
            ?.mapNotNull { (it.body as? EMTextMessageBody)?.message } ?: emptyList()

    fun imName(phone: String) = server.store().userByPhone(phone)!!.imUserName

    /** Logs [phone] in again and waits for the profile the app fetches after login. */
    fun logInAs(phone: String) {
        logIn(phone)
        waitUntil("profile") { UserManager.getPersonalInfo()?.userId == UserManager.getUserId() }
    }

    /** The class group's chat, opened from its row on the Messages tab. */
    fun groupChat(): GroupChatActivity {
        val (main, messages) = messagesTab()
        val hxGroupId = server.store().groupOf(UserManager.getUserId())!!.hxGroupId
        waitUntil("class group row") { rows(messages.requireView()).any { texts(it).contains(hxGroupId) } }
        rows(messages.requireView()).first { texts(it).contains(hxGroupId) }.performClick()
        return next(main, GroupChatActivity::class.java)
    }
}

class ChatTest : ChatTestBase() {
    private val a = "13900000101"
    private val b = "13900000102"

    @Test
    fun aMessageToBShowsInBsConversationList() {
        certified(b)
        certified(a)
        val chat = chatWith(b)
        send(chat, "你好B")
        assertEquals(listOf("你好B"), imTexts(imName(b)))

        logIn(b)
        val (_, messages) = messagesTab()
        val row = rows(messages.requireView()).first { texts(it).contains("你好B") }
        row.performClick()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SingleChatActivity::class.java.name, opened.component?.className)
        assertEquals(imName(a), opened.getStringExtra("conversationId"))
    }
}
