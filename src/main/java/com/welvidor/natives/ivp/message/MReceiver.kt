/*
 * User data class with every field defaulted, so MReceiver() has uid 0, an empty nickname and its
 * own empty identity list.
 */
package com.welvidor.natives.ivp.message

import java.util.ArrayList

data class MReceiver(
    override val uid: Int = 0,
    override val hide: Boolean = false,
    override val nickname: String = "",
    override val host: Boolean = false,
    override val rich: Int = 0,
    override val identities: ArrayList<MIdentity> = arrayListOf(),
) : MUser()
