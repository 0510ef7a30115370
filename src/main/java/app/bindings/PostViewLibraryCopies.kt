package app.bindings

import android.content.Context
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.graphics.Typeface
import android.util.Log
import android.util.TypedValue
import androidx.room.f1_2
import app.border.m1_2
import java.io.IOException
import java.util.Locale
import org.xmlpull.v1.XmlPullParserException
import u.g0_2
import u.h0_2

/**
 * Decompiled copies of library internals that the shrinker had merged into PostViewUtils' companion
 * (Room's transaction call, Compose's scroll-constraint check and scope-map helpers, ResourcesCompat's
 * font loading): the served libraries hold their own, and nothing in the app calls these.
 */
object PostViewLibraryCopies {
    private const val DEFAULT_FLAG = 0

    @JvmStatic
    suspend fun runInTransaction(db: androidx.room.h0_2, key: String) {
        db.b(key, f1_2(DEFAULT_FLAG))
    }

    @JvmStatic
    fun checkScrollableConstraints(constraints: Long, orientation: m1_2) {
        // Any orientation other than Vertical is checked against the width constraint.
        if (orientation == m1_2.Vertical) {
            // Int.MAX_VALUE is what this check treats as an unbounded maximum.
            if (e3.a_2.g(constraints) == Int.MAX_VALUE) {
                d0.a_2.c(
                    "Vertically scrollable component was measured with an infinity" +
                        " maximum height constraints, which is disallowed. One of the common reasons" +
                        " is nesting layouts like LazyColumn and Column(Modifier.verticalScroll())." +
                        " If you want to add a header before the list of items please add a header as a" +
                        " separate item() before the main items() inside the LazyColumn scope. There could" +
                        " be other reasons for this to happen: your ComposeView was added into a" +
                        " LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true)" +
                        " or wrote a custom layout. Please try to remove the source of infinite constraints" +
                        " in the hierarchy above the scrolling container.",
                )
            }
        } else if (e3.a_2.h(constraints) == Int.MAX_VALUE) {
            d0.a_2.c(
                "Horizontally scrollable component was measured with an infinity" +
                    " maximum width constraints, which is disallowed. One of the common reasons" +
                    " is nesting layouts like LazyRow and Row(Modifier.horizontalScroll())." +
                    " If you want to add a header before the list of items please add a header as a" +
                    " separate item() before the main items() inside the LazyRow scope. There could" +
                    " be other reasons for this to happen: your ComposeView was added into a" +
                    " LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true)" +
                    " or wrote a custom layout. Please try to remove the source of infinite constraints" +
                    " in the hierarchy above the scrolling container.",
            )
        }
    }

    /** Adds value under key; a second distinct value turns the entry into a set. */
    @JvmStatic
    fun putMulti(map: g0_2, key: Any, value: Any?) {
        val index = map.f(key)
        val existing = if (index < 0) null else map.c[index]
        var result: Any? = value
        if (existing != null) {
            if (existing is h0_2) {
                existing.a(value)
                result = existing
            } else if (existing != value) {
                val table = h0_2()
                table.a(existing)
                table.a(value)
                result = table
            } else {
                result = existing
            }
        }
        if (index >= 0) {
            map.c[index] = result
        } else {
            // A negative index from f() holds the insertion slot as its bitwise inverse, e.g.
            // -4 becomes slot 3.
            val slot = index.inv()
            map.b[slot] = key
            map.c[slot] = result
        }
    }

    @JvmStatic
    fun removeEntry(map: g0_2, key: Any, value: Any?): Boolean {
        val existing = map.g(key) ?: return false
        if (existing is h0_2) {
            val removed = existing.l(value)
            // The key is dropped only when the value was actually removed and g() then holds
            // for the set.
            if (removed && existing.g()) {
                map.k(key)
            }
            return removed
        }
        return if (existing == value) {
            map.k(key)
            true
        } else {
            false
        }
    }

