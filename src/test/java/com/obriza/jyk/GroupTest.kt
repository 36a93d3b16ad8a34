package com.obriza.jyk

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class GroupTest : ChatTestBase() {
    private val a = "13900000201"
    private val b = "13900000202"

    /** A (the first, so the super admin) and B, certified in one class; A has seen the Messages tab. */
    private fun classmates() {
        student(a)
        messagesTab()
        student(b)
    }

    @Test
    fun chatInTheClassGroup() {
        classmates()
        val chat = groupChat()
        send(chat, "大家好")
        logInAs(a)
        val again = groupChat()
        assertTrue(texts(again.window.decorView).contains("大家好"))
    }
}
