/*
 * Shows a bottom popup with a cancel action and two share actions. Both share actions call
 * ShareHelper.shareWeiXin with the same URL, title and description and differ only in the
 * SHARE_MEDIA target, WEIXIN or WEIXIN_CIRCLE. getImplLayoutId supplies the layout whose views
 * onCreate looks up by id.
 */
package com.obriza.jyk.ui.mine.setting

import android.app.Activity
import android.content.Context
import android.view.View
import com.obriza.jyk.R
import com.obriza.jyk.data.HostConfig
import com.obriza.jyk.utils.ShareHelper
import com.lxj.xpopup.core.BottomPopupView
import com.umeng.socialize.bean.SHARE_MEDIA

class ShareAppPopup(context: Context):BottomPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.cancelText).setOnClickListener {dismiss()}
        findViewById<View>(R.id.weiXinText).setOnClickListener {
            // The context is cast to Activity, so creating this popup with a non-Activity context
            // makes the tap throw ClassCastException.
            ShareHelper.shareWeiXin(context as Activity,
                "",
                HostConfig.shareAppUrl,
                "冂一口App",
                "在校大学生线下社交及校园周边服务平台",
                SHARE_MEDIA.WEIXIN)
        }
        findViewById<View>(R.id.pengYouText).setOnClickListener {
            ShareHelper.shareWeiXin(context as Activity,
                "",
                HostConfig.shareAppUrl,
                "冂一口App",
                "在校大学生线下社交及校园周边服务平台",
                SHARE_MEDIA.WEIXIN_CIRCLE)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_share_app_popup
    }

}
