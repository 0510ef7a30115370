/*
 * Resolves a method declared directly on the named class, not an inherited one, by reflection from
 * its name and parameter types, and hooks it with Pine. The overridden b callback logs the
 * receiver, method name, joined arguments and the current thread's stack trace through Timber. A
 * missing class or method throws into the catch, so no hook is installed.
 */
package com.welvidor.natives.ivp.util

import com.welvidor.ivp.core.util.Timber
import top.canyie.pine.Pine
import top.canyie.pine.callback.MethodHook

object FindAndHookMethodUtil {

    /**
     * hook 指定方法，打印调用对象、参数和调用栈
     */
    @JvmStatic
    fun hookMethod(
        className: String, methodName: String, vararg parameterTypes: Class<*>
    ) {
        try {
            val clazz: Class<*> = Class.forName(className)
            val hookMethod = clazz.getDeclaredMethod(methodName, *parameterTypes)
            Pine.hook(hookMethod, object : MethodHook() {
                override fun b(callFrame: Pine.CallFrame) {
                    val ste = Thread.currentThread().stackTrace
                    val receiver = callFrame.thisObject
                    val methodName = callFrame.method.name
                    val args = callFrame.args.joinToString()
                    val info = ste.joinToString("\n")
                    Timber.d("hook $receiver $methodName\nargs: $args\ninfo: $info")
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
