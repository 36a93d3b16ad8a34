/*
 * Wraps the XPopup library so callers can open confirm, input, list, image-viewer, loading,
 * time-picker, picker and permission-tip popups with one call each. Every show method creates a
 * new XPopup.Builder on the given Context, applies only the options it was passed, attaches a
 * popup and shows it right away, so no settings carry over from one call to the next. Caller
 * callbacks are Kotlin lambdas that are wrapped in the library's listener interfaces and forwarded
 * unchanged. The one piece of shared state is the library-wide colour set by setPopupPrimaryColor,
 * which should run before the popups that are meant to use it. The image viewers reuse
 * showCenterListDialog for their long-press menu and then go through a storage permission request
 * before saving.
 */
package com.ixsazo.commonlib.utils

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener
import com.lxj.xpopup.interfaces.OnInputConfirmListener
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.lxj.xpopup.util.XPermission
import com.lxj.xpopup.util.XPopupUtils
import com.lxj.xpopupext.listener.CommonPickerListener
import com.lxj.xpopupext.listener.TimePickerListener
import com.lxj.xpopupext.popup.CommonPickerPopup
import com.lxj.xpopupext.popup.TimePickerPopup
import com.ixsazo.commonlib.view.popup.PermissionTip2Popup
import java.util.Calendar
import java.util.Date

/**
 * Holds no state of its own; every result comes from the XPopup static configuration or from a
 * fresh Builder.
 */
