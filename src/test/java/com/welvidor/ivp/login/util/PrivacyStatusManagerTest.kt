package com.welvidor.ivp.login.util

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The start's privacy gate: consent given on the splash is stored, so the next start (a new
 * manager over the same preferences) starts the SDKs; withdrawing it closes the gate again.
 * The manifest's IvpApplication is not in the build yet, hence the plain Application.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrivacyStatusManagerTest {

    @Test
    fun consentSurvivesARestartUntilWithdrawn() {
        val prefs = ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("default", Context.MODE_PRIVATE)

        val firstStart = PrivacyStatusManager(prefs)
        assertFalse(firstStart.isAgreed)
        firstStart.isAgreed = true

        val nextStart = PrivacyStatusManager(prefs)
        assertTrue(nextStart.isAgreed)
        nextStart.withdraw()

        assertFalse(PrivacyStatusManager(prefs).isAgreed)
    }
}
