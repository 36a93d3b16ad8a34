/*
 * Stand-in for RxHttp 2.x (rxhttp.wrapper.callback.Function): only the members the app calls.
 */
package rxhttp.wrapper.callback

fun interface Function<T, R> {
    fun apply(t: T): R
}
