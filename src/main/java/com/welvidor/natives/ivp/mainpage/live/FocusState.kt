/*
 * Represents the focus-list request outcome: Success carrying the LiveFocusResponse, or one shared
 * Error object with no details.
 */
package com.welvidor.natives.ivp.mainpage.live

import com.welvidor.natives.ivp.common.bean.mainpage.LiveFocusResponse

sealed class FocusState {
    data class Success(
        val response: LiveFocusResponse
    ) : FocusState()

    data object Error : FocusState() {
        override fun toString(): String {
            return "Error"
        }
    }
}
