/*
 * Stand-in for RxHttp 2.x's Kotlin extension rxhttp.toParser: runs the call on the IO dispatcher
 * and parses the reply with the given parser. As with a real network reply, the caller goes on in a
 * later turn of its dispatcher, never within the task that sent the request.
 */
package rxhttp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.await.Await
import rxhttp.wrapper.parse.Parser

fun <T> CallFactory.toParser(parser: Parser<T>): Await<T> = object : Await<T> {
    override suspend fun await(): T = withContext(Dispatchers.IO) {
        val call = newCall()
        suspendCancellableCoroutine<T> { cont ->
            cont.invokeOnCancellation { call.cancel() }
            try {
                val result = call.execute().use { parser.onParse(it) }
                cont.resumeWith(Result.success(result))
            } catch (e: Throwable) {
                cont.resumeWith(Result.failure(e))
            }
        }
    }.also { yield() }
}
