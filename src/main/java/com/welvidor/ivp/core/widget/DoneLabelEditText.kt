/*
 * Adjusts the IME options when an input connection is created, so that the keyboard's enter key
 * performs Done when showDoneLabel is set.
 */
package com.welvidor.ivp.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.AppCompatEditText
import kotlin.jvm.JvmOverloads
import app.ui2.LogHolder

class DoneLabelEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatEditText(context, attrs) {
    private var doneLabelEnabled = false

    /** Whether the IME shows a Done action (see onCreateInputConnection). */
    var showDoneLabel: Boolean
        get() = doneLabelEnabled
        set(value) {
            doneLabelEnabled = value
        }

    override fun onCreateInputConnection(editorInfo: EditorInfo): InputConnection {
        LogHolder.logger.logInfo()
        val inputConnection = super.onCreateInputConnection(editorInfo)
        if (!doneLabelEnabled) {
            return inputConnection!!
        }

        // The action bits currently set, e.g. IME_ACTION_SEND.
        val imeAction = editorInfo.imeOptions and EditorInfo.IME_MASK_ACTION
        LogHolder.logger.logInfo()
        // The bit test matches any action sharing a bit with IME_ACTION_DONE: SEND passes and is
        // swapped for DONE by xor-clearing the action, while NONE shares none and stays.
        if (editorInfo.imeOptions and EditorInfo.IME_ACTION_DONE != 0) {
            editorInfo.imeOptions = (editorInfo.imeOptions xor imeAction) or EditorInfo.IME_ACTION_DONE
        }

        // Clearing this flag lets the IME show the action on the enter key.
        if (editorInfo.imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION != 0) {
            editorInfo.imeOptions =
                editorInfo.imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION.inv()
        }

        return inputConnection!!
    }
}
