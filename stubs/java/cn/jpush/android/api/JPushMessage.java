/*
 * Stand-in for the JPush Android SDK (cn.jpush.android.api.JPushMessage): the result of an alias,
 * tag or mobile-number call, with the caller's sequence.
 */
package cn.jpush.android.api;

import java.util.Set;

public class JPushMessage {
    private final int sequence;
    String alias;
    Set<String> tags;
    String mobileNumber;

    JPushMessage(int sequence) {
        this.sequence = sequence;
    }

    public int getSequence() {
        return sequence;
    }

    public String getAlias() {
        return alias;
    }

    public Set<String> getTags() {
        return tags;
    }

    /** 0: done. The stand-in's calls always succeed. */
    public int getErrorCode() {
        return 0;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    @Override
    public String toString() {
        return "JPushMessage{sequence=" + sequence + ", alias=" + alias + ", tags=" + tags
                + ", mobileNumber=" + mobileNumber + ", errorCode=0}";
    }
}
