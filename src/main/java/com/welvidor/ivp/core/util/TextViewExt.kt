/*
 * TextView helpers for compound drawables, placeholder text and text measurement. Drawable sizes
 * are given in dp and converted with intDpToPx into square bounds. setCompoundDrawables then draws
 * with those bounds. The URL variants load through Glide into a CustomTarget, so the drawable is
 * applied only when loading finishes. The setters replace all four compound slots.
 */
package com.welvidor.ivp.core.util

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.welvidor.natives.ivp.resource.R

fun TextView.setLeftDrawable(
    @DrawableRes id: Int,
    drawableSize: Int? = null,
) {
    val drawable = ContextCompat.getDrawable(context, id)
    // Without a size, intrinsic bounds are used and a missing drawable clears every slot. With a
    // size, a missing drawable leaves the view unchanged.
    if (drawableSize == null) {
        setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    } else {
        val size = drawableSize.intDpToPx()
        if (drawable != null) {
            drawable.setBounds(0, 0, size, size)
            setCompoundDrawables(drawable, null, null, null)
        }
    }
}

fun TextView.setRightDrawable(
    @DrawableRes id: Int,
    drawableSize: Int?,
) {
    val drawable = ContextCompat.getDrawable(context, id)
    // Setting the right drawable also clears the left, top and bottom slots.
    if (drawableSize != null) {
        val size = drawableSize.intDpToPx()
        if (drawable != null) {
            drawable.setBounds(0, 0, size, size)
            setCompoundDrawables(null, null, drawable, null)
        }
    }
}

fun TextView.loadLeftDrawableFromUrl(url: String, drawableSize: Int?) {
    Glide.with(context)
        .load(url)
        .into(object : CustomTarget<Drawable>() {

            override fun onLoadCleared(placeholder: Drawable?) {}

            // setCompoundDrawables uses the drawable's current bounds, so with a null drawableSize
            // they are set to the intrinsic size. The other slots are cleared.
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                if (drawableSize != null) {
                    // Example: 24 dp at density 3 gives bounds 0,0,72,72.
                    val size = drawableSize.intDpToPx()
                    resource.setBounds(0, 0, size, size)
                } else {
                    resource.setBounds(0, 0, resource.intrinsicWidth, resource.intrinsicHeight)
                }
                setCompoundDrawables(resource, null, null, null)
            }
        })
}

fun TextView.loadTopDrawableFromUrl(url: String, drawableSize: Int?) {
    Glide.with(context)
        .load(url)
        .into(object : CustomTarget<Drawable>() {

            override fun onLoadCleared(placeholder: Drawable?) {}

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                if (drawableSize != null) {
                    val size = drawableSize.intDpToPx()
                    resource.setBounds(0, 0, size, size)
                } else {
                    resource.setBounds(0, 0, resource.intrinsicWidth, resource.intrinsicHeight)
                }
                // Only the top slot is filled; left, right and bottom are cleared when the image
                // arrives.
                setCompoundDrawables(null, resource, null, null)
            }
        })
}

fun TextView.setNumberText(number: Int) {
    // Text comes from the number_string resource, with number passed as its format argument.
    text = context.getString(R.string.number_string, number)
}

fun EditText.clearEditText() {
    setText(context.getString(R.string.empty_string))
}

fun TextView.clearTextView() {
    text = context.getString(R.string.empty_string)
}

fun TextView.getTextPaint(): Paint {
    // The new Paint copies only the view's textSize. Typeface, letter spacing and other settings
    // stay default, so widths measured with it can differ from the view's own paint.
    return Paint().apply { textSize = this@getTextPaint.textSize }
}
