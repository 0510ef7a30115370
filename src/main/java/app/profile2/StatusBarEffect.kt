/*
 * Runs one of two short coroutine bodies, chosen by label, on the captured target. Label 0 treats
 * target as a Context and acts only when it is an Activity. It then calls
 * WindowUtils.setLightStatusBars when isLight is set, and otherwise turns light status bar
 * appearance off. Any other label treats target as a MutableState and clears it to null. invoke
 * builds a fresh instance through create and runs its body at once, and since the body never
 * suspends, it finishes before invoke returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.profile2

import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.core.view.WindowInsetsControllerCompat
import app.ui2.WindowUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class StatusBarEffect(
    @JvmField
    val target: Any?,
    @JvmField
    val isLight: Boolean,
    completion: Continuation<Any?>?,
    @JvmField
    val label: Int,
) : SuspendLambda(2, completion),
    (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> {
        // Copies keep target and isLight and take the new completion. Any nonzero label is stored
        // as 1, so label 7, for example, yields a copy with label 1, which still takes the
        // MutableState branch.
        when (label) {
            0 -> return StatusBarEffect(target, isLight, completion as Continuation<Any?>, 0) as Continuation<Unit>
            else -> return StatusBarEffect(target, isLight, completion as Continuation<Any?>, 1) as Continuation<Unit>
        }
    }

    override fun invoke(
        coroutineScope: Any?,
        continuation: Any?,
    ): Any? {
        when (label) {
            0 -> {
                val effect = create(coroutineScope, continuation as Continuation<*>) as StatusBarEffect
                effect.invokeSuspend(Result.success(Unit))
                return Unit
            }

            else -> {
                val effect = create(coroutineScope, continuation as Continuation<*>) as StatusBarEffect
                effect.invokeSuspend(Result.success(Unit))
                return Unit
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(obj: Result<Any?>): Any? {
        var activity: Activity? = null
        val captured = target
        when (label) {
            0 -> {
                val context = captured as Context
                // A Context that is not an Activity, such as an application context, leaves
                // activity null, so nothing changes.
                if (context is Activity) {
                    activity = context
                }
                if (activity != null) {
                    // The light path uses WindowUtils. The dark path goes through
                    // WindowInsetsControllerCompat, which picks the controller by SDK level.
                    if (isLight) {
                        WindowUtils.setLightStatusBars(activity)
                    } else {
                        val window = activity.window
                        val decorView = window.decorView
                        // WindowInsetsControllerCompat picks the platform controller for the
                        // running API level (35, 30, 26, 23 or older).
                        val controller = WindowInsetsControllerCompat(window, decorView)
                        controller.isAppearanceLightStatusBars = false
                    }
                }
                return Unit
            }

            else -> {
                val state = captured as androidx.compose.runtime.MutableState<Any?>
                // The state is written only when it holds a value, and a state that is already
                // null is left untouched.
                if (state.value != null) {
                    state.value = null
                }
                return Unit
            }
        }
    }
}
