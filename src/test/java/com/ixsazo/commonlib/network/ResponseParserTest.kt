/*
 * Runs real requests against the test server through ResponseParser. A refused call must throw an
 * error carrying the server's message without signalling an ended session. A call made without a
 * session must post exactly one TokenInvalidEvent on EventBus.
 */
package com.ixsazo.commonlib.network

import com.ixsazo.commonlib.data.TokenInvalidEvent
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import com.obriza.jyk.AppTest

class ResponseParserTest : AppTest() {
    /**
     * Records every TokenInvalidEvent posted while a test runs.
     */
    private val tokenEvents = mutableListOf<TokenInvalidEvent>()

    /**
     * The default thread mode delivers on the posting thread, so an event is recorded before the
     * failing call's exception is caught.
     */
    @Subscribe
    fun onTokenInvalid(event: TokenInvalidEvent) {
        tokenEvents.add(event)
    }

    /**
     * Registered before and unregistered after each test, so events from other tests are not
     * counted.
     */
    @Before
    fun listen() {
        EventBus.getDefault().register(this)
    }

    @After
    fun stopListening() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * Posts params as JSON to a path on the test server, parses the reply with ResponseParser and
     * suspends until the result or error arrives.
     */
    private suspend fun <T> post(path: String, params: Map<String, Any>): T =
        RxHttp.postJson(server.baseUrl() + path).addAll(params).toParser(object : ResponseParser<T>() {}).await()

    @Test
    fun refusedCallThrowsTheServersMessageAndAGoneSessionIsAnnounced() = runBlocking {
        // A code is requested first so that the register call fails only because its code is
        // wrong.
        post<Unit>("getSmsCode", mapOf("type" to 1, "telephone" to "13800000001"))
        try {
            post<Unit>("userInfo/register", mapOf("phone" to "13800000001", "password" to "x", "code" to "000000"))
            fail("a wrong code was accepted")
        } catch (e: Throwable) {
            // Both getMsg() and the msg extension must give the server's text.
            assertEquals("验证码错误", e.getMsg())
            assertEquals("验证码错误", e.msg)
        }
        // A refused code is an ordinary error and must not be taken as a lost session.
        assertTrue(tokenEvents.isEmpty())
        try {
            // No one has logged in, so this call has no session and must fail.
            post<Any>("myCountByInfo/getMyCountByInfo", mapOf("userId" to "u1"))
            fail("a call without a session was answered")
        } catch (e: Throwable) {
            // Exactly one event: the failed call announces the lost session once.
            assertEquals(1, tokenEvents.size)
        }
    }
}
