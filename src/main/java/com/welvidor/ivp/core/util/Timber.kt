package com.welvidor.ivp.core.util

/**
 * The app's log front: every call hands the message on to timber.log.Timber, whose planted trees
 * decide where it goes. The short names are the app's own level aliases (a, l: debug; k: info;
 * x: verbose; h: error), and a, instance and logger name this same object for call sites that
 * log through an instance.
 */
object Timber {
    @JvmField
    val a: Timber = this

    @JvmField
    val instance: Timber = this

    @JvmField
    val logger: Timber = this

    @JvmStatic
    fun v(message: String?, vararg args: Any?) = timber.log.Timber.v(message, *args)

    @JvmStatic
    fun d(message: String?, vararg args: Any?) = timber.log.Timber.d(message, *args)

    @JvmStatic
    fun i(message: String?, vararg args: Any?) = timber.log.Timber.i(message, *args)

    @JvmStatic
    fun i(t: Throwable?) = timber.log.Timber.i(t)

    @JvmStatic
    fun w(message: String?, vararg args: Any?) = timber.log.Timber.w(message, *args)

    @JvmStatic
    fun e(message: String?, vararg args: Any?) = timber.log.Timber.e(message, *args)

    @JvmStatic
    fun e(t: Throwable?) = timber.log.Timber.e(t)

    @JvmStatic
    fun a(message: String?) = d(message)

    @JvmStatic
    fun l(message: String?) = d(message)

    @JvmStatic
    fun k(message: String?) = i(message)

    @JvmStatic
    fun x(message: String?) = v(message)

    @JvmStatic
    fun h(message: String?) = e(message)

    @JvmStatic
    fun debug(message: String?) = d(message)

    @JvmStatic
    fun info(message: String?) = i(message)

    @JvmStatic
    fun error(message: String?) = e(message)

    @JvmStatic
    fun log(message: String?) = i(message)
}
