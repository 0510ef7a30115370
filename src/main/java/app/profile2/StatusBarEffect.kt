@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.profile2

import android.app.Activity
import android.content.Context
import android.os.Build
import app.sensitive.DelegateWrapper
import app.ui2.WindowUtils
import app.view.InsetsControllerApi20
import app.view.InsetsControllerApi23
import app.view.InsetsControllerApi26
import app.view.InsetsControllerApi30
import app.view.InsetsControllerApi35
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * label 0 sets status-bar appearance on target. Any other label clears a state holder. target
 * changes type with label, and a mismatch throws ClassCastException.
 */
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
        when (label) {
            // target and isLight carry over unchanged. Any label other than 0 becomes 1, which
            // behaves the same as every non-zero label.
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
                // invokeSuspend never suspends and returns Unit on both paths, so invoke can
                // return Unit directly.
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
                // A Context that is not an Activity leaves activity null, and nothing is changed.
                if (context is Activity) {
                    activity = context
                }
                if (activity != null) {
                    // The light path uses WindowUtils. The dark path picks a controller by SDK
                    // level. For example, SDK 33 uses InsetsControllerApi30, 28 uses
                    // InsetsControllerApi26 and 21 uses InsetsControllerApi20.
                    if (isLight) {
                        WindowUtils.setLightStatusBars(activity)
                    } else {
                        val window = activity.window
                        val decorView = window.decorView
                        val windowInsetsControllerCompat = DelegateWrapper(decorView)
                        val i = Build.VERSION.SDK_INT
                        val controller =
                            if (i >= 35) {
                                InsetsControllerApi35(window, windowInsetsControllerCompat)
                            } else if (i >= 30) {
                                InsetsControllerApi30(window, windowInsetsControllerCompat)
                            } else if (i >= 26) {
                                InsetsControllerApi26(window, windowInsetsControllerCompat)
                            } else if (i >= 23) {
                                InsetsControllerApi23(window, windowInsetsControllerCompat)
                            } else {
                                InsetsControllerApi20(window, windowInsetsControllerCompat)
                            }
                        // Only false reaches this call, because true is handled by WindowUtils
                        // above.
                        controller.setLightStatusBars(false)
                    }
                }
                return Unit
            }

            else -> {
                val state = captured as androidx.compose.runtime.MutableState<Any?>
                // A state that is already null is left as it is and not written again.
                if (state.value != null) {
                    state.value = null
                }
                return Unit
            }
        }
    }
}
