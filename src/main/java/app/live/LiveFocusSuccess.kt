/*
 * The successful focus-list state, wrapping the LiveFocusResponse whose emceeList the list screen
 * displays.
 */
package app.live

import com.welvidor.natives.ivp.common.bean.mainpage.LiveFocusResponse

/**
 * Success status
 */
data


internal class LiveFocusSuccess(val response: LiveFocusResponse) : OrderAndPayTask() {
    override fun toString(): String = "Success(response=$response)"
}
