/*
 * Three states for the main host list: loaded data, loading in progress, or failure.
 */
package com.welvidor.natives.ivp.mainpage.live.child

import com.welvidor.natives.ivp.mainpage.live.LiveList

sealed class HostMainListState {
    data class Success(val data: LiveList) : HostMainListState()
    data object Loading : HostMainListState()
    data object Error : HostMainListState()
}
