/*
 * Stand-in for RxHttp 2.x (rxhttp.wrapper.await.Await): a request awaited in a coroutine.
 */
package rxhttp.wrapper.await

interface Await<T> {
    suspend fun await(): T
}
