package com.obriza.jyk

import com.obriza.jyk.ui.SplashActivity
import com.obriza.jyk.ui.login.WelcomeActivity
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTest() {
    @Test
    fun firstLaunchShowsTheTermsThenTheWelcome() {
        val splash = start(SplashActivity::class.java)
        waitUntil("terms popup") { org.robolectric.shadows.ShadowDialog.getLatestDialog() != null }
        val popup = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        popup.findViewById<android.view.View>(com.obriza.jyk.R.id.agreeText).performClick()
        waitUntil { splash.isFinishing }
        next(splash, WelcomeActivity::class.java)
        assertTrue(true)
    }
}
