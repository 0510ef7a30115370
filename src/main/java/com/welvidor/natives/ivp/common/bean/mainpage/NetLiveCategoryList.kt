/*
 * Holds one page of category streamers and whether another page exists.
 */
package com.welvidor.natives.ivp.common.bean.mainpage

data class NetLiveCategoryList(
    var emceeList: List<NetLiveHost>,
    var hasNextPage: Boolean,
)
