/*
 * Customizes an EaseUI chat screen by styling the message list and input menu, sending avatar taps
 * to a personal page, and putting camera, gallery and map pickers behind permission checks. Before
 * sending, each outgoing message gets the local user's id, nickname and avatar as attributes.
 * Avatar taps on other users read the id back from the same "jykUserId" attribute. The location
 * picker is started with request code 1, and onActivityResult matches that code to send a location
 * message. A local-only custom "chatTipEvent" message can be placed into an empty conversation,
 * and long presses on it are consumed.
 */
package com.obriza.jyk.ui.im

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.View
import com.amap.api.services.core.PoiItem
import com.obriza.jyk.R
import com.obriza.jyk.manager.AMapManager
import com.obriza.jyk.manager.UserManager
import com.obriza.jyk.ui.common.SelectLatLngActivity
import com.obriza.jyk.ui.mine.PersonalPageActivity
import com.obriza.jyk.utils.JumpUtil
import com.obriza.jyk.utils.PermissionHelper
import com.obriza.jyk.utils.getImagePath
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.modules.chat.EaseChatFragment
import com.hyphenate.easeui.modules.chat.EaseChatMessageListLayout
import com.hyphenate.easeui.modules.chat.EaseInputMenuStyle
import com.hyphenate.easeui.modules.chat.interfaces.OnChatLayoutListener
import com.luck.picture.lib.entity.LocalMedia
import com.ixsazo.commonlib.utils.ImagePickerHelper
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.commonlib.utils.ToastUtils
import com.superluo.textbannerlibrary.utils.DisplayUtils
import java.io.File

class JYKEaseChatFragment : EaseChatFragment() {

    /**
     * Assigned in setMessageListUI during initView. refreshMessage, notifyDataSetChanged,
     * getEMMessageList and sendNoFriendTipMessage throw UninitializedPropertyAccessException if
     * called before that.
     */
    private lateinit var messageListLayout: EaseChatMessageListLayout

    override fun initView() {
        super.initView()
        setMessageListUI()
        setInputUI()
    }

    override fun initListener() {
        super.initListener()
      setOnChatLayoutListener(object : OnChatLayoutListener {
          override fun onBubbleClick(message: EMMessage): Boolean {
              return false
          }

          // Returning true consumes the long press, so "chatTipEvent" messages get no default
          // long-press handling. Every other message returns false and keeps it.
          override fun onBubbleLongClick(v: View, message: EMMessage): Boolean {
             if( message.type == EMMessage.Type.CUSTOM){
                 // The cast only runs for CUSTOM messages, which the check above ensures.
                 if ((message.body as EMCustomMessageBody).event() == "chatTipEvent"){
                     return true
                 }
             }
                 return false
          }

          override fun onChatError(code: Int, errorMsg: String) {
          }

          override fun onChatExtendMenuItemClick(view: View, itemId: Int) {
          }

          override fun onTextChanged(
              s: CharSequence,
              start: Int,
              before: Int,
              count: Int
          ) {
          }

          override fun onUserAvatarClick(username: String, message: EMMessage) {
              onAvatarClick(username,message)
          }

          override fun onUserAvatarLongClick(username: String, message: EMMessage) {
          }
      })
    }



    /**
     * The user's own avatar opens their own page using the id from UserManager. Any other avatar
     * uses the "jykUserId" attribute that addMsgAttrsBeforeSend writes on the sender's side, and
     * shows a toast when that attribute is missing or empty.
     */
    private fun onAvatarClick(username: String,message: EMMessage){
        if (UserManager.getIMUserName() == username){
            PersonalPageActivity.startActivity(requireContext(), UserManager.getUserId())
        }else{
            val userId = message.getStringAttribute("jykUserId", "")
            if (userId.isNotEmpty()){
                PersonalPageActivity.startActivity(requireContext(),userId)
            }else{
                ToastUtils.showShort("未获取UserId")
            }
        }
    }

    /**
     * 设置消息列表ui
     */
    private fun setMessageListUI(){
        //获取设置消息列表布局
        messageListLayout = chatLayout.chatMessageListLayout
        messageListLayout.setBackgroundColor(Color.parseColor("#F8F8F8"))
        messageListLayout.setAvatarDefaultSrc(requireContext().getDrawable(R.mipmap.ic_default_avatar))
        messageListLayout.setAvatarShapeType(1)
        messageListLayout.showNickname(true)
        // Converts 15sp to pixels for the current screen density.
        messageListLayout.itemTextSize = DisplayUtils.sp2px(requireContext(),15f)
        messageListLayout.setItemTextColor(Color.BLACK)
        messageListLayout.timeTextSize = DisplayUtils.sp2px(requireContext(),12f)
        messageListLayout.timeTextColor = Color.parseColor("#A1A1A1")
    }

    /**
     * 设置输入框列表ui
     */
    private fun setInputUI(){
        //获取设置输入框布局
        val chatInputMenu = chatLayout.chatInputMenu
        val primaryMenu = chatInputMenu.primaryMenu
       val extendMenu = chatInputMenu.chatExtendMenu
       val emojiInputMenu = chatInputMenu.emojiconMenu
        //隐藏键盘
        primaryMenu.hideSoftKeyboard()
        //禁止发送声音消息
        primaryMenu.setMenuShowType(EaseInputMenuStyle.DISABLE_VOICE)
    }

