/*
 * Stand-in for the JPush Android SDK (cn.jpush.android.ups.UPSTurnCallBack): the result of
 * turning push off or on.
 */
package cn.jpush.android.ups;

public interface UPSTurnCallBack {
    void onResult(TokenResult result);
}
