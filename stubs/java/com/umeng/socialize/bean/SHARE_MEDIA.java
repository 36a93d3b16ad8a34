/*
 * Stand-in for Umeng share (com.umeng.socialize.bean.SHARE_MEDIA): the share targets the app
 * uses, WeChat chat and WeChat Moments.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
