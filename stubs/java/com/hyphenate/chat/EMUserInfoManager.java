/* Stand-in for the Easemob chat SDK's user-attribute manager (com.hyphenate.chat.EMUserInfoManager), over
 * EMClient's in-memory store. Callbacks run synchronously. Error 201: not logged in. */
package com.hyphenate.chat;

import com.hyphenate.EMValueCallBack;

import java.util.HashMap;
import java.util.Map;

public class EMUserInfoManager {
    private final EMClient client;

    EMUserInfoManager(EMClient client) {
        this.client = client;
    }

    /** Stores the info as the logged-in account's own; the result is that account's id. */
    public void updateOwnInfo(EMUserInfo info, EMValueCallBack<String> callback) {
        String user = client.getCurrentUser();
        if (user == null) {
            callback.onError(201, "User is not logged in");
            return;
        }
        info.setUserId(user);
        client.userInfos.put(user, info);
        callback.onSuccess(user);
    }

    /** Known accounts only; an account that never stored its info gets an empty one with its id. */
    public void fetchUserInfoByUserId(String[] userIds, EMValueCallBack<Map<String, EMUserInfo>> callback) {
        if (client.getCurrentUser() == null) {
            callback.onError(201, "User is not logged in");
            return;
        }
        Map<String, EMUserInfo> result = new HashMap<>();
        for (String id : userIds) {
            if (!client.accounts.contains(id)) continue;
            EMUserInfo info = client.userInfos.get(id);
            if (info == null) {
                info = new EMUserInfo();
                info.setUserId(id);
            }
            result.put(id, info);
        }
        callback.onSuccess(result);
    }
}
