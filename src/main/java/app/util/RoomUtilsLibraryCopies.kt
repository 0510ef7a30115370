@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import android.os.Build
import android.util.Log
import android.widget.PopupWindow
import okio.Buffer.UnsafeCursor as BufferCursor
import reader.ReaderResult
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Decompiled copies of library internals that the shrinker had merged into RoomUtils (the Kotlin standard
 * library's element append, OkHttp's WebSocket frame masking, Compose's grid item span, PopupWindowCompat's
 * overlap anchor and window layout type, a buffered reader's fill-then-empty check), moved out of it: the libraries hold their own, and nothing in the
 * app calls these.
 */
internal object RoomUtilsLibraryCopies {
        private var overlapAnchorChecked: Boolean = false
        private var overlapAnchorField: Field? = null
        private var windowLayoutTypeChecked: Boolean = false
        private var windowLayoutTypeMethod: Method? = null

        fun ensureNonEmpty(result: ReaderResult): ReaderResult {
            val reader = result.reader
            // The size is read after fill(), so EMPTY means nothing was available even after
            // filling.
            reader.fill()
            return if (reader.size > 0) result else ReaderResult.EMPTY
        }

        fun appendValue(builder: StringBuilder, item: Any?, transform: ((Any?) -> Any?)?) {
            // transform must return a non-null CharSequence. Any other result makes the cast
            // throw.
            if (transform != null) {
                builder.append(transform.invoke(item) as CharSequence)
            } else if (item != null && !(item is CharSequence)) {
                if (item is Char) {
                    builder.append(item)
                } else {
                    builder.append(item.toString())
                }
            } else {
                // A null item reaches StringBuilder.append(CharSequence) and appends the text
                // "null".
                builder.append(item as CharSequence?)
            }
        }

        // XORs every byte reachable through the cursor with the key, repeating the key as needed.
        fun xorStream(cursor: BufferCursor, key: ByteArray) {
            // The key must be non-empty whenever a segment holds bytes. With length 0 the modulo
            // on the first byte throws ArithmeticException.
            val keyLen: Int = key.size
            var keyIndex: Int = 0
            do {
                val data: ByteArray? = cursor.data
                var from: Int = cursor.start
                val limit: Int = cursor.end
                // A segment with no backing array is left untouched, but the loop still moves on
                // to the next one.
                if (data != null) {
                    while (from < limit) {
                        // keyIndex carries over between segments, so the key stream continues
                        // where the previous segment stopped. With a 3-byte key and a 4-byte first
                        // segment, key bytes 0, 1, 2, 0 are used and the next segment starts at
                        // key byte 1.
                        val index: Int = keyIndex % keyLen
                        data[from] = (data[from].toInt() xor key[index].toInt()).toByte()
                        from += 1
                        // Storing index + 1 keeps keyIndex at most keyLen, so it cannot overflow
                        // however long the stream is.
                        keyIndex = index + 1
                    }
                }

                // An offset equal to the buffer size at this point throws instead of seeking.
                // Running out of segments normally shows up as seek returning -1.
                if (cursor.offset == cursor.buffer!!.size) {
                    throw IllegalStateException("no more bytes")
                }
                // The next segment starts at the current offset plus the bytes just processed, and
                // an offset of -1 restarts from 0. The loop ends only when seek returns -1.
                // Running this again with the same key restores the original bytes, since XOR
                // undoes itself.
                val offset: Long = cursor.offset
            } while (cursor.seek(if (offset == -1L) 0L else offset + (cursor.end - cursor.start)) != -1)
        }

        fun spanOf(span: Int): Long {
            // A span of 0 or less is reported through SpanChecks.fail before the value is widened
            // to Long.
            if (span <= 0) {
                throw IllegalArgumentException("The span value should be higher than 0")
            }
            return span.toLong()
        }

        fun setOverlapAnchor(popupWindow: PopupWindow, overlapAnchor: Boolean) {
            // From API 23 the platform call is used. Below that, the field is written by
            // reflection.
            if (Build.VERSION.SDK_INT >= 23) {
                popupWindow.setOverlapAnchor(overlapAnchor)
            } else {
                if (!overlapAnchorChecked) {
                    try {
                        val field: Field = PopupWindow::class.java.getDeclaredField("mOverlapAnchor")
                        overlapAnchorField = field
                        field.setAccessible(true)
                    } catch (e: NoSuchFieldException) {
                        Log.i(
                            "PopupWindowCompatApi21",
                            "Could not fetch mOverlapAnchor field from PopupWindow",
                            e
                        )
                    }

                    // The flag is set even when the lookup failed, so reflection runs at most once
                    // per process. After a failure every later call below API 23 does nothing.
                    overlapAnchorChecked = true
                }

                val field: Field? = overlapAnchorField
                if (field != null) {
                    try {
                        field.set(popupWindow, overlapAnchor)
                    } catch (e: IllegalAccessException) {
                        Log.i(
                            "PopupWindowCompatApi21",
                            "Could not set overlap anchor field in PopupWindow",
                            e
                        )
                    }
                }
            }
        }

        fun setWindowLayoutType(popupWindow: PopupWindow, layoutType: Int) {
            if (Build.VERSION.SDK_INT >= 23) {
                popupWindow.setWindowLayoutType(layoutType)
            } else {
                if (!windowLayoutTypeChecked) {
                    try {
                        val m: Method = PopupWindow::class.java.getDeclaredMethod(
                            "setWindowLayoutType",
                            Integer.TYPE
                        )
                        windowLayoutTypeMethod = m
                        m.setAccessible(true)
                    } catch (e: Exception) {
                    }

                    // As with the overlap anchor, the lookup is tried once. A missing method is
                    // remembered as null and never looked up again.
                    windowLayoutTypeChecked = true
                }

                val method: Method? = windowLayoutTypeMethod
                if (method != null) {
                    try {
                        // Failures here are swallowed without logging, unlike setOverlapAnchor.
                        method.invoke(popupWindow, layoutType)
                    } catch (e: Exception) {
                    }
                }
            }
        }
}
