package com.welvidor.natives.ivp.common.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/** Shows and hides the soft keyboard for an input field. */
object KeyboardUtil {
    /** Focuses [editText] and opens the keyboard for it. */
    @JvmStatic
    fun showKeyboard(editText: EditText) {
        editText.requestFocus()
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Closes the keyboard open on [view]'s window. */
    @JvmStatic
    fun hideKeyboard(view: View?) {
        view ?: return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Same as [hideKeyboard]. */
    @JvmStatic
    fun hide(view: View?) = hideKeyboard(view)
}
