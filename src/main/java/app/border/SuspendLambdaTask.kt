/*
 * Runs one of several suspend bodies, chosen by an integer type. Most types collect a Flow into a
 * ValueCollector built from shared Ref holders. Type 16 hands message borders to a download
 * manager or unpacks them. Type 17 loads two border lists at the same time and pushes both into
 * the manager. Type 23 cycles a list index behind a fade animation. The secondary constructors
 * fill state, scope and extra in different combinations, and each type reads only the fields its
 * matching constructor sets.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.border

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import mainpage.TaggedCollector as ValueCollector
import com.welvidor.ivp.core.api.model.MessageBorderResponse
import com.welvidor.ivp.core.data.MessageBorder
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.message.MessageConverter
import com.welvidor.natives.ivp.mainpage.messageborder.getMessageBorderDir
import com.liulishuo.okdownload.DownloadTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import app.border3.borderListSuspendFunction
import app.border3.BorderViewModel as MessageBorderManager
import com.welvidor.natives.ivp.common.util.FileUtil
import com.welvidor.natives.ivp.user.decoration.getBorderZipPath
import app.ui2.LogHolder as DaoHolder
import dialog.BorderDbBlock
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.milliseconds

// Each type is a separate coroutine body; the fields hold the values it captured.
@Suppress("UNCHECKED_CAST")
class SuspendLambdaTask(
    val type: Int,
    val arg: Any?,
    completion: Continuation<*>?
) : suspend (Any?) -> Any? {
    /**
     * Holds the Flow for the collecting types and the item list for type 23.
     */
    var state: Any? = null
    /**
     * Holds the BooleanRef flag for the collecting types and the Animatable for type 23.
     */
    var scope: Any? = null
    /**
     * Holds the ObjectRef for the collecting types, the border ArrayList for type 16 and the
     * MutableIntState index for type 23.
     */
    var extra: Any? = null

    /**
     * Fills all three fields, which type 23 needs because it reads state, scope and extra
     * together.
     */
    constructor(
        state: Any?,
        scope: Any?,
        extra: Any?,
        arg: Any?,
        completion: Continuation<*>?,
        type: Int
    ) : this(type, arg, completion) {
        this.state = state
        this.scope = scope
        this.extra = extra
    }

    /**
     * Leaves state null, so it only suits types that never read state.
     */
    constructor(
        scope: Any?,
        extra: Any?,
        arg: Any?,
        completion: Continuation<*>?,
        type: Int
    ) : this(type, arg, completion) {
        this.scope = scope
        this.extra = extra
    }

    /**
     * Sets only extra, which is enough for type 16, since that type reads just extra and arg.
     */
    constructor(extra: Any?, arg: Any?, completion: Continuation<*>?, type: Int) : this(type, arg, completion) {
        this.extra = extra
    }

    /**
     * Used by the collecting types: the flow goes into state, the two Refs into scope and extra,
     * and owner becomes arg.
     */
    constructor(
        flow: Flow<*>,
        flag: Ref.BooleanRef,
        last: Ref.ObjectRef<*>,
        completion: Continuation<*>?,
        owner: Any?,
        type: Int
    ) : this(type, owner, completion) {
        state = flow
        scope = flag
        extra = last
    }

    /**
     * The receiver is the coroutine scope, which type 17 reads. Every branch returns Unit.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        when (type) {
            // The collecting types differ only in the last integer given to ValueCollector. The
            // Refs are the same objects the creator passed in, so the collector and the creator
            // share them.
            5 -> {
                (state as Flow<Any?>).collect(
                    ValueCollector(scope as Ref.BooleanRef, extra as Ref.ObjectRef<Any?>, arg, 0)
                )
                return Unit
            }
            9 -> {
                (state as Flow<Any?>).collect(
                    ValueCollector(scope as Ref.BooleanRef, extra as Ref.ObjectRef<Any?>, arg, 1)
                )
                return Unit
            }
            10 -> {
                (state as Flow<Any?>).collect(
                    ValueCollector(scope as Ref.BooleanRef, extra as Ref.ObjectRef<Any?>, arg, 2)
                )
                return Unit
            }
            11 -> {
                (state as Flow<Any?>).collect(
                    ValueCollector(scope as Ref.BooleanRef, extra as Ref.ObjectRef<Any?>, arg, 3)
                )
                return Unit
            }
            16 -> {
                // extra must really be an ArrayList; any other list type fails this cast.
                val borders = extra as ArrayList<MessageBorder>
                // Custom and annual borders are not downloaded here
                val pending = borders.filter { border ->
                    border.chatId !in MessageConverter.customBorder &&
                        border.chatId !in MessageConverter.annualBorder
                }
                val manager = arg as MessageBorderManager
                // Borders are handled one at a time: each withContext suspends until its block
                // finishes before the next border is checked.
                val iterator = pending.iterator()
                while (iterator.hasNext()) {
                    val border = iterator.next()
                    DaoHolder.log()
                    // Borders whose zips already exist are unpacked through BorderDbBlock. Missing
                    // ones are handed to the download manager and skip that step.
                    if (!FileUtil.exists(getBorderZipPath(border.chatId))) {
                        // A failure while building or enqueuing the task is logged, and the loop
                        // moves on to the next border.
                        try {
                            val task = DownloadTask.Builder(
                                border.clientResourcePath,
                                getMessageBorderDir(),
                                "${border.chatId}.zip"
                            ).build()
                            DaoHolder.log()
                            manager.enqueueDownload(border.chatId, task)
                        } catch (e: Exception) {
                            DaoHolder.logError()
                        }
                        // Skips the unpack step for a border that was just enqueued.
                        continue
                    }
                    val ids = arrayListOf(border.chatId)
                    // Switches to Dispatchers.IO once per border, so three existing zips mean
                    // three separate switches.
                    withContext(Dispatchers.IO, BorderDbBlock(10, ids, null))
                }
                return Unit
            }
            17 -> {
                val manager = arg as MessageBorderManager
                val outer = receiver as CoroutineScope
                // Both requests start before either is awaited, so they run at the same time in
                // the receiver's scope.
                val remoteRequest = outer.async { manager.borderListSuspendFunction(3) }
                val localRequest = outer.async { manager.borderListSuspendFunction(2) }
                val result = remoteRequest.await() as HttpResult<*>
                val localBorders = localRequest.await() as List<*>
                // If the result is not a Success, the current borders stay unchanged, but the
                // available borders are still set and decorations are still shown.
                if (result is HttpResult.Success<*>) {
                    manager.setBorders(
                        (result.data as MessageBorderResponse).currChatId,
                        (result.data as MessageBorderResponse).list
                    )
                }
                manager.setAvailableBorders(localBorders as List<MessageBorder>)
                manager.showDecorations()
                return Unit
            }
            20 -> {
                (state as Flow<Any?>).collect(
                    ValueCollector(scope as Ref.BooleanRef, extra as Ref.ObjectRef<Any?>, arg, 7)
                )
                return Unit
            }
            23 -> {
                val holder = arg as MutableState<Boolean>
                val list = state as List<*>
                val animatable = scope as Animatable<Float, AnimationVector1D>
                val index = extra as MutableIntState
                // With zero or one item there is nothing to rotate, so the body returns at once.
                if (list.size <= 1) {
                    return Unit
                }
                // Every 3 seconds fade out, switch to the next item and fade in again
                while (true) {
                    // This loop only ends through cancellation, which delay and animateTo react to
                    // by throwing.
                    delay(3000.milliseconds)
                    animatable.animateTo(0.0f, tween(600))
                    // The modulo wraps around: with 3 items, index 2 becomes 0.
                    index.intValue = (index.intValue + 1) % list.size
                    // The holder stays true while the new item fades in and turns false once it is
                    // fully shown.
                    holder.value = true
                    animatable.animateTo(1.0f, tween(600))
                    holder.value = false
                }
            }
            else -> {
                (state as Flow<Any?>).collect(
                    ValueCollector(scope as Ref.BooleanRef, extra as Ref.ObjectRef<Any?>, arg, 10)
                )
                return Unit
            }
        }
    }
}
