/*
 * Covers the class group chat: messages, notices with their receipts, group details, member
 * search, topics and replies, admin management and class-group activities. `classmates` sets up A
 * and B (and any extra phone) as students of one class, with A first and so the super admin. Tests
 * switch accounts with logInAs, reopen groupChat and walk the same screens a user would, starting
 * from the chat's ⋯ button and group details. State is read back from the server store's group
 * (bulletins, topics, admins) and posts. Custom message cards are read from the IM SDK's local
 * conversation through EMClient.
 */
package com.obriza.jyk

import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCustomMessageBody
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.obriza.jyk.databinding.ActivityEditGroupNoticeBinding
import com.obriza.jyk.databinding.ActivityGroundMemberListBinding
import com.obriza.jyk.databinding.ActivityGroupAdminBinding
import com.obriza.jyk.databinding.ActivityGroupAdminNoticeDetailBinding
import com.obriza.jyk.databinding.ActivityGroupChatBinding
import com.obriza.jyk.databinding.ActivityGroupContactBinding
import com.obriza.jyk.databinding.ActivityGroupDetailBinding
import com.obriza.jyk.databinding.ActivityGroupNoticeListBinding
import com.obriza.jyk.databinding.ActivityGroupTopicDetailBinding
import com.obriza.jyk.databinding.ActivityPublishActBinding
import com.obriza.jyk.databinding.ActivityPublishGroupTopicBinding
import com.obriza.jyk.manager.UserManager
import com.obriza.jyk.model.MessageModel
import com.obriza.jyk.ui.home.ActDetailActivity
import com.obriza.jyk.ui.home.PublishActActivity
import com.obriza.jyk.ui.im.GroupChatActivity
import com.obriza.jyk.ui.im.group.EditGroupNoticeActivity
import com.obriza.jyk.ui.im.group.GroupAdminActivity
import com.obriza.jyk.ui.im.group.GroupAdminNoticeDetailActivity
import com.obriza.jyk.ui.im.group.GroupDetailActivity
import com.obriza.jyk.ui.im.group.GroupMemberListActivity
import com.obriza.jyk.ui.im.group.GroupNoticeListActivity
import com.obriza.jyk.ui.im.group.GroupTopicDetailActivity
import com.obriza.jyk.ui.im.group.PublishGroupTopicActivity
import com.obriza.jyk.ui.im.group.contact.GroupContactActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

// A common phone's screen: the activity form's rows leave its picture grid no room on the default one.
@Config(qualifiers = "w360dp-h800dp")
class GroupTest : ChatTestBase() {
    /**
     * Phone numbers of the three students; their display names appear as "学生" followed by the
     * number.
     */
    private val a = "13900000201"
    private val b = "13900000202"
    private val c = "13900000203"

    /** A (the first, so the super admin) and B, students of one class; both have seen the Messages tab. */
    private fun classmates(vararg more: String) {
        // The extra phones come after A and B, so A stays the first and the super admin.
        for (phone in listOf(a, b) + more) {
            student(phone)
            messagesTab()
        }
    }

    /**
     * The current account's class group in the store; `!!` fails if that user has no group.
     */
    private fun group() = server.store().groupOf(UserManager.getUserId())!!

    /** The group chat's ⋯ > group details, loaded. */
    private fun details(chat: GroupChatActivity): GroupDetailActivity {
        // The chat's right-hand icon opens group details.
        binding<ActivityGroupChatBinding>(chat).rightImage.performClick()
        val detail = next(chat, GroupDetailActivity::class.java)
        // The details screen is returned only once its member list has rows, so callers can tap
        // into it right away.
        waitUntil("members") { rows(binding<ActivityGroupDetailBinding>(detail).memberRV).isNotEmpty() }
        return detail
    }

    /** The custom messages of [event] in the logged-in account's class group conversation. */
    private fun cards(event: String) = EMClient.getInstance().chatManager().getConversation(group().hxGroupId)!!
        .allMessages.filter { (it.body as? EMCustomMessageBody)?.event() == event }

    /** The row of the chat's message list that shows [text]. */
    private fun row(chat: GroupChatActivity, text: String): View {
        // Takes the first RecyclerView found in the chat window as the message list.
        val list = find(chat.window.decorView, RecyclerView::class.java)!!
        // `first` throws when no message row shows the text, so a missing card fails the test
        // here.
        return rows(list).first { texts(it).contains(text) }
    }

