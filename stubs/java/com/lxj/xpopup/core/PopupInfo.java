/* Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: the options a Builder gives a popup. */
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupInfo {
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean isDestroyOnDismiss = false;
    public boolean hasShadowBg = true;
    public boolean autoOpenSoftInput = false;
    public boolean moveUpToKeyboard = true;
    public PopupAnimation popupAnimation;
    public boolean isCenterHorizontal = false;
    public int offsetX = 0;
    public int offsetY = 0;
    public View atView;
}
