/*
 * Visibility helpers for several Carbon widget types. Each setter maps true to VISIBLE and false
 * to GONE, and each getter reads only the view's own visibility flag, not whether its parents are
 * shown.
 */
package com.welvidor.ivp.core.util

import android.view.View
import carbon.widget.Button
import carbon.widget.ConstraintLayout
import carbon.widget.FrameLayout
import carbon.widget.ImageView
import carbon.widget.TextView

fun ImageView.isVisible(): Boolean {
    return visibility == View.VISIBLE
}

fun ImageView.setVisible(visible: Boolean) {
    // false gives GONE, not INVISIBLE, so the view also frees its layout space; an INVISIBLE view
    // reports false from isVisible.
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun ConstraintLayout.isVisible(): Boolean {
    return visibility == View.VISIBLE
}

fun ConstraintLayout.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun Button.isVisible(): Boolean {
    return visibility == View.VISIBLE
}

fun Button.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun TextView.isVisible(): Boolean {
    return visibility == View.VISIBLE
}

fun TextView.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun FrameLayout.isVisible(): Boolean {
    return visibility == View.VISIBLE
}

fun FrameLayout.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