    /** Scans the control bytes group by group and drops value from every occupied slot. */
    @JvmStatic
    fun removeValueFromAll(map: g0_2, value: Any) {
        val table = map.a
        // With fewer than two control words the scan is skipped entirely.
        val lastCtrl = table.size - 2
        if (lastCtrl < 0) return
        var group = 0
        while (true) {
            var ctrl = table[group]
            // Equality with the constant means no control byte in this group can pass the
            // below-128 occupied test further down, so the group is skipped without a lane
            // loop.
            val mask = (ctrl.inv() shl 7) and ctrl and -9187201950435737472L
            if (mask != -9187201950435737472L) {
                // Every group before lastCtrl scans eight lanes; on the group equal to
                // lastCtrl the shifted sign bit is 1, so only seven lanes are scanned.
                val step = 8 - ((group - lastCtrl).inv() ushr 31)
                for (lane in 0 until step) {
                    if (ctrl and 0xFFL < 128L) {
                        // Slot index is group * 8 + lane, e.g. group 2, lane 5 gives slot 21.
                        val entryIdx = (group shl 3) + lane
                        val entry = map.c[entryIdx]
                        val shouldRemove = if (entry is h0_2) {
                            entry.l(value)
                            entry.g()
                        } else {
                            // Plain entries match by identity, not equals() as in removeEntry,
                            // so an equal but distinct instance stays.
                            entry === value
                        }
                        if (shouldRemove) {
                            map.l(entryIdx)
                        }
                    }
                    ctrl = ctrl shr 8
                }
                // A seven-lane step only happens on the last group, so the scan ends there.
                if (step != 8) return
            }
            if (group == lastCtrl) return
            group++
        }
    }

    @JvmStatic
    fun createArrayMap(): g0_2 {
        return g0_2()
    }

    @JvmStatic
    fun loadFontResource(
        context: Context,
        resourceId: Int,
        outTv: TypedValue,
        streamFlags: Int,
        fontPriority: Int,
        callback: x8.a_2,
    ): Typeface? {
        // A restricted context returns null without invoking the callback.
        if (context.isRestricted) return null

        val resources: Resources = context.resources
        resources.getValue(resourceId, outTv, true)
        val pathCharSequence = outTv.string ?: throw Resources.NotFoundException(
            "Resource \"" + resources.getResourceName(resourceId) + "\" (" +
                Integer.toHexString(resourceId) + ") is not a Font: " + outTv,
        )
        val path = pathCharSequence.toString()

        // Only values resolving to a path under res/ are loaded; anything else reports -3 to
        // the callback.
        if (!path.startsWith("res/")) {
            callback.a(-3)
            return null
        }

        // The 2 bit of streamFlags selects metaEnabled, which is part of the cache key.
        val metaEnabled = (streamFlags and 2) != 0
        val key = d9.i_2.c(resources, resourceId, metaEnabled, fontPriority)
        // A cached typeface is delivered to the callback and returned without reading the
        // resource again.
        val cached = d9.i_2.b.b(key) as Typeface?
        if (cached != null) {
            callback.b(cached)
            return cached
        }

        return try {
            if (path.lowercase(Locale.getDefault()).endsWith(".xml")) {
                val parser: XmlResourceParser = resources.getXml(resourceId)
                val entry = w3.b_2.l(parser, resources)
                if (entry == null) {
                    Log.e("ResourcesCompat", "Failed to find font-family tag")
                    callback.a(-3)
                    return null
                }
                // Unlike the branch below, the callback is not called here; it is handed to
                // d9.i_2.a with the parsed entry.
                d9.i_2.a(context, entry, resources, resourceId, streamFlags, fontPriority, callback)
            } else {
                val typeface = d9.i_2.b(
                    context,
                    resources,
                    resourceId,
                    metaEnabled,
                    fontPriority,
                )
                if (typeface != null) {
                    callback.b(typeface)
                } else {
                    callback.a(-3)
                }
                typeface
            }
        } catch (e: XmlPullParserException) {
            Log.e("ResourcesCompat", "Failed to parse xml resource $path", e)
            callback.a(-3)
            null
        } catch (e: IOException) {
            Log.e("ResourcesCompat", "Failed to read xml resource $path", e)
            callback.a(-3)
            null
        }
    }
}
