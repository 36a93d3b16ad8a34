/*
 * Stand-in for rxlife-coroutine (com.rxlife.coroutine.RxLifeScope), which no registry here serves:
 * launches on the main thread; onStart, then the block, catch for a failure that was not a
 * cancellation, finally at the end. close() cancels what is still running.
 */
package com.rxlife.coroutine

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class RxLifeScope {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    fun launch(block: suspend CoroutineScope.() -> Unit): Job = launch(block, null, null, null)

    fun launch(
        block: suspend CoroutineScope.() -> Unit,
        catch: ((Throwable) -> Unit)?,
        onStart: (() -> Unit)?,
        finally: (() -> Unit)?,
    ): Job = scope.launch {
        try {
            coroutineScope {
                onStart?.invoke()
                block()
            }
        } catch (e: Throwable) {
            if (e !is CancellationException) {
                catch?.invoke(e) ?: e.printStackTrace()
            }
        } finally {
            finally?.invoke()
        }
    }

    fun close() {
        scope.cancel()
    }
}
