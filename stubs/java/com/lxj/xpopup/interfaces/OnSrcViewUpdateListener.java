/* Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: the image viewer asks for the source view of each page shown. */
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
