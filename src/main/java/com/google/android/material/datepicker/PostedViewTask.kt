package com.google.android.material.datepicker

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat

/**
 * The app's posted view task, picked by [action]. 2: shows the soft keyboard for the focused
 * view. 3: asks the view for its window insets again, so the insets listener set on it runs
 * once the view is attached (the bottom dialogs' safe area).
 */
class PostedViewTask(private val action: Int, private val view: View) : Runnable {

    override fun run() {
        if (action == 2) {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        } else if (action == 3) {
            ViewCompat.requestApplyInsets(view)
        }
    }
}
