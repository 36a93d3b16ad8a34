/* Stand-in for XPopupExt (com.lxj.xpopupext), which no registry here serves: the time picker's callbacks. */
package com.lxj.xpopupext.listener;

import android.view.View;

import java.util.Date;

public interface TimePickerListener {
    void onTimeConfirm(Date date, View view);

    void onTimeChanged(Date date);
}
