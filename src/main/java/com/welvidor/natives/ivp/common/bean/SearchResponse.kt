/*
 * Groups a search keyword with its matched items; rcmdEmceeList alone may be null.
 */
package com.welvidor.natives.ivp.common.bean

import com.welvidor.natives.ivp.common.bean.mainpage.LivePersonalizedBean

data class SearchResponse(
    val keyword: String,
    val searchedList: List<SearchItem>,
    val rcmdEmceeList: List<LivePersonalizedBean>?,
)
