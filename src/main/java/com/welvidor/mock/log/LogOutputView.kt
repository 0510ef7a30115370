/*
 * ConstraintLayout subclass whose JvmOverloads constructors let Java code and XML inflation create
 * it; it adds no members of its own.
 */
package com.welvidor.mock.log

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.jvm.JvmOverloads

class LogOutputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
}
