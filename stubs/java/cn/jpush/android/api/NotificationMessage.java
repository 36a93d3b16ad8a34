/*
 * Stand-in for the JPush Android SDK (cn.jpush.android.api.NotificationMessage): a notification
 * from the push server. None arrives here.
 */
package cn.jpush.android.api;

public class NotificationMessage {
}
