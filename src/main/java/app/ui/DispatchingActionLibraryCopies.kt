@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")
package app.ui

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import app.chatroom.util.ChatRoomUtils
import app.coroutine2.TaggedDelegate
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import config.SelectionConfig
import java.lang.ref.SoftReference
import util.AppUtils
import collection.HashSlotTable
import helper.SlotTraces
import java.io.IOException
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import okhttp3.internal.platform.Platform
import tooling.SlotLocation
import tooling.SlotScope
import kotlin.jvm.internal.Ref
import okhttp3.internal.http2.Settings

/// Clusters several small callbacks, selected by opcode.
class DispatchingActionLibraryCopies(
    val opcode: Int,
    val target: Any?,
    val capturedVar: Any?
) : () -> Any? {
    /**
     * Each opcode expects one pairing of target and capturedVar types; any other pairing fails the
     * casts with ClassCastException. Most branches return Unit, while 20 returns a value.
     */
    override fun invoke(): Any? = when (opcode) {
        1 -> {
            target as HashSlotTable
            capturedVar as androidx.compose.runtime.a0_2
            val values = target.elements
            val metadata = target.metadata
            val lastIndex = metadata.size - 2
            // Visits every occupied slot, one metadata byte per slot, eight slots per long
            if (lastIndex >= 0) {
                var dataIndex = 0
                while (true) {
                    var slotBits = metadata[dataIndex]
                    // Skips the whole long when every byte has its high bit set and its low bit
                    // clear, since no byte in it could pass the occupied test below.
                    if (((slotBits.inv() shl 7) and slotBits and -9187201950435737472L) != -9187201950435737472L) {
                        // Yields 8 while dataIndex is below lastIndex and 7 when they are equal.
                        // For lastIndex 2, dataIndex 0 gives 8 and dataIndex 2 gives 7.
                        val bitCount = 8 - (dataIndex - lastIndex).inv().ushr(31)
                        for (j in 0 until bitCount) {
                            // A byte below 128, with its high bit clear, marks an occupied slot.
                            if ((slotBits and 255L) < 128L) {
                                // The element index is dataIndex * 8 + j, so dataIndex 2 with j 5
                                // reads values[21].
                                capturedVar.z(values[(dataIndex shl 3) + j])
                            }
                            slotBits = slotBits shr 8
                        }
                        // A partly scanned long can only be the last one, so the walk ends there.
                        if (bitCount != 8) {
                            break
                        }
                    }
                    if (dataIndex == lastIndex) {
                        break
                    }
                    dataIndex++
                }
            }
            Unit
        }
        20 -> {
            target as SlotScope
            val composition = target.composition
            val slotTable = composition.c_3
            // Stays an empty list when composition.C is false or capturedVar is not found.
            var result: Any = emptyList<Any?>()
            if (composition.C) {
                var location: SlotLocation? = null
                // Finds the group and slot that hold the value, directly or wrapped
                val reader = slotTable.c()
                try {
                    var group = 0
                    search@ while (group < slotTable.b) {
                        // A match on the group node itself is stored with a null slot.
                        if (reader.l(group)) {
                            val node = reader.n(group)
                            if (node === capturedVar ||
                                (node as? androidx.compose.runtime.e2_2)?.a === capturedVar
                            ) {
                                location = SlotLocation(group, null)
                                break
                            }
                        }
                        val groups = reader.b
                        val dataStart = androidx.compose.runtime.k2_2.c(groups, group)
                        val nextGroup = group + 1
                        // A group's slots run from its data start to the next group's start, read
                        // from entry 4 of the next group's five ints. After the last group they
                        // run to reader.e. For example, a start of 10 with the next group starting
                        // at 13 gives 3 slots.
                        val slotCount =
                            (if (nextGroup < reader.c) groups[nextGroup * 5 + 4] else reader.e) - dataStart
                        for (slot in 0 until slotCount) {
                            val value = reader.h(group, slot)
                            if (value === capturedVar ||
                                (value as? androidx.compose.runtime.e2_2)?.a === capturedVar
                            ) {
                                location = SlotLocation(group, slot)
                                break@search
                            }
                        }
                        group = nextGroup
                    }
                } finally {
                    // The reader is closed even when the search throws.
                    reader.c()
                }
                if (location != null) {
                    val group = location.group
                    val dataIndex = location.dataIndex
                    if (composition.C) {
                        // The first reader is already closed, so the trace is read through a fresh
                        // one.
                        val traceReader = slotTable.c()
                        try {
                            result = SlotTraces.collect(traceReader, group, dataIndex)
                        } finally {
                            traceReader.c()
                        }
                    }
                    // The trace comes first in the result, followed by what composition.D()
                    // returns.
                    result = (result as Collection<Any?>) + (composition.D() as Iterable<Any?>)
                }
            }
            result
        }
        28 -> {
            target as Http2Connection
            capturedVar as Http2Stream
            try {
                // An IOException from the listener is logged and the stream is closed. A failure
                // while closing is ignored, so the connection keeps running.
                target.listener.onStream(capturedVar)
            } catch (e: IOException) {
                Platform.get().j(4, "Http2Connection.Listener failure for " + target.connectionName, e)
                try {
                    capturedVar.close(ErrorCode.PROTOCOL_ERROR, e)
                } catch (ignored: IOException) {
                }
            }
            Unit
        }
        22 -> {
            target as FragmentActivity
            @Suppress("UNCHECKED_CAST")
            capturedVar as ActivityResultLauncher<Intent>?
            val selection = ChatRoomUtils.createNextStepDialog(target, 1, true)
            val config = selection.value as SelectionConfig
            // Rapid repeat clicks are dropped before any checks run.
            if (!AppUtils.isFastClick()) {
                // Throws if the activity behind the SoftReference has been collected, or if no
                // launcher was given.
                val activity = ((selection.extra as TaggedDelegate).target as SoftReference<*>).get() as Activity?
                    ?: throw NullPointerException("Activity cannot be null")
                if (capturedVar == null) {
                    throw NullPointerException("ActivityResultLauncher cannot be null")
                }
                // The result comes back through the launcher, not a callback.
                config.useResultCallback = false
                config.useActivityResult = true
                // An image engine is required unless chooseMode is 3.
                if (config.imageEngine == null && config.chooseMode != 3) {
                    throw NullPointerException("imageEngine is null,Please implement ImageEngine")
                }
                capturedVar.launch(Intent(activity, PictureSelectorSupporterActivity::class.java))
                activity.overridePendingTransition(
                    config.selectorStyle.getWindowAnimationStyle().activityEnterAnimation,
                    com.luck.picture.lib.R.anim.ps_anim_fade_in
                )
            }
            Unit
        }
        else -> {
            target as ReaderTask
            capturedVar as Settings
            var streamsToNotify: Array<Http2Stream>? = null
            val merged = Ref.ObjectRef<Settings>()
            val connection = target.argument as Http2Connection
            var delta = 0L
            // Merges the peer's new settings and acknowledges them
            synchronized(connection.writer) {
                synchronized(connection) {
                    val previous = connection.peerSettings
                    val settings = Settings()
                    // The new settings are layered over the previous ones, so values the peer did
                    // not send are kept.
                    settings.merge(previous)
                    settings.merge(capturedVar)
                    merged.element = settings
                    // The difference is applied to every open stream below. For example, a window
                    // going from 65535 to 131070 adds 65535 to each stream.
                    delta = settings.initialWindowSize.toLong() - previous.initialWindowSize
                    if (delta != 0L && !connection.streams.isEmpty()) {
                        // Streams are copied while the lock is held and updated only after it is
                        // released.
                        streamsToNotify = connection.streams.values.toTypedArray()
                    }
                    connection.peerSettings = merged.element
                    // The listener runs on its queue, not under these locks.
                    connection.settingsListenerQueue.execute("${connection.connectionName} onSettings") {
                        connection.listener.onSettings(connection, merged.element)
                    }
                }
                try {
                    connection.writer.applyAndAckSettings(merged.element)
                } catch (e: IOException) {
                    // A failed ack closes the whole connection with PROTOCOL_ERROR.
                    connection.close(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e)
                }
            }
            // Applies the changed initial window size to every open stream
            streamsToNotify?.let { streams ->
                for (stream in streams) {
                    synchronized(stream) {
                        stream.writeBytesMaximum += delta
                        if (delta > 0L) {
                            (stream as Object).notifyAll()
                        }
                    }
                }
            }
            Unit
        }
    }
}
