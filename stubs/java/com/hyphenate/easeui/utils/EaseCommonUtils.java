/* Stand-in for EaseIMKit's common helper (com.hyphenate.easeui.utils.EaseCommonUtils): the one-line digest
 * of a message, for the conversation list and the kit's own rows, and the app's view and menu ids that the
 * kit's views use (the kit's own ids merge into the app's in a real build; this stand-in has no resources,
 * so it finds them by name). */
package com.hyphenate.easeui.utils;

import android.content.Context;

import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

public class EaseCommonUtils {
    public static String getMessageDigest(EMMessage message) {
        switch (message.getType()) {
            case TXT: return ((EMTextMessageBody) message.getBody()).getMessage();
            case IMAGE: return "[图片]";
            case VIDEO: return "[视频]";
            case VOICE: return "[语音]";
            case FILE: return "[文件]";
            case LOCATION: return "[位置] " + ((EMLocationMessageBody) message.getBody()).getAddress();
            default: return "[自定义消息]";
        }
    }

    /** The app's R.id value of that name, or 0. */
    public static int getAppId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
