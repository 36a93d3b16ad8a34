/* Stand-in for the Easemob chat SDK (com.hyphenate): the listener of incoming messages. The stand-in
 * calls it synchronously, on the sender's thread, when a message reaches the user logged in here. */
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);
}
