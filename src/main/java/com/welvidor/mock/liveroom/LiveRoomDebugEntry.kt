/*
 * FrameLayout whose overloaded constructors let both code and XML inflation create it; it takes a
 * user id, a room id and click listeners, with setter bodies left empty.
 */
package com.welvidor.mock.liveroom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.jvm.JvmOverloads

class LiveRoomDebugEntry @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Callback contract: onMessage hands over a text message, while onBorderConfig takes no
     * arguments and only signals a border-config request.
     */
    interface OnItemClickListener {
        fun onMessage(message: String)

        /**
         * 边框配置
         */
        fun onBorderConfig()
    }

    fun setUserId(uid: Int) {

    }

    fun setRoomId(roomId: String) {

    }

    fun addOnItemClickListener(listener: OnItemClickListener) {

    }
}
