/*
 * Stand-in for the JPush Android SDK (cn.jpush.android.api.CustomMessage): a custom message from
 * the push server. None arrives here.
 */
package cn.jpush.android.api;

public class CustomMessage {
}
