/*
 * Launches a fire-and-forget coroutine on the IO dispatcher that only waits one second, then runs
 * an empty blocking scope.
 */
package com.obriza.jyk.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class TestKotlin {

    fun main() {
        GlobalScope.launch(Dispatchers.IO) {
            delay(1000)
        }
        runBlocking {
        }
    }
}
