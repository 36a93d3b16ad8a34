/*
 * Stand-in for RxHttp 2.x (rxhttp.wrapper.param.Param): the request params the assembly callback
 * sees. Only the members the app calls.
 */
package rxhttp.wrapper.param

interface Param {
    fun addHeader(key: String, value: String): Param
}
