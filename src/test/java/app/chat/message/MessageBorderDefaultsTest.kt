package app.chat.message

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.welvidor.natives.ivp.message.MLootPrize
import com.welvidor.natives.ivp.message.MNorsatiaSystem
import com.welvidor.natives.ivp.message.border.MBorder
import com.welvidor.natives.ivp.message.border.MColorBorder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A chat line gets the room's default border (dark, 30% opaque); a system line the transparent one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the app's own Application is not in the build yet
class MessageBorderDefaultsTest {
    private fun fill(border: MBorder) =
        ((border.strategy as MColorBorder).colorDrawable as ColorDrawable).color

    @Test
    fun lootPrizeHasDefaultBorderAndSystemLineIsTransparent() {
        val prize = MLootPrize(content = "prize").border
        assertEquals(0, prize.id)
        assertEquals(Color.parseColor("#4D0D1123"), fill(prize))

        val system = MNorsatiaSystem(tag = "t", tagColor = 0, prefix = "p", prizeNames = listOf()).border
        assertEquals(2, system.id)
        assertEquals(0, Color.alpha(fill(system)))
    }
}