    /** A publishes [text] from details > notices > 添加, with the group chat open. */
    private fun publishNotice(text: String): GroupChatActivity {
        // Notices are published as A, the super admin, whoever the caller was logged in as before.
        logInAs(a)
        val chat = groupChat()
        val detail = details(chat)
        binding<ActivityGroupDetailBinding>(detail).noticeLayout.performClick()
        val list = next(detail, GroupNoticeListActivity::class.java)
        binding<ActivityGroupNoticeListBinding>(list).titleLayout.tvRight.performClick()
        val edit = next(list, EditGroupNoticeActivity::class.java)
        val e = binding<ActivityEditGroupNoticeBinding>(edit)
        e.contentEdit.setText(text)
        e.titleLayout.tvRight.performClick()
        // The edit screen closing is the sign that the server accepted the notice.
        waitUntil("published") { edit.isFinishing }
        return chat
    }

    // ---- chat in the class group

    @Test
    fun chatInTheClassGroup() {
        classmates()
        val chat = groupChat()
        // B, the last one set up, sends the message; A must see it after logging in and reopening
        // the chat.
        send(chat, "大家好")
        logInAs(a)
        val again = groupChat()
        assertTrue(texts(again.window.decorView).contains("大家好"))
    }

    // ---- publish a notice (admins), its card in the chat

    @Test
    fun anAdminPublishesANotice() {
        classmates()
        val chat = publishNotice("周五交作业")
        assertEquals("发布成功", latestToast())
        assertEquals("周五交作业", group().bulletins.single().content)
        // A fresh notice card says nobody has confirmed it yet.
        assertTrue(texts(row(chat, "周五交作业")).contains("暂无人收到"))
        logInAs(b)
        // B's conversation holds exactly one "chatGroupNotice" card, carrying the text in its
        // "noticeContent" param.
        assertEquals("周五交作业", cards("chatGroupNotice").single().let { (it.body as EMCustomMessageBody).params["noticeContent"] })
    }

    @Test
    fun aNoticeIsRefusedWhenEmptyOrFromAFormerAdmin() {
        classmates()
        logInAs(a)
        val bId = server.store().userByPhone(b)!!.userId
        // A makes B an admin through the model, so B's details show the notice list's add entry.
        runBlocking { MessageModel.addGroupAdmin(group().id, listOf(bId)) }
        logInAs(b)
        val detail = details(groupChat())
        binding<ActivityGroupDetailBinding>(detail).noticeLayout.performClick()
        val list = next(detail, GroupNoticeListActivity::class.java)
        binding<ActivityGroupNoticeListBinding>(list).titleLayout.tvRight.performClick()
        val edit = next(list, EditGroupNoticeActivity::class.java)
        val e = binding<ActivityEditGroupNoticeBinding>(edit)
        e.titleLayout.tvRight.performClick()
        // An empty notice is refused on the device with a toast, before any request is sent.
        assertEquals("请输入公告内容", latestToast())

        group().admins.remove(bId) // the super admin took it back meanwhile
        e.contentEdit.setText("周五交作业")
        e.titleLayout.tvRight.performClick()
        // With B no longer an admin in the store, the server refuses; the editor stays open and no
        // bulletin is stored.
        waitUntil("refused") { latestToast() == "只有管理员可以发布群公告" }
        assertFalse(edit.isFinishing)
        assertTrue(group().bulletins.isEmpty())
    }

    // ---- the notice list; a member who is no admin cannot add

    @Test
    fun aMemberReadsTheNoticeList() {
        classmates()
        publishNotice("周五交作业")
        logInAs(b)
        val detail = details(groupChat())
        binding<ActivityGroupDetailBinding>(detail).noticeLayout.performClick()
        val list = next(detail, GroupNoticeListActivity::class.java)
        val l = binding<ActivityGroupNoticeListBinding>(list)
        // The notice list loads asynchronously, so rows are awaited before being read.
        waitUntil("notices") { rows(l.recyclerView).isNotEmpty() }
        // "0人已确认" is the confirmed count for a notice nobody has confirmed.
        assertTrue(texts(rows(l.recyclerView).single()).containsAll(listOf("周五交作业", "0人已确认")))
        // The title's right text is empty for a member who is not an admin, so there is no add
        // action.
        assertEquals("", l.titleLayout.tvRight.text.toString()) // no 添加 for a member who is no admin
    }

    // ---- confirm a notice; the publisher sees who has received it

