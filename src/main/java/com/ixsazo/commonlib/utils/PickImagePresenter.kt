/*
 * Tells the user by toast that the image picker's selection limit was reached.
 */
package com.ixsazo.commonlib.utils

import android.content.Context
import com.ypx.imagepicker.presenter.IPickerPresenter

/**
 * 图片选择的 presenter（ImagePicker）
 * @className: com.ixsazo.commonlib.utils.PickImagePresenter
 */
class PickImagePresenter : IPickerPresenter {
    override fun overMaxCountTip(context: Context, maxCount: Int) {
        // For example, maxCount 9 shows 最多只能选择9张图片.
        ToastUtils.showShort("最多只能选择${maxCount}张图片")
    }
}
