package com.welvidor.natives.ivp.message

abstract class MUser {
    abstract val userType: Int

    open var isSelected: Boolean = false
    open val nickname: String = ""
    open val colorHex: String = "#000000"
    open var isDirty: Boolean = false
    open var level: Int = 0
    /**
     * This list is mutable. The identity helpers modify it in place and keep its order.
     */
    open val identities: ArrayList<MIdentity> = arrayListOf()
}