    @Test
    fun aMemberConfirmsANoticeAndThePublisherSeesIt() {
        classmates()
        publishNotice("周五交作业")
        logInAs(b)
        val chat = groupChat()
        // Each notice card carries its own confirm button, found inside the card's row.
        val confirm = row(chat, "周五交作业").findViewById<TextView>(R.id.noticeConfirmText)
        assertEquals("点击收到", confirm.text.toString())
        confirm.performClick()
        waitUntil("confirmed") { latestToast() == "提交成功" }
        // The receipt is stored under B's user id in the bulletin's received map.
        assertTrue(group().bulletins.single().received.containsKey(UserManager.getUserId()))
        // The card is read again, because after confirming it is re-bound with the new state.
        assertEquals("我已收到", row(chat, "周五交作业").findViewById<TextView>(R.id.noticeConfirmText).text.toString())

        logInAs(a)
        val mine = groupChat()
        row(mine, "周五交作业").findViewById<View>(R.id.bubble).performClick()
        val detail = next(mine, GroupAdminNoticeDetailActivity::class.java)
        val d = binding<ActivityGroupAdminNoticeDetailBinding>(detail)
        // The admin's detail loads the notice and builds its two receipt tabs asynchronously.
        waitUntil("notice and receipts") { d.tabLayout.tabCount == 2 && d.noticeContentText.text.isNotEmpty() }
        assertEquals("周五交作业", d.noticeContentText.text.toString())
        // Of the two members only B is counted, and B has confirmed, so the tabs read 未收到(0) and
        // 已收到(1).
        assertEquals(listOf("未收到(0)", "已收到(1)"),
            (0 until 2).map { d.tabLayout.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tabText).text.toString() })
        d.viewPager.currentItem = 1
        // Idling lets the pager lay out the received page before its texts are read.
        idle()
        assertTrue(texts(d.viewPager).contains("学生$b"))
        // A fresh chat shows the card updated to "1人收到".
        assertTrue(texts(row(groupChat(), "周五交作业")).contains("1人收到"))
    }

    // ---- group details; clear the history

    @Test
    fun groupDetailsShowTheNameTheLatestNoticeAndTheMembers() {
        classmates()
        publishNotice("周五交作业")
        logInAs(b)
        val detail = details(groupChat())
        val d = binding<ActivityGroupDetailBinding>(detail)
        waitUntil("the notice") { d.noticeContentText.text.toString() == "周五交作业" }
        assertEquals("东川大学 1班", d.groupName.text.toString())
        // Members are listed in the order they were set up, each row showing only the name.
        assertEquals(listOf("学生$a", "学生$b"), rows(d.memberRV).map { texts(it).single() })
        // B is not an admin, so the admin entry is not shown.
        assertFalse(d.adminLayout.isShown)
    }

    @Test
    fun clearTheGroupsHistory() {
        classmates()
        val chat = groupChat()
        send(chat, "大家好")
        val detail = details(chat)
        // Clearing asks for confirmation, answered with "确定".
        binding<ActivityGroupDetailBinding>(detail).clearText.performClick()
        tapInPopup("确定")
        assertEquals("删除聊天记录成功", latestToast())
        // The local IM conversation is emptied, not only the screen.
        assertTrue(EMClient.getInstance().chatManager().getConversation(group().hxGroupId)!!.allMessages.isEmpty())
    }

    // ---- all members, searched by name

    @Test
    fun searchTheMembers() {
        classmates(c)
        val detail = details(groupChat())
        binding<ActivityGroupDetailBinding>(detail).moreMemberText.performClick()
        val list = next(detail, GroupMemberListActivity::class.java)
        val l = binding<ActivityGroundMemberListBinding>(list)
        waitUntil("members") { rows(l.memberRV).size == 3 }
        // A fragment of B's number that A's and C's names don't contain, so only B's row stays.
        l.contentEdit.setText("0202")
        assertEquals(listOf("学生$b"), rows(l.memberRV).map { texts(it).single() })
        // The clear icon empties the search and brings all three members back.
        l.deleteImage.performClick()
        assertEquals(3, rows(l.memberRV).size)
    }

    // ---- publish a topic, its card in the chat

    /** B publishes [text] from details > 话题, with the group chat open. */
    private fun publishTopic(text: String): Pair<GroupChatActivity, PublishGroupTopicActivity> {
        val chat = groupChat()
        val detail = details(chat)
        binding<ActivityGroupDetailBinding>(detail).topicLayout.performClick()
        val publish = next(detail, PublishGroupTopicActivity::class.java)
        val p = binding<ActivityPublishGroupTopicBinding>(publish)
        p.contentEdit.setText(text)
        p.titleLayout.tvRight.performClick()
        // Only a non-empty topic is waited for; an empty one leaves the screen open for the caller
        // to check the refusal.
        if (text.isNotEmpty()) waitUntil("published") { publish.isFinishing }
        return chat to publish
    }

    @Test
    fun publishATopic() {
        classmates()
        val (chat, _) = publishTopic("周末去哪玩？")
        assertEquals("周末去哪玩？", group().topics.single().content)
        // A new topic card shows "回复(0)".
        assertTrue(texts(row(chat, "周末去哪玩？")).contains("回复(0)"))
        logInAs(a)
        // A finds exactly one "chatGroupTopic" card in A's own conversation.
        assertEquals(1, cards("chatGroupTopic").size)
    }

    @Test
    fun anEmptyTopicIsRefused() {
        classmates()
        val (_, publish) = publishTopic("")
        assertEquals("请输入话题内容", latestToast())
        assertFalse(publish.isFinishing)
        assertTrue(group().topics.isEmpty())
    }

    // ---- read a topic and its replies; reply, @ a replier

    @Test
    fun replyToATopicAndToAReplier() {
        classmates()
        publishTopic("周末去哪玩？")
        logInAs(a)
        val chat = groupChat()
        row(chat, "周末去哪玩？").findViewById<View>(R.id.bubble).performClick()
        val topic = next(chat, GroupTopicDetailActivity::class.java)
        val t = binding<ActivityGroupTopicDetailBinding>(topic)
        waitUntil("the topic") { t.topicContentText.text.toString() == "周末去哪玩？" }
        assertEquals("学生$b", t.nameText.text.toString())

        fun reply(text: String) {
            // Replies are typed into a dialog fragment tagged "InputDialog", looked up again on
            // each reply.
            val dialog = topic.supportFragmentManager.findFragmentByTag("InputDialog")!!.requireView()
            dialog.findViewById<TextView>(R.id.et_content).text = text
            dialog.findViewById<View>(R.id.tv_send).performClick()
            idle()
        }
        // The comment button opens that dialog; idling shows it before its views are read.
        t.commentText.performClick()
        idle()
        reply("")
        assertEquals("请输入内容", latestToast())
        reply("去爬山")
        waitUntil("the reply") { rows(t.recyclerView).size == 1 }
        // Tapping A's own first reply turns the next reply into one addressed to that replier.
        rows(t.recyclerView).single().performClick()
        idle()
        // The input's hint names the replier being answered.
        assertEquals("@学生$a", topic.supportFragmentManager.findFragmentByTag("InputDialog")!!.requireView()
            .findViewById<TextView>(R.id.et_content).hint.toString())
        reply("好")
        waitUntil("the second reply") { rows(t.recyclerView).size == 2 }

        val replies = group().topics.single().replies
        assertEquals(listOf("去爬山", "好"), replies.map { it.content })
        // The first reply has no target (""); the second names A, who is the current user here.
        assertEquals(listOf("", UserManager.getUserId()), replies.map { it.atUserId })
        // The first row holds the "@" reply, so replies are listed newest first, and the "@" line
        // joins the name and text with a full-width colon.
        assertEquals("@学生$a：好", texts(rows(t.recyclerView).first()).first { it.startsWith("@") })
    }

    // ---- admins: add up to three from the members, remove

    @Test
    fun theSuperAdminAddsAndRemovesAdmins() {
        classmates(c)
        logInAs(a)
        val detail = details(groupChat())
        binding<ActivityGroupDetailBinding>(detail).adminLayout.performClick()
        val admins = next(detail, GroupAdminActivity::class.java)
        val m = binding<ActivityGroupAdminBinding>(admins)
        // At first the only admin listed is the super admin.
        waitUntil("admins") { rows(m.memberRV).size == 1 }
        m.deleteAdminImage.performClick()
        assertEquals("超级管理员不可删除", latestToast())

        m.addAdminImage.performClick()
        // The picker is started for a result; the test starts it from the same intent and returns
        // its result by hand.
        val pick = shadowOf(admins).nextStartedActivityForResult
        val contact = start(GroupContactActivity::class.java, pick.intent)
        val p = binding<ActivityGroupContactBinding>(contact)
        waitUntil("members") { rows(p.rlRecycleView).size == 3 }
        p.titleLayout.tvRight.performClick()
        // Confirming with nobody selected is refused with a toast.
        assertEquals("请选择人员", latestToast())
        rows(p.rlRecycleView).filter { !texts(it).contains("学生$a") }.forEach { it.performClick() }
        // After B and C are chosen, choosing A as well goes over the limit of two.
        rows(p.rlRecycleView).first { texts(it).contains("学生$a") }.performClick()
        assertEquals("最多只能选2人", latestToast())
        p.titleLayout.tvRight.performClick()
        // The picker's result code and intent are handed back to the admin screen as an activity
        // result.
        shadowOf(admins).receiveResult(pick.intent, shadowOf(contact).resultCode, shadowOf(contact).resultIntent)
        waitUntil("three admins") { rows(m.memberRV).size == 3 }
        val bId = server.store().userByPhone(b)!!.userId
        val cId = server.store().userByPhone(c)!!.userId
        // The stored admins hold B and C only; A as super admin is not part of that set, yet the
        // list shows 3.
        assertEquals(setOf(bId, cId), group().admins)
        m.addAdminImage.performClick()
        // With three admins listed, adding more is refused.
        assertEquals("最多添加三个管理员", latestToast())

        // Delete mode shows a delete icon on each admin row.
        m.deleteAdminImage.performClick()
        rows(m.memberRV).first { texts(it).contains("学生$c") }.findViewById<View>(R.id.deleteImage).performClick()
        tapInPopup("确定")
        // The removal is saved only when the title's right action is tapped, which the store check
        // below depends on.
        m.titleLayout.tvRight.performClick()
        waitUntil("removed") { group().admins == setOf(bId) }
        waitUntil("two admins") { rows(m.memberRV).size == 2 }
    }

    // ---- a class-group activity, its card opening the detail (in a group)

    private fun turnAndConfirm(value: (NumberPicker) -> Int) {
        waitUntil("a picker") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The first NumberPicker in the picker dialog, found by a depth-first search over its
        // views.
        val wheel = all(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<NumberPicker>()[0]
        // setValueInternal is called through reflection with notify set to true, so the picker's
        // change listener fires as it would on a real scroll.
        NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(wheel, value(wheel), true)
        tapInPopup("确定")
    }

    /**
     * Lists a view and all its descendants depth-first, each parent before its children.
     */
    private fun all(v: View): List<View> =
        listOf(v) + if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    @Test
    fun publishAClassGroupActivity() {
        classmates()
        val chat = groupChat()
        val detail = details(chat)
        binding<ActivityGroupDetailBinding>(detail).actLayout.performClick()
        val publish = next(detail, PublishActActivity::class.java)
        val f = binding<ActivityPublishActBinding>(publish)
        // An activity started from a class group has no club field to fill.
        assertFalse(f.associationItemLayout.isShown)
        f.titleEdit.setText("班级聚餐")
        f.contentEdit.setText("周六晚上")
        // The image grid's first cell is the add button, which exists only after layout.
        waitUntil("the add cell") { f.imageRV.childCount > 0 }
        f.imageRV.getChildAt(0).findViewById<View>(R.id.fiv).performClick()
        val file = File(app.cacheDir, "cover.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The chosen image is handed back through the picture library's result listener, as its
        // picker would do.
        PictureSelectionConfig.listener.onResult(listOf(LocalMedia().apply { path = file.path; mimeType = "image/png" }))
        idle()
        // The activity types must be loaded before the type picker opens.
        waitUntil("the activity types") { publish.typeList.isNotEmpty() }
        f.actTypeText.performClick()
        // The type picker is set to its second entry, index 1.
        turnAndConfirm { 1 }
        f.startTimeText.performClick()
        // The start time goes one step past the current value and the end time two.
        turnAndConfirm { it.value + 1 }
        f.endTimeText.performClick()
        turnAndConfirm { it.value + 2 }
        f.placeEdit.setText("食堂")
        f.maxNumEdit.setText("30")
        f.titleLayout.tvRight.performClick()
        // Publishing first shows the rules dialog, and it completes only after "agreeText" is
        // tapped.
        waitUntil("the rules") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.agreeText).performClick()
        waitUntil("published") { publish.isFinishing }

        val act = server.store().posts.values.single()
        assertEquals(group().id, act.groupId)
        // The activity is stored with the group's id and 3 as personOrClub.
        assertEquals(3, act.personOrClub)
        assertTrue(texts(row(chat, "班级聚餐")).contains("班级聚餐"))

        logInAs(a)
        val mine = groupChat()
        row(mine, "班级聚餐").findViewById<View>(R.id.bubble).performClick()
        // Tapping the activity card as A starts the detail screen with the activity's id as the
        // "actId" extra.
        val opened = shadowOf(mine).nextStartedActivity
        assertEquals(ActDetailActivity::class.java.name, opened.component?.className)
        assertEquals(act.id, opened.getStringExtra("actId"))
    }
}
