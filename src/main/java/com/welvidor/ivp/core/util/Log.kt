package com.welvidor.ivp.core.util

import timber.log.Timber as TimberLog

/**
 * The app's tagged log: each call goes to timber.log.Timber, with the tag when one is given.
 * Logging is on while a tree is planted. The short names are the app's own aliases
 * (a, j: debug; b: info).
 */
object Log {

    @JvmStatic
    fun isDebug(): Boolean = TimberLog.treeCount > 0

    @JvmStatic
    fun isLoggable(): Boolean = isDebug()

    @JvmStatic
    fun isErrorEnabled(): Boolean = isDebug()

    @JvmStatic
    fun v(tag: String?, message: String?) = TimberLog.tag(tag ?: "").v(message)

    @JvmStatic
    fun d(message: String?) = TimberLog.d(message)

    @JvmStatic
    fun d(tag: String?, message: String?) = TimberLog.tag(tag ?: "").d(message)

    @JvmStatic
    fun i(message: String?) = TimberLog.i(message)

    @JvmStatic
    fun i(tag: String?, message: String?) = TimberLog.tag(tag ?: "").i(message)

    @JvmStatic
    fun e(message: String?) = TimberLog.e(message)

    @JvmStatic
    fun e(tag: String?, message: String?) = TimberLog.tag(tag ?: "").e(message)

    @JvmStatic
    fun a(message: String?) = d(message)

    @JvmStatic
    fun j(tag: String?, message: String?) = d(tag, message)

    @JvmStatic
    fun b(tag: String?, message: String?) = i(tag, message)

    @JvmStatic
    fun debug(message: String?) = d(message)

    @JvmStatic
    fun debug(tag: String?, message: String?) = d(tag, message)

    @JvmStatic
    fun error(tag: String?, message: String?) = e(tag, message)

    @JvmStatic
    fun print(message: String?) = d(message)

    @JvmStatic
    fun printWithTag(tag: String?, message: String?) = d(tag, message)
}
