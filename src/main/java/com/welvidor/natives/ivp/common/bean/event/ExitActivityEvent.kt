/*
 * Holds one mutable, nullable Class reference that defaults to null when omitted.
 */
package com.welvidor.natives.ivp.common.bean.event

data class ExitActivityEvent(var clazz: Class<*>? = null)