object PopupHelper {

/**
 * 设置Popup主色调，设置阴影背景色
 */
fun setPopupPrimaryColor(color: Int) {
    // These are static library settings, so they apply to popups shown after this call, not to
    // popups already on screen.
    XPopup.setPrimaryColor(color)
    XPopup.setShadowBgColor(Color.parseColor("#99000000"))
}

/**
 * 确认对话框
 */
fun showConfirmDialog(
    context: Context,
    title: String = "",
    content: String,
    cancelBtnText: String = "取消",
    confirmBtnText: String = "确定",
    isHideCancel: Boolean = false,
    dismissOnTouchOutside: Boolean = false,
    confirmListener: () -> Unit = {},
    cancelListener: () -> Unit = {},
    dismissOnBackPressed: Boolean = true
) {
    // The confirm and cancel lambdas default to doing nothing, so a caller only needs to pass the
    // side it cares about.
    XPopup.Builder(context)
        .dismissOnTouchOutside(dismissOnTouchOutside)
        .dismissOnBackPressed(dismissOnBackPressed)
        .asConfirm(title, content, cancelBtnText, confirmBtnText,
            OnConfirmListener { confirmListener() },
            OnCancelListener { cancelListener() },
            isHideCancel)
        .show()
}

/**
 * 输入框对话框
 */
fun showInputConfirmDialog(
    context: Context,
    title: String,
    content: String,
    inputContent: String = "",
    hint: String = "",
    confirmListener: (String) -> Unit = {},
    cancelListener: () -> Unit = {}
) {
    // The keyboard opens automatically, and the confirm lambda receives the text that was in the
    // input field when confirm was pressed.
    XPopup.Builder(context)
        .autoOpenSoftInput(true)
        .asInputConfirm(title, content, inputContent, hint,
            OnInputConfirmListener { text -> confirmListener(text) },
            OnCancelListener { cancelListener() }, 0)
        .show()
}

/**
 * 中间列表对话框
 */
fun showCenterListDialog(
    context: Context,
    title: String,
    data: Array<String>,
    iconIds: IntArray = intArrayOf(),
    checkedPosition: Int = -1,
    selectListener: (Int, String) -> Unit
) {
    // The default checkedPosition of -1 and the empty iconIds array are passed to the library
    // unchanged, and the lambda receives the chosen index and its string.
    XPopup.Builder(context)
        .asCenterList(title, data, iconIds, checkedPosition,
            OnSelectListener { i, s -> selectListener(i, s) })
        .show()
}

/**
 * 底部列表对话框
 */
fun showBottomListDialog(
    context: Context,
    title: String,
    data: Array<String>,
    iconIds: IntArray = intArrayOf(),
    checkedPosition: Int = -1,
    selectListener: (Int, String) -> Unit
) {
    // Same arguments as the centre list, except the popup appears at the bottom of the screen.
    XPopup.Builder(context)
        .asBottomList(title, data, iconIds, checkedPosition, true,
            OnSelectListener { i, s -> selectListener(i, s) })
        .show()
}

/**
 * 依附列表对话框
 */
fun showAttachListDialog(
    context: Context,
    attachView: View,
    data: Array<String>,
    iconIds: IntArray = intArrayOf(),
    offsetX: Int = 0,
    offsetY: Int = 0,
    hasShadowBg: Boolean = false,
    selectListener: (Int, String) -> Unit
) {
    // The offsets shift the list away from the position worked out from attachView. For example,
    // offsetY = 10 moves it ten pixels along the vertical axis.
    XPopup.Builder(context)
        .hasShadowBg(hasShadowBg)
        .offsetX(offsetX)
        .offsetY(offsetY)
        .atView(attachView)
        .asAttachList(data, iconIds,
            OnSelectListener { i, s -> selectListener(i, s) })
        .show()
}

/**
 * 查看单个图片对话框
 */
fun  showImageViewerDialog(context: Context,imageView: ImageView?,url:Any) {
    // imageView may be null, and url is passed to SmartGlideImageLoader as it is, so it can be any
    // source that the loader accepts.
    XPopup.Builder(context)
        .asImageViewer(imageView,url,SmartGlideImageLoader())
        .isShowSaveButton(false)
        .setLongPressListener(object : OnImageViewerLongPressListener {
            // A long press opens a one-item centre list, and picking that item leads to the
            // permission request below.
            override fun onLongPressed(view: BasePopupView?, i: Int) {

                // The save runs only after the user picks the menu item and the "STORAGE"
                // permission is granted; two steps must succeed before anything is written.
                showCenterListDialog(context,"",arrayOf("保存图片")){ _,_ ->
                    XPermission.create(context, "STORAGE")
                        .callback(object :
                            XPermission.SimpleCallback {
                            override fun onGranted() {
                                // A new SmartGlideImageLoader is created for the save, and it
                                // loads the same url that the viewer shows.
                                XPopupUtils.saveBmpToAlbum(context, SmartGlideImageLoader(),url)
                            }

                            override fun onDenied() {

                            }
                        })
                        .request()
                }

            }
        }) // 长按图片的回调，会返回当前位置
        .show()
}

/**
 * 查看网络图片对话框
 */
fun  showImagesViewerDialog(context: Context,imageView: ImageView,currentPosition:Int,urls:List<Any>,updateView: (Int) -> ImageView) {
    // updateView must return the thumbnail for a given position, so the viewer's source view
    // follows the image the user has swiped to.
    XPopup.Builder(context)
        .asImageViewer(imageView,currentPosition,urls,false,false,-1,-1,-1,false, Color.rgb(32, 36, 46), object : OnSrcViewUpdateListener{
            override fun onSrcViewUpdate(popupView: ImageViewerPopupView, position: Int) {
                // Called with the current page position; the returned view replaces the viewer's
                // source view.
                popupView.updateSrcView(updateView(position))
            }
        },SmartGlideImageLoader(),OnImageViewerLongPressListener { _, _ -> })
        .setLongPressListener(object : OnImageViewerLongPressListener {
            override fun onLongPressed(view: BasePopupView?, i: Int) {
                // Uses the same menu and permission flow as the single-image viewer.
                showCenterListDialog(context,"",arrayOf("保存图片")){ _,_ ->
                    XPermission.create(context, "STORAGE")
                        .callback(object :
                            XPermission.SimpleCallback {
                            override fun onGranted() {
                                // Indexes urls with the position the viewer reports, so that
                                // position must lie inside urls.
                                XPopupUtils.saveBmpToAlbum(context, SmartGlideImageLoader(),urls[i])
                            }

                            override fun onDenied() {

                            }
                        })
                        .request()
                }
            }
        }) // 长按图片的回调，会返回当前位置
        .show()
}



/**
 * 加载加载对话框
 */
fun showLoadingDialog(context: Context, title: String = "") {
    XPopup.Builder(context)
        .asLoading(title)
        .show()
}


/**
 * 时间选择
 */
fun showTimePopup(context: Context, selectDate: Calendar, onSelect: (Date) -> Unit) {
    // The selectable range starts at the moment of the call and ends exactly two calendar years
    // later. For example, a call made at 09:30 allows dates up to 09:30 two years from that day.
    val startDate = Calendar.getInstance()
    val endDate = Calendar.getInstance()
    endDate.add(Calendar.YEAR, 2)

    // 构建弹窗
    val popup = TimePickerPopup(context)
        .setMode(TimePickerPopup.Mode.YMDHM)//显示类型
        .setDefaultDate(selectDate)//设置默认选中的时间
        .setDateRange(startDate, endDate)//设置时间范围
        .setTimePickerListener(object : TimePickerListener {
            // Only confirmation reaches onSelect; scrolling the wheels through onTimeChanged
            // reports nothing.
            override fun onTimeConfirm(date: Date, view: View) {
                onSelect(date)
            }

            override fun onTimeChanged(date: Date) {
            }
        })

    XPopup.Builder(context)
        .asCustom(popup)
        .show()
}

/**
 * 底部列表
 */
fun showBottomListPopup(
        context: Context,
        dataList: List<String>,
        selectPosition: Int = 0,
        onSelect: (Int, String) -> Unit
) {
    //创建自定义底部列表弹窗:将CommonPickerPopup对象的 "展示方法" 交给XPopup.Builder()来进行
    val popup = CommonPickerPopup(context)

    //设置其他属性
    popup.setPickerData(dataList)
        .setCurrentItem(selectPosition)

    //设置点击监听
    popup.setCommonPickerListener(object : CommonPickerListener {
        // Forwards the confirmed position and its string from dataList to onSelect.
        override fun onItemSelected(position: Int, content: String) {
            onSelect(position, content)
        }
    })

    // asCustom shows the picker that was already configured above, so setPickerData and
    // setCurrentItem must run before this line.
    XPopup.Builder(context)
        .asCustom(popup)
        .show()
}

/**
 * 权限提示2
 */
fun showPermissionTipPopup2(
    context: Context,
    back:()->Unit = {},
    agree:()->Unit = {},
    disagree:()->Unit = {}
) {
    // Tapping outside and pressing back are both disabled, so the popup closes only through its
    // own buttons. isDestroyOnDismiss frees the view when it is dismissed, so each call builds a
    // new PermissionTip2Popup.
    XPopup.Builder(context)
        .dismissOnTouchOutside(false)
        .dismissOnBackPressed(false)
        .isDestroyOnDismiss(true)
        .asCustom(
            PermissionTip2Popup(context).apply {
                // Each popup callback just calls the matching caller lambda, and all three default
                // to doing nothing.
                backCallback = {
                    back()
                }
                agreeCallback = {
                    agree()
                }
                disagreeCallback = {
                    disagree()
                }

            }
        ).show()
}
}