    /**
     * Hands off to the base camera flow only when permission is granted. A denial ends silently.
     */
    override fun selectPicFromCamera() {
        PermissionHelper.cameraPermissionForIM(requireActivity()) { isGranted ->
            if (isGranted){
                super.selectPicFromCamera()
            }
        }
    }

    override fun selectPicFromLocal() {
        // Allows up to 9 images with nothing preselected. Each valid file becomes its own image
        // message. Entries with an empty path or a missing file are skipped without notice.
        ImagePickerHelper.chooseImage(requireActivity(), arrayListOf(), 9) { selectList: List<LocalMedia> ->

            for (file in selectList){
                val path = file.getImagePath()
                if(TextUtils.isEmpty(path) || !File(path).exists()) continue
                chatLayout.sendImageMessage(Uri.parse(path))
            }

        }
    }

    /**
     * The requestCode argument is ignored, and the picker is always started with 1 to match
     * onActivityResult. With GPS off, the dialog only offers a jump to settings and no picker
     * opens.
     */
    override fun startMapLocation(requestCode: Int) {
        PermissionHelper.locationPermission(requireActivity()) { isGranted ->
            if (isGranted){
                if (AMapManager.isGpsEnabled(requireActivity())) {
                    SelectLatLngActivity.startActivityFromFragment(
                        fragment = this,
                        requestCode = 1
                    )
                } else {
                    PopupHelper.showConfirmDialog(
                        context = requireActivity(),
                        content = "冂一口无法确定你的位置，可通过以下操作提高定位精确度：在位置设置中打开GPS和无线网络",
                        title = "提示",
                        confirmListener = {
                            JumpUtil.toGpsSetting(requireActivity())
                        },
                        confirmBtnText = "去开启"
                    )
                }
            }else{
                ToastUtils.showLong("用户已禁止定位权限,请打开定位权限！")
            }
        }

    }

    fun sendMessage(message: EMMessage){
        chatLayout.sendMessage(message)
    }

    /**
     * Any exception from the refresh is printed and swallowed.
     */
    fun refreshMessage(message: EMMessage){
        try {
            messageListLayout.refreshMessage(message)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun notifyDataSetChanged() {
        messageListLayout.notifyDataSetChanged()
    }

    /**
     * Counts as empty when the conversation does not exist or has no last message.
     */
    fun isEmptyChatMessage():Boolean{
        val conversation = EMClient.getInstance().chatManager().getConversation(conversationId)
        return conversation?.lastMessage == null
    }

    fun getEMMessageList(): List<EMMessage>{
        // Returns an empty list when the adapter or its data is null.
        return messageListLayout.messageAdapter?.data?:emptyList()
    }

    /**
     * Does nothing unless the conversation is empty, so repeated calls add at most one tip.
     */
    fun sendNoFriendTipMessage(){
        if (!isEmptyChatMessage()) return
        val createSendMessage = EMMessage.createSendMessage(EMMessage.Type.CUSTOM)
        val emCustomMessageBody = EMCustomMessageBody("chatTipEvent")
        emCustomMessageBody.setParams(hashMapOf())
        createSendMessage.body = emCustomMessageBody
        createSendMessage.to = conversationId
        val conversation = EMClient.getInstance().chatManager().getConversation(conversationId)
        // The message is marked SUCCESS and inserted into the local conversation without being
        // sent, so only this device shows it.
        createSendMessage.status = EMMessage.Status.SUCCESS
        conversation?.insertMessage(createSendMessage)
        // Reloads the list so the inserted tip appears. The reload also happens when the
        // conversation is null and nothing was inserted.
        messageListLayout.loadDefaultData()

    }

    /**
     * 发送位置信息
     */
    private fun sendLocationMessage(placePoiItem: PoiItem){
        // The PoiItem's businessArea is used as the address text.
        chatLayout.sendLocationMessage(placePoiItem.latLonPoint.latitude,placePoiItem.latLonPoint.longitude,placePoiItem.businessArea)
    }

    override fun addMsgAttrsBeforeSend(message: EMMessage) {
        super.addMsgAttrsBeforeSend(message)
        // Nickname and avatar fall back to "" when personal info is missing. The user id is set
        // regardless.
        val nickName = UserManager.getPersonalInfo()?.nickName?: ""
        message.setAttribute("jykUserId", UserManager.getUserId())
        message.setAttribute("jykName",nickName)
        message.setAttribute("jykAvatar", UserManager.getPersonalInfo()?.avatar?:"")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result with code 1 and data is handled here. Everything else,
        // including a cancelled code-1 result, goes to the base class. A missing "data" extra
        // sends nothing.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            data.getParcelableExtra<PoiItem>("data")?.let {
                sendLocationMessage(it)
            }
        }else{
            super.onActivityResult(requestCode, resultCode, data)
        }
    }


}
