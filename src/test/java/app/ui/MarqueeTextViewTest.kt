package app.ui

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.welvidor.natives.ivp.common.widget.MarqueeTextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The room's scrolling notice line (MarqueeTextView): queued texts show 100 ms later (the view's
 * delay handler) and scroll across one after another (MarqueeHandler); after the last the line hides.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MarqueeTextViewTest {

    @Test
    fun queuedTextsScrollInTurnThenTheLineHides() {
        val view = MarqueeTextView(ApplicationProvider.getApplicationContext(), null)
        val canvas = Canvas(Bitmap.createBitmap(200, 40, Bitmap.Config.ARGB_8888))
        view.layoutParams = ViewGroup.LayoutParams(200, 40)
        view.visibility = View.INVISIBLE
        view.setMarqueeText("第一条公告")
        view.setMarqueeText("第二条公告")
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals(View.VISIBLE, view.visibility)

        val shown = mutableListOf<String>()
        var frames = 0
        while (view.visibility == View.VISIBLE && frames++ < 5_000) {
            view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, 200, 40)
            view.draw(canvas)
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            val text = view.text.toString()
            if (text.isNotEmpty() && shown.lastOrNull() != text) shown += text
        }
        assertEquals(listOf("第一条公告", "第二条公告"), shown)
        assertEquals(View.INVISIBLE, view.visibility)
        // A text scrolls over the whole width in 3 px steps before the next one starts.
        assertEquals(true, frames > 2 * 200 / 3)
    }
}
