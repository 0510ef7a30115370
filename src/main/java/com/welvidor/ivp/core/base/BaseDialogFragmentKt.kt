package com.welvidor.ivp.core.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * The base of the app's dialogs: the window helpers that subclasses call once the dialog's window
 * exists (from onCreateView on, usually in onStart).
 */
open class BaseDialogFragmentKt : DialogFragment {

    constructor() : super()

    /** The layout that DialogFragment's own onCreateView inflates. */
    constructor(contentLayoutId: Int) : super(contentLayoutId)

    /** Clears the window background, so the layout's own shape and corners show. */
    fun transparentBackground() {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /** Full screen width, the content's own height. */
    fun fillWindowWidth() {
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /** The whole screen. */
    fun fillWindow() {
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /** Full width, pinned to the bottom of the screen. */
    fun alignBottom() {
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
    }
}
