/*
 * View type ids shared with LivePersonalizedAdapter for its three row kinds.
 */
package com.welvidor.natives.ivp.mainpage.live.adapter

const val VIEW_TYPE_EMPTY = 0
const val VIEW_TYPE_LIST = 1
const val VIEW_TYPE_TITLE = 2
