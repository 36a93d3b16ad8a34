/* Stand-in for XPopupExt (com.lxj.xpopupext), which no registry here serves: the common picker's callback. */
package com.lxj.xpopupext.listener;

public interface CommonPickerListener {
    void onItemSelected(int index, String data);
}
