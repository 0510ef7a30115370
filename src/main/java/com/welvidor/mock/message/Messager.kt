/*
 * FrameLayout whose @JvmOverloads constructor gives the Java overloads used for creation in code
 * or from XML, plus a String-message callback interface.
 */
package com.welvidor.mock.message

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class Messager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface MessageListener {
        fun onMessage(message: String)
    }

    fun setUserId(userId: Int) {

    }

    fun setListener(listener: MessageListener) {

    }
}
