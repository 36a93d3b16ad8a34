/* Stand-in for XPopupExt (com.lxj.xpopupext), which no registry here serves: one wheel over the given strings; confirm reports the chosen one. */
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopupext.listener.CommonPickerListener;

import java.util.ArrayList;
import java.util.List;

public class CommonPickerPopup extends BottomPopupView {
    private List<String> data = new ArrayList<>();
    private int currentItem;
    private CommonPickerListener listener;

    public CommonPickerPopup(Context context) {
        super(context);
    }

    public CommonPickerPopup setPickerData(List<String> data) {
        this.data = data;
        return this;
    }

    public CommonPickerPopup setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        return this;
    }

    public CommonPickerPopup setCommonPickerListener(CommonPickerListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected View createImplView() {
        NumberPicker wheel = new NumberPicker(getContext());
        Wheels.fill(wheel, data.toArray(new String[0]), currentItem);
        return Wheels.frame(this, () -> listener.onItemSelected(wheel.getValue(), data.get(wheel.getValue())), wheel);
    }
}
