/*
 * Pairs two ShakeActiveBean lists: a mutable ArrayList for top and a read-only List for bottom.
 */
package com.welvidor.natives.ivp.chatroom.entity

import java.util.ArrayList

data class ShakeResponse(var top: ArrayList<ShakeActiveBean>, var bottom: List<ShakeActiveBean>)
