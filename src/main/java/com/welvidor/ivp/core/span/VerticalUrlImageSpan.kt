package com.welvidor.ivp.core.span

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.welvidor.ivp.core.util.dpToPx

class VerticalUrlImageSpan(
    private val textView: TextView,
    private val url: String,
    private val width: Int = 14.dpToPx(),
    private val height: Int = 14.dpToPx(),
    placeholder: Drawable = ColorDrawable(Color.TRANSPARENT).also {
        /**
         * Bounds must be set now, so getSize reports the requested size before the image arrives.
         */
        it.setBounds(0, 0, width, height)
    },
    private val options: RequestOptions = RequestOptions(),
) : ImageSpan(placeholder) {

    private var loaded = false
    private var drawable = placeholder

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val fm = paint.fontMetricsInt
        // Centres the drawable on the text's middle. With y=100, ascent=-30, descent=10 and
        // bounds.bottom=28: (110+70)/2 - 14 = 76.
        val transY = (y + fm.descent + y + fm.ascent) / 2 - getDrawable().bounds.bottom / 2
        canvas.save()
        canvas.translate(x, transY.toFloat())
        getDrawable().draw(canvas)
        canvas.restore()
    }

    override fun getDrawable(): Drawable {
        // loaded turns true only inside a callback, so every call before the first result starts
        // another load.
        if (!loaded) {
            Glide.with(textView.context)
                .load(url)
                .apply(options)
                .into(object : CustomTarget<Drawable>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                        loaded = false
                        drawable = super@VerticalUrlImageSpan.getDrawable()
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        loaded = true

                        when {
                            // Both sizes given: the image is stretched to exactly width by height.
                            width != 0 && height != 0 -> {
                                resource.setBounds(
                                    0,
                                    0,
                                    width,
                                    height
                                )
                            }
                            // Width 0 keeps the aspect ratio. With height 42 and a 100x50 image,
                            // newWidth = 84, truncated by integer division.
                            width == 0 -> {
                                val newWidth =
                                    height * resource.intrinsicWidth / resource.intrinsicHeight

                                resource.setBounds(
                                    0,
                                    0,
                                    newWidth,
                                    height
                                )
                            }
                            else -> {
                                val newHeight =
                                    width * resource.intrinsicHeight / resource.intrinsicWidth

                                resource.setBounds(
                                    0,
                                    0,
                                    width,
                                    newHeight
                                )
                            }
                        }

                        drawable = resource
                        // Forces a redraw so draw() uses the loaded image; when the size depends on
                        // the image, the text is set again so the layout measures the new size.
                        if (width == 0 || height == 0) {
                            textView.text = textView.text
                        } else {
                            textView.invalidate()
                        }
                    }
                })
        }

        return drawable
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val d = getDrawable().bounds
        // fm is null when only the width is requested.
        if (fm != null) {
            val pfm = paint.fontMetricsInt
            val fontHeight = pfm.bottom - pfm.top
            val drHeight = d.bottom - d.top
            // The drawable centre sits fontHeight/4 above the baseline. With fontHeight 40 and
            // drHeight 28, ascent is -24 and descent is 4.
            val centerY = fontHeight / 4
            val halfDrHeight = drHeight / 2
            val top = -(halfDrHeight + centerY)
            val bottom = halfDrHeight - centerY
            fm.ascent = top
            fm.top = fm.ascent
            fm.bottom = bottom
            fm.descent = bottom
        }
        // Left is always 0, so right equals the width.
        return d.right
    }
}
