/* Stand-in for the Easemob chat SDK (com.hyphenate): the callback of an operation with a result.
 * The stand-in calls it synchronously, on the caller's thread. */
package com.hyphenate;

public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
