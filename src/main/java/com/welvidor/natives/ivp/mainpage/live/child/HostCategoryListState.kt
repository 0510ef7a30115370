/*
 * The two outcomes of a host category load: loaded list data or failure.
 */
package com.welvidor.natives.ivp.mainpage.live.child

import com.welvidor.natives.ivp.mainpage.live.LiveList

sealed class HostCategoryListState {
    data class Success(val data: LiveList) : HostCategoryListState()
    data object Error : HostCategoryListState()
}
