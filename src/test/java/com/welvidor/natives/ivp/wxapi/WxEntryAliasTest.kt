package com.welvidor.natives.ivp.wxapi

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The WeChat SDK answers at <package>.wxapi.*: those names reach the app's callback screens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WxEntryAliasTest {
    @Test
    fun weChatCallbacksAtThePackageReachTheCallbackScreens() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        for ((name, target) in listOf(
            "WXEntryActivity" to WXEntryActivity::class.java,
            "WXPayEntryActivity" to WXPayEntryActivity::class.java,
        )) {
            val sdkIntent = Intent().setComponent(ComponentName(context.packageName, "${context.packageName}.wxapi.$name"))
            val info = context.packageManager.resolveActivity(sdkIntent, 0)!!.activityInfo
            assertEquals(target.name, info.targetActivity)
        }
    }
}
