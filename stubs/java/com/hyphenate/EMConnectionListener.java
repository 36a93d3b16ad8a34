/* Stand-in for the Easemob chat SDK (com.hyphenate): the connection listener. With no server, the
 * stand-in reports onConnected on each successful login and never disconnects. */
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int errorCode);
}
