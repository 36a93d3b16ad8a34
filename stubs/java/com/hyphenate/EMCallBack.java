/* Stand-in for the Easemob chat SDK (com.hyphenate), whose core is native and cannot load on a desktop JVM:
 * the callback of an operation. The stand-in calls it synchronously, on the caller's thread. */
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
