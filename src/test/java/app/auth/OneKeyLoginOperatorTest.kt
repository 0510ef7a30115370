package app.auth

import android.app.Application
import android.content.Context
import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The one-key login's carrier check (AuthHelper.getOperatorType): the SIM's MCC+MNC names the carrier. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OneKeyLoginOperatorTest {

    @Test
    fun simOperatorNamesTheCarrier() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val telephony = shadowOf(context.getSystemService(TelephonyManager::class.java))
        for ((code, carrier) in listOf("46001" to "CUCC", "46011" to "CTCC", "46007" to "CMCC")) {
            telephony.setSimOperator(code)
            AuthHelper.cachedRegion = 0
            assertEquals(carrier, AuthHelper.getOperatorType(context))
        }
    }
}
