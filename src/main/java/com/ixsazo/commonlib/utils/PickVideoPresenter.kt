/*
 * Tells the user by toast that the video picker's selection limit was reached.
 */
package com.ixsazo.commonlib.utils

import android.content.Context
import com.ypx.imagepicker.presenter.IPickerPresenter

/**
 * 视频选择的 presenter（ImagePicker）
 * @className: com.ixsazo.commonlib.utils.PickVideoPresenter
 */
class PickVideoPresenter : IPickerPresenter {
    override fun overMaxCountTip(context: Context, maxCount: Int) {
        // For example, maxCount 3 shows 最多只能选择3个视频.
        ToastUtils.showShort("最多只能选择${maxCount}个视频")
    }
}
