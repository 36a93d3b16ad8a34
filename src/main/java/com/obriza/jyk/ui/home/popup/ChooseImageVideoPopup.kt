/*
 * A bottom sheet for choosing a picture or a video. Each option runs its callback and then
 * dismisses the sheet, while cancel only dismisses. The callbacks are read when tapped, so
 * assigning them any time before a tap takes effect.
 */
package com.obriza.jyk.ui.home.popup

import android.content.Context
import android.view.View
import com.obriza.jyk.R
import com.lxj.xpopup.core.BottomPopupView

class ChooseImageVideoPopup(context: Context) : BottomPopupView(context) {
    var choosePicture: (() -> Unit) = {}
    var chooseVideo: (() -> Unit) = {}
    override fun getImplLayoutId(): Int {
        return R.layout.layout_popup_choose_image_video
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.cancelText).setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.pictureText).setOnClickListener {
            choosePicture.invoke()
            dismiss()
        }
        findViewById<View>(R.id.videoText).setOnClickListener {
            chooseVideo.invoke()
            dismiss()
        }
    }


}
