/* Stand-in for ImagePicker (com.ypx.imagepicker), which no registry here serves: what the app supplies to the picker (its messages). */
package com.ypx.imagepicker.presenter;

import android.content.Context;

public interface IPickerPresenter {
    /** More than maxCount items were picked; the rest are dropped. */
    void overMaxCountTip(Context context, int maxCount);
}
