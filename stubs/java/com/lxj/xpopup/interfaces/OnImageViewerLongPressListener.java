/* Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: long press on an image of the viewer. */
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface OnImageViewerLongPressListener {
    void onLongPressed(BasePopupView popupView, int position);
}
