/*
 * Base for user records in which only uid must be supplied and every other field has an open
 * default.
 */
package com.welvidor.natives.ivp.message

abstract class MUser {
    abstract val uid: Int

    open val hide: Boolean = false
    open val nickname: String = ""
    open val nicknameColorHex: String = "#000000"
    open val host: Boolean = false
    open val rich: Int = 0
    open val identities: ArrayList<MIdentity> = arrayListOf()
}
