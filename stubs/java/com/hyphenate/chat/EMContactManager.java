/* Stand-in for the Easemob chat SDK's contact manager (com.hyphenate.chat.EMContactManager). The app keeps
 * friends on its own server and only holds this manager, so it has no members. */
package com.hyphenate.chat;

public class EMContactManager {
}
