/* Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: the show animation the app asks for. */
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter
}
