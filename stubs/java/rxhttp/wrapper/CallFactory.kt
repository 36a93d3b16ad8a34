/*
 * Stand-in for RxHttp 2.x (rxhttp.wrapper.CallFactory): whatever makes an OkHttp call.
 */
package rxhttp.wrapper

import okhttp3.Call

interface CallFactory {
    fun newCall(): Call
}
