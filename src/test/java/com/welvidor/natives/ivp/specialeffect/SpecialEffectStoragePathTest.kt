package com.welvidor.natives.ivp.specialeffect

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Downloaded effects are kept per play kind and effect; SVGA gifts keep theirs in a folder per id. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpecialEffectStoragePathTest {
    @Test
    fun effectFilesGoUnderTheirKindAndEffectFolder() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val svga = SpecialEffect.GIFT.getSvgaFilePath(context, 12)!!
        val mp4 = SpecialEffect.CAR.getMp4FilePath(context, 5)!!

        assertTrue(svga, svga.endsWith("/svga_gift/12/12.svga"))
        assertTrue(mp4, mp4.endsWith("/mp4_car/5.mp4"))
        assertTrue(File(mp4).parentFile!!.isDirectory)
        assertEquals("7.zip", getZipFileName(7))
    }
}
