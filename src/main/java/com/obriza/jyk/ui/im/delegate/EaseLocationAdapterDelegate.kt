/*
 * Plugs location messages into the EaseIM chat list. isForViewType claims rows whose message type
 * is LOCATION, getEaseChatRow builds the row view, and createViewHolder wraps it to handle clicks.
 * The row is built in code rather than inflated, and the bubble holds the address text. A bubble
 * tap opens a NaviPopup whose two blocks each launch a map app through its URI scheme. If the
 * chosen app is not installed, a toast appears instead of a crash.
 */
package com.obriza.jyk.ui.im.delegate

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.obriza.jyk.R
import com.obriza.jyk.ui.common.popup.NaviPopup
import com.hyphenate.chat.EMLocationMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate
import com.hyphenate.easeui.interfaces.MessageListItemClickListener
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder
import com.hyphenate.easeui.widget.EaseImageView
import com.hyphenate.easeui.widget.chatrow.EaseChatRow
import com.ixsazo.commonlib.utils.ToastUtils
import com.lxj.xpopup.XPopup

/**
 * 位置消息代理：显示位置，点击气泡选择百度/高德地图导航
 */
class EaseLocationAdapterDelegate : EaseMessageAdapterDelegate<EMMessage, EaseChatRowViewHolder>() {

    override fun isForViewType(item: EMMessage, position: Int): Boolean {
        return item.type == EMMessage.Type.LOCATION
    }

    override fun createViewHolder(view: View, itemClickListener: MessageListItemClickListener?): EaseChatRowViewHolder {
        return LocationViewHolder(view, itemClickListener)
    }

    override fun getEaseChatRow(parent: ViewGroup, isSender: Boolean): EaseChatRow {
        return EaseChatRowLocation(parent.context, isSender)
    }

    /**
     * Built in code with the standard row ids (timestamp, iv_userhead, tv_userid, bubble), so the base row
     * fills in the time, avatar and nickname.
     */
    private class EaseChatRowLocation(context: Context, isSender: Boolean) : EaseChatRow(context, isSender) {

        private lateinit var addressText: TextView

        override fun onInflateView() {
            // This is 8dp in pixels: at density 3.0 it is 24px. It serves as the padding unit and,
            // times five, as the avatar size.
            val pad = (8 * resources.displayMetrics.density).toInt()
            addView(TextView(context).apply {
                id = R.id.timestamp
                gravity = Gravity.CENTER
            })
            val line = LinearLayout(context).apply {
                // Sender rows align to the end edge and received rows to the start edge.
                gravity = if (isSender) Gravity.END else Gravity.START
                setPadding(pad, pad / 2, pad, pad / 2)
            }
            val column = LinearLayout(context).apply {
                orientation = VERTICAL
                gravity = if (isSender) Gravity.END else Gravity.START
                setPadding(pad, 0, pad, 0)
                addView(TextView(context).apply { id = R.id.tv_userid })
            }
            addressText = TextView(context).apply {
                id = R.id.bubble
                setPadding(pad, pad, pad, pad)
                setBackgroundColor(if (isSender) Color.parseColor("#C9F1F4") else Color.WHITE)
            }
            column.addView(addressText)
            val avatar = EaseImageView(context).apply { id = R.id.iv_userhead }
            // The sender adds the name column before the avatar, which puts the avatar at the end.
            // The receiver adds the avatar first, mirroring the layout.
            if (isSender) line.addView(column)
            // The avatar is a square of pad*5 pixels, which is 40dp; at density 2.0 that is 80px.
            line.addView(avatar, pad * 5, pad * 5)
            if (!isSender) line.addView(column)
            addView(line, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        /**
         * Nothing is left to look up here, because addressText was kept as a field while the view
         * was built.
         */
        override fun onFindViewById() {
        }

        override fun onSetUpView() {
            // Rows reach this point only for LOCATION messages, as chosen by isForViewType, and
            // the cast relies on that.
            val body = message.body as EMLocationMessageBody
            // An empty place name shows the coordinates instead.
            val address = body.address.ifEmpty { "${body.latitude}, ${body.longitude}" }
            addressText.text = "[位置] $address"
        }
    }

    private class LocationViewHolder(itemView: View, itemClickListener: MessageListItemClickListener?) :
        EaseChatRowViewHolder(itemView, itemClickListener) {

        /**
         * The coordinates come from AMap (GCJ-02); Baidu is told so through coord_type.
         */
        override fun onBubbleClick(message: EMMessage?) {
            // The base handling runs first, and the popup opens afterwards.
            super.onBubbleClick(message)
            // A null message or a body of any other type returns without showing the popup.
            val body = message?.body as? EMLocationMessageBody ?: return
            // Encoding the address keeps spaces, & and = in place names from breaking the query
            // strings below.
            val name = Uri.encode(body.address)
            XPopup.Builder(context).asCustom(NaviPopup(context).apply {
                // Both URIs carry the app's package name as the source parameter.
                baiduBlock = {
                    openMap("baidumap://map/marker?location=${body.latitude},${body.longitude}&title=$name&coord_type=gcj02&src=${context.packageName}", "百度地图")
                }
                gaodeBlock = {
                    openMap("androidamap://viewMap?sourceApplication=${context.packageName}&poiname=$name&lat=${body.latitude}&lon=${body.longitude}&dev=0", "高德地图")
                }
            }).show()
        }

        /**
         * Starts ACTION_VIEW on the map app's scheme. If no app handles that scheme,
         * ActivityNotFoundException turns into a toast naming the map app.
         */
        private fun openMap(uri: String, appName: String) {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
            } catch (e: ActivityNotFoundException) {
                ToastUtils.showShort("未安装$appName")
            }
        }
    }
}
