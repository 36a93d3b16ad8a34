/* Stand-in for XPopupExt (com.lxj.xpopupext), which no registry here serves: the city picker's callbacks. */
package com.lxj.xpopupext.listener;

import android.view.View;

public interface CityPickerListener {
    void onCityConfirm(String province, String city, String area, View view);

    void onCityChange(String province, String city, String area);
}
