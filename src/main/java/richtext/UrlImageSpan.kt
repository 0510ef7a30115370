/*
 * An ImageSpan that reserves a width by height box in a TextView for an image loaded from url by
 * Glide, and centers it on the text line. While loaded is false, each getDrawable call starts a
 * Glide request into an ImageTarget built with this span. It returns whatever drawable holds,
 * which starts as the sized placeholder. This class never changes drawable or loaded after
 * construction.
 */
package richtext

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import android.widget.TextView
import app.image.ImageTarget
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

internal class UrlImageSpan(
    val textView: TextView,
    val url: String,
    val width: Int,
    val height: Int,
    val requestOptions: RequestOptions,
) : ImageSpan(ColorDrawable(0).apply {
    /**
     * These bounds give the placeholder its size, so getSize reports width before any image
     * arrives.
     */
    setBounds(0, 0, width, height)
}) {
    @JvmField
    val placeholder: Drawable = super.getDrawable()

    @JvmField
    var drawable: Drawable = placeholder

    @JvmField
    var loaded = false

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        val fm = paint.fontMetricsInt
        // Centers the drawable on the midpoint of ascent and descent. With y 100, ascent -30,
        // descent 8 and a drawable bottom of 20, the midpoint is 89 and drawing starts at 79.
        val transY = (y + fm.descent + y + fm.ascent) / 2 - getDrawable().bounds.bottom / 2 // 居中绘制
        canvas.save()
        canvas.translate(x, transY.toFloat())
        getDrawable().draw(canvas)
        canvas.restore()
    }

    // Both getSize and draw call this, so while loaded is false every layout pass and every draw
    // starts another request.
    override fun getDrawable(): Drawable {
        if (!loaded) {
            val requestManager = Glide.with(textView.context)
            val requestBuilder = requestManager.load(url).apply(requestOptions)
            val imageTarget = ImageTarget(1, this)
            @Suppress("UNCHECKED_CAST")
            requestBuilder.into(imageTarget as Target<Drawable>)
        }
        return drawable
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val rect = getDrawable().bounds
        if (fm != null) {
            val fontMetricsInt: Paint.FontMetricsInt = paint.fontMetricsInt
            val lineHeight: Int = fontMetricsInt.bottom - fontMetricsInt.top
            val drHeight: Int = rect.bottom - rect.top
            val centerY = lineHeight / 2
            val halfDrHeight = drHeight / 2

            // Worked through: with top -35 and bottom 10, lineHeight is 45 and centerY is 22. A
            // drawable 20 high gives ascent -21 and descent -1. The span's width is rect.right.
            fm.ascent = -(halfDrHeight + centerY / 2)
            fm.top = fm.ascent
            fm.bottom = halfDrHeight - (centerY / 2)
            fm.descent = fm.bottom
        }
        return rect.right
    }
}
