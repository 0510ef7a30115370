package androidx.room

import java.util.concurrent.locks.ReentrantLock
import android.view.KeyCharacterMap
import android.view.KeyEvent
import clickable.CancelPressTask
import clickable.PressableNode
import commands.KeyCommandAction
import coroutines.Launcher
import interaction.PressState
import keyinput.KeyEvents
import androidx.compose.ui.input.key.KeyEvent as KeyInputEvent
import androidx.compose.ui.text.input.CommitTextCommand as CommitText
import textfield.TextHistory
import textfield.TextKeyInput
import textselection.PreparedSelection

/**
 * Decompiled copies of library callbacks that the shrinker had merged into androidx.room.ActivityCallbackReference (Room's
 * invalidation-tracker notification, Compose text's hardware-key input, Compose's clickable focus
 * change), moved out of it: the libraries hold their own, and nothing in the app builds these kinds.
 */
class sLibraryCopies(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    @JvmField val callbackIndex: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        when (callbackIndex) {
            0 -> {
                val s = p1 as Set<Int>
                val tracker = receiver as t_2
                val lock: ReentrantLock = tracker.e
                // The observer list is copied under the lock and notified after unlocking, so
                // callbacks never run while the lock is held.
                lock.lock()
                val list = try {
                    tracker.d.values.toList()
                } finally {
                    lock.unlock()
                }
                for (wrapper in list) {
                    val tableIds = wrapper.b
                    // wrapper.c must be parallel to wrapper.b. With b = [3, 7], c = [x, y] and s =
                    // {7}, the result is {y}. A single id reuses wrapper.d whole, and no ids
                    // yields an empty set.
                    val tables = when {
                        (tableIds.size != 0) -> {
                            if ((tableIds.size != 1)) {
                                buildSet {
                                    for ((index, item) in tableIds.withIndex()) {
                                        if (s.contains(item)) {
                                            add(wrapper.c[index])
                                        }
                                    }
                                }
                            } else {
                                if (s.contains(tableIds[0])) {
                                    wrapper.d
                                } else {
                                    emptySet()
                                }
                            }
                        }
                        else -> emptySet()
                    }
                    // Observers are called only when at least one of their tables changed.
                    if ((!tables.isEmpty())) {
                        wrapper.a.a(tables)
                    }
                }
            }
            15 -> {
                val keyEvent: KeyEvent = (p1 as KeyInputEvent).nativeKeyEvent
                val input = receiver as TextKeyInput
                val selectionState = input.selectionState
                val editable = input.editable
                val command: CommitText?
                if (keyEvent.action == 0 && !Character.isISOControl(keyEvent.unicodeChar)) {
                    val combiner = input.deadKeyCombiner
                    val unicodeChar = keyEvent.unicodeChar
                    val codePoint: Int?
                    if ((0x80000000.toInt() and unicodeChar) != 0) {
                        // Dead key: remember it and combine it with the next character
                        combiner.pendingDeadKey = unicodeChar and 0x7fffffff
                        codePoint = null
                    } else {
                        val deadKey = combiner.pendingDeadKey
                        if (deadKey != null) {
                            // The pending accent is used at most once, whether or not it combines.
                            combiner.pendingDeadKey = null
                            // getDeadChar returns 0 when the pair has no combined form; then the
                            // plain character is typed and the pending accent is dropped.
                            val deadChar = KeyCharacterMap.getDeadChar(deadKey, unicodeChar)
                            var combined: Int? = deadChar
                            if (deadChar == 0) {
                                combined = null
                            }
                            if (combined == null) {
                                combined = unicodeChar
                            }
                            codePoint = combined
                        } else {
                            codePoint = unicodeChar
                        }
                    }
                    command = if (codePoint != null) {
                        val typed = StringBuilder().appendCodePoint(codePoint).toString()
                        CommitText(typed, 1)
                    } else {
                        null
                    }
                } else {
                    command = null
                }
                val handled: Boolean
                if (command != null) {
                    // On a read-only field typed text is reported as not handled, so the event can
                    // go elsewhere.
                    if (editable) {
                        input.applyCommands(android.support.v4.media.LiveRoomUtils.singletonListOf(command))
                        // Typing ends any selection in progress by dropping its anchor.
                        selectionState.anchor = null
                        handled = true
                    } else {
                        handled = false
                    }
                } else if (KeyEvents.getType(keyEvent) == 2) {
                    val keyCommand = input.keyMapping.map(keyEvent)
                    // Commands that edit text are refused on a read-only field; navigation
                    // commands still run.
                    if (keyCommand != null && (!keyCommand.editsText || editable)) {
                        val consumed = kotlin.jvm.internal.Ref.BooleanRef()
                        // Starts as handled; the command action may set it false to let the event
                        // pass on.
                        consumed.element = true
                        val action = KeyCommandAction(keyCommand, input, consumed, 12)
                        val value = input.value
                        val prepared = PreparedSelection(value, input.offsetMapping, input.textState.layoutResult(), selectionState)
                        action.invoke(prepared)
                        val sameSelection = prepared.selection == value.selection
                        val text = prepared.text
                        // onValueChange fires only when the text or selection actually changed.
                        if (!sameSelection || text != value.text) {
                            input.onValueChange.invoke(value.copy(text, prepared.selection))
                        }
                        val history: TextHistory? = input.history
                        if (history != null) {
                            // History is marked dirty after every executed command, even one that
                            // changed nothing.
                            history.dirty = true
                        }
                        handled = consumed.element
                    } else {
                        handled = false
                    }
                } else {
                    handled = false
                }
                return handled
            }
            else -> {
                val focused = p1 as Boolean
                val node = receiver as PressableNode
                val presses = node.keyPresses
                if (focused) {
                    node.onFocusGained()
                } else {
                    // Cancel tasks are launched only when there is an interactions source to
                    // report the cancellation to.
                    if (node.interactions != null) {
                        val values = presses.values
                        val metadata = presses.metadata
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var i = 0
                            // Walk every occupied slot of the hash table, eight slots per metadata word
                            while (true) {
                                var slot = metadata[i]
                                // The mask test skips words whose slots are all empty or deleted,
                                // so only words holding at least one entry are scanned.
                                if ((slot.inv() shl 7 and slot and -9187201950435737472L) != -9187201950435737472L) {
                                    // In the last metadata word only seven slots are scanned, and
                                    // in every earlier word all eight. With three metadata words,
                                    // lastIndex is 1, so i = 0 scans 8 slots and i = 1 scans 7,
                                    // and the loop stops there.
                                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                                    for (j in 0 until count) {
                                        // A slot byte below 128 holds an entry, and the press is
                                        // read from the same slot index, word times eight plus
                                        // position.
                                        if ((0xffL and slot) < 128L) {
                                            val press = values[(i shl 3) + j] as PressState
                                            // Each tracked press gets its own cancel task,
                                            // launched before the map is cleared below.
                                            Launcher.launch(node.scope(), null, null, CancelPressTask(node, press, null, 0), 3)
                                        }
                                        slot = slot shr 8
                                    }
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (i == lastIndex) {
                                    break
                                }
                                i++
                            }
                        }
                    }
                    // Presses are cleared even when interactions is null, so no press survives a
                    // focus loss.
                    presses.clear()
                    node.onFocusLost()
                }
            }
        }
        return unit
    }
}
