/* Stand-in for the Easemob chat SDK's message body (com.hyphenate.chat.EMMessageBody). */
package com.hyphenate.chat;

public abstract class EMMessageBody {
    /** The body a receiver's copy gets; bodies that cannot change are shared. */
    EMMessageBody copy() {
        return this;
    }
}
