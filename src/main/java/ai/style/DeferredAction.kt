/*
 * Runs one of many unrelated small tasks chosen by taskId, always casting target to the type that
 * id expects, so a mismatched pair throws ClassCastException. Many ids only forward to another
 * function object's invoke. These include nested DeferredActions for ids 7, 12, 16, 22 and 26,
 * whose chains end at the first non-forwarding id. Other ids return target itself, build a wrapper
 * value, or act only for side effects. Ids that leave the when without returning (2, 9, 27, 28 and
 * the default) yield Unit.
 */
package ai.style

import android.content.Context
import android.os.Trace
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import app.border.BorderSpec
import app.border3.MessageBorderFragment
import app.cache.FileCache
import app.coroutine3.BorderSpecHolder
import app.coroutine3.ValueSource
import app.firstcharge.FirstChargeDialog
import app.geometry.PackedValue
import app.geometry.PackedValueSource
import app.chat4.OwnerProvider
import app.ivp.hilt.PostFragment
import app.mapper.MapperItem
import app.mine.CarSelectedEvent
import app.mine.MineProvider
import app.node.RefreshableNode
import app.post.PostListFragment
import gift.DispatchLambda
import text.input.InputHolder
import text.input.TypedHolder
import text.layout.NodeA
import text.layout.NodeB
import ui.contextmenu.ContextMenuHolder
import ui.layout.PositionedDispatch
import ui.modifier.NodeUtils
import ui.state.StateHolder
import java.io.File

/** Shared deferred task; [taskId] selects what is done with [target]. */
class DeferredAction(
    private val taskId: Int,
    private val target: Any,
) : () -> Any? {

    override fun invoke(): Any? {
        when (taskId) {
            0 -> {
                // For example, DeferredAction(0, AiFragmentProvider(fragment, 0)) yields the
                // hosting activity's viewModelStore.
                return (target as AiFragmentProvider)()
            }

            // Ids 1, 6, 11, 15, 21 and 25 hand back target unchanged; the cast is their only
            // check.
            1 -> return target as MapperItem

            2 -> com.bumptech.glide.d_2.z(target as ContextMenuHolder)
            3 -> {
                return (target as ValueSource).read()
            }

            4 -> {
                return BorderSpecHolder(target as BorderSpec, 0.0f)
            }

            5 -> {
                val packed = (target as PackedValueSource).packedValue()
                return PackedValue(packed)
            }

            6 -> return target as PostFragment
            7 -> {
                return (target as DeferredAction)()
            }

            8 -> {
                return (target as OwnerProvider).invoke()
            }

            9 -> {
                (target as RefreshableNode).refresh()
            }

            10 -> {
                return (target as DispatchLambda).invoke()
            }

            11 -> return target as MessageBorderFragment
            12 -> {
                return (target as DeferredAction)()
            }

            13 -> {
                // The held value must be a View; its own context supplies the InputMethodManager.
                val it = (target as TypedHolder).value as View
                return it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            }

            14 -> {
                // false is BaseInputConnection's fullEditor flag, so the connection does not act
                // as a full text editor.
                return BaseInputConnection((target as InputHolder).view, false)
            }

            15 -> return target as FirstChargeDialog
            16 -> {
                return (target as DeferredAction)()
            }

            // Ids 17 and 18 forward to DispatchLambda exactly as id 10 does.
            17 -> {
                return (target as DispatchLambda).invoke()
            }

            18 -> {
                return (target as DispatchLambda).invoke()
            }

            19 -> {
                return (target as MineProvider).invoke()
            }

            20 -> {
                return (target as MineProvider).invoke()
            }

            21 -> return target as CarSelectedEvent
            22 -> {
                return (target as DeferredAction)()
            }

            23 -> {
                // Ids 23 and 24 do the same for two node types: measureCache is cleared before
                // semantics, layout and draw are invalidated, and true is returned.
                val node = target as NodeA
                node.measureCache = null
                NodeUtils.invalidateSemantics(node)
                NodeUtils.invalidateLayout(node)
                NodeUtils.invalidateDraw(node)
                return true
            }

            24 -> {
                val node = target as NodeB
                node.measureCache = null
                NodeUtils.invalidateSemantics(node)
                NodeUtils.invalidateLayout(node)
                NodeUtils.invalidateDraw(node)
                return true
            }

            25 -> return target as PostListFragment
            26 -> {
                return (target as DeferredAction)()
            }

            27 -> {
                val dispatch = target as PositionedDispatch
                // pending is cleared before dispatching. The finally ends the trace section even
                // if dispatchAll throws, keeping beginSection and endSection paired on this
                // thread.
                dispatch.pending = null
                Trace.beginSection("OnPositionedDispatch")
                try {
                    dispatch.dispatchAll()
                } finally {
                    Trace.endSection()
                }
            }

            28 -> {
                // Removal holds FileCache.lock, so it cannot interleave with other code guarding
                // the cache with that lock. The key is the absolute path, so a relative File
                // naming the same location still matches.
                synchronized(FileCache.lock) {
                    FileCache.cache.remove((target as File).absolutePath)
                }
            }

            else -> {
                // Flips the checked flag; its current value must be a non-null Boolean or the cast
                // throws.
                val holder = target as StateHolder
                holder.checked.value = !(holder.checked.value as Boolean)
            }
        }
        return Unit
    }
}
