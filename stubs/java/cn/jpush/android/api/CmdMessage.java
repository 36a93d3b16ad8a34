/*
 * Stand-in for the JPush Android SDK (cn.jpush.android.api.CmdMessage): a command result from the
 * SDK, such as a phone maker's push token (cmd 10000). The stand-in sends none.
 */
package cn.jpush.android.api;

import android.os.Bundle;

public class CmdMessage {
    public int cmd;
    public Bundle extra;

    @Override
    public String toString() {
        return "CmdMessage{cmd=" + cmd + ", extra=" + extra + "}";
    }
}
