/*
 * Stand-in for the JPush Android SDK (cn.jpush.android.api.JPushInterface), which no registry here
 * serves and which needs the push company's servers. No message ever arrives. What it keeps:
 * a registration id made once per install at init (in SharedPreferences, "" before init), the
 * stopped flag (also in SharedPreferences), and the alias and tags in memory. Each alias, tag and
 * mobile-number call succeeds (error code 0) and, as the SDK does, hands its result on the main
 * thread to the app's JPushMessageReceiver: every receiver that the manifest declares for the
 * action cn.jpush.android.intent.RECEIVE_MESSAGE, made anew by its no-arg constructor.
 * Tag results carry the tags held after the call, alias results the alias ("" for none).
 */
package cn.jpush.android.api;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushInterface {
    private static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    private static boolean debug;
    private static String alias = "";
    private static final Set<String> tags = new LinkedHashSet<>();

    private JPushInterface() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
    }

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static void init(Context context) {
        SharedPreferences prefs = prefs(context);
        if (!prefs.contains("registrationId")) {
            String id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs.edit().putString("registrationId", id).apply();
        }
    }

    public static String getRegistrationID(Context context) {
        return prefs(context).getString("registrationId", "");
    }

    /** The stand-in shows no notifications, so there are none to clear. */
    public static void clearAllNotifications(Context context) {
    }

    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean("stopped", true).apply();
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean("stopped", false).apply();
    }

    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean("stopped", false);
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
        aliasResult(context, sequence);
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = "";
        aliasResult(context, sequence);
    }

    public static void getAlias(Context context, int sequence) {
        aliasResult(context, sequence);
    }

    public static void setTags(Context context, int sequence, Set<String> newTags) {
        tags.clear();
        tags.addAll(newTags);
        tagResult(context, sequence);
    }

    public static void addTags(Context context, int sequence, Set<String> newTags) {
        tags.addAll(newTags);
        tagResult(context, sequence);
    }

    public static void deleteTags(Context context, int sequence, Set<String> oldTags) {
        tags.removeAll(oldTags);
        tagResult(context, sequence);
    }

    public static void cleanTags(Context context, int sequence) {
        tags.clear();
        tagResult(context, sequence);
    }

    public static void getAllTags(Context context, int sequence) {
        tagResult(context, sequence);
    }

    /** The result carries the tag asked about. */
    public static void checkTagBindState(Context context, int sequence, String tag) {
        JPushMessage message = new JPushMessage(sequence);
        message.tags = new HashSet<>();
        message.tags.add(tag);
        deliver(context, r -> r.onCheckTagOperatorResult(context, message));
    }

    public static void setMobileNumber(Context context, int sequence, String mobileNumber) {
        JPushMessage message = new JPushMessage(sequence);
        message.mobileNumber = mobileNumber;
        deliver(context, r -> r.onMobileNumberOperatorResult(context, message));
    }

    /** 1 when the app may post notifications, else 0. */
    public static int isNotificationEnabled(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return manager.areNotificationsEnabled() ? 1 : 0;
    }

    public static void goToAppNotificationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static void aliasResult(Context context, int sequence) {
        JPushMessage message = new JPushMessage(sequence);
        message.alias = alias;
        deliver(context, r -> r.onAliasOperatorResult(context, message));
    }

    private static void tagResult(Context context, int sequence) {
        JPushMessage message = new JPushMessage(sequence);
        message.tags = new LinkedHashSet<>(tags);
        deliver(context, r -> r.onTagOperatorResult(context, message));
    }

    /** Hands the result to each receiver the manifest declares, on the main thread. */
    private static void deliver(Context context, Consumer<JPushMessageReceiver> call) {
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE).setPackage(context.getPackageName());
        new Handler(Looper.getMainLooper()).post(() -> {
            for (ResolveInfo info : context.getPackageManager().queryBroadcastReceivers(intent, 0)) {
                if (debug) Log.d("JPush", "result to " + info.activityInfo.name);
                try {
                    call.accept((JPushMessageReceiver) Class.forName(info.activityInfo.name, true,
                            JPushInterface.class.getClassLoader()).getDeclaredConstructor().newInstance());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(info.activityInfo.name, e);
                }
            }
        });
    }
}
