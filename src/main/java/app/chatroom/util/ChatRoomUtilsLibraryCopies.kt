@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chatroom.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Looper
import android.util.Log
import android.view.View
import app.media2.AppCommonUtils
import app.media3.PictureFileUtils
import app.support.SqlExecutor
import constraint.AttributeTypes
import androidx.sqlite.SQLiteStatement as DbStatement
import debug.ViewNames
import execution.CallableRunner
import font.FontConfig
import font.FontHelper
import font.FontResolver
import fontloader.FontLoader
import androidx.compose.ui.geometry.Rect as BoundsRect
import dialog.ValueHolder
import imageloader.ImageUtils
import imagesize.ScaleMode
import imagesize.TargetSize
import layout.ComposeViewModel
import layout.LayoutBounds
import pager.PageScrollState
import reflection.SuppressedMethodHolder
import sdkinfo.SdkVersionHolder
import taskimpl.CompletionListener
import taskimpl.PendingTaskImpl
import tasks.ExecutorProvider
import tasks.PendingTask
import tasks.TaskCompletion
import java.io.Closeable
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadPoolExecutor
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * Decompiled copies of library internals that the shrinker had merged into ChatRoomUtils (Compose UI's window
 * bounds, the Alipay SDK's umid token store and quiet close, a boxed-type check, the suppressed-exception
 * helper, Play services' task await and call, Room's column lookups, Coil's drawable-to-bitmap conversion,
 * Compose's font-family resolver and pager scroll offset, ConstraintLayout's custom attribute setter),
 * moved out of it: the libraries hold their own, and nothing in the app calls these.
 */
internal object ChatRoomUtilsLibraryCopies {
        /**
         * Converts the node's layout bounds to window coordinates and returns them as left, top,
         * right, bottom. Both corners go through toWindowOffset, so the result stays correct when
         * the window transform is not a plain translation.
         */
        fun ComposeViewModel.toBoundingRect(): BoundsRect {
            val bounds = LayoutBounds.boundsOf(this)
            val topLeft = toWindowOffset(bounds.topLeft())
            // Offsets are packed as two float bit patterns: x in the high word, y in the low word.
            val bottomRight = toWindowOffset(
                (bounds.right.toRawBits().toLong() shl 32) or (bounds.bottom.toRawBits().toLong() and 0xffffffffL)
            )
            // Each packed offset holds x in the high 32 bits and y in the low 32 bits. The high
            // word becomes left or right, and the low word becomes top or bottom.
            return BoundsRect(
                Float.fromBits((topLeft shr 32).toInt()),
                Float.fromBits((topLeft and 0xffffffffL).toInt()),
                Float.fromBits((bottomRight shr 32).toInt()),
                Float.fromBits((bottomRight and 0xffffffffL).toInt())
            )
        }

        /**
         * This runs only when both stored values are non-empty and a context is given. Every
         * Throwable from encoding or sending is swallowed, so the caller never sees a failure.
         */
        @Synchronized
        fun reportUmidtk(context: Context?, umidtk: String?) {
            if (!SqlExecutor.isEmpty("xxxwww_v2") && !SqlExecutor.isEmpty("umidtk")) {
                if (context != null) {
                    try {
                        val umidToken = TokenEncoder.encode(TokenEncoder.defaultKey(), umidtk)
                        val dataMap = HashMap<String, String>()
                        dataMap["umidtk"] = umidToken
                        android.support.v4.media.LiveRoomUtils.saveStringMap(
                            context, "xxxwww_v2", dataMap
                        )
                    } catch (e: Throwable) { /* 忽略异常 */
                    }
                }
            }
        }

        /**
         * A null argument is a no-op. Only IOException is caught and logged; other exceptions
         * propagate.
         */
        fun closeSecurely(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: IOException) {
                    AppCommonUtils.logError("IOUtil", "closeSecure IOException")
                }
            }
        }

        /**
         * String and Void also count as true here, alongside the boxed primitives.
         */
        fun Class<*>.isPrimitiveOrWrapper(): Boolean {
            return this.isPrimitive || when (this) {
                String::class.java,
                Int::class.javaObjectType,
                Long::class.javaObjectType,
                Double::class.javaObjectType,
                Float::class.javaObjectType,
                Boolean::class.javaObjectType,
                Short::class.javaObjectType,
                Char::class.javaObjectType,
                Byte::class.javaObjectType,
                Void::class.java -> true

                else -> false
            }
        }

        /**
         * Throwable.addSuppressed rejects self-suppression with IllegalArgumentException, so that
         * case returns early. An unknown SDK version is treated as 19 or later. Below 19, the call
         * goes through the reflective holder and does nothing when that holder is null.
         */
        fun Throwable.addSuppressedException(exception: Throwable) {
            if (this === exception) return
            val sdkVersion = SdkVersionHolder.sdkVersion
            if (sdkVersion == null || sdkVersion >= 19) {
                this.addSuppressed(exception)
            } else {
                SuppressedMethodHolder.addSuppressed?.invoke(this, exception)
            }
        }

        /**
         * Blocks the calling thread until the task completes and returns its result.
         * Throws [ExecutionException] if the task failed.
         */
        fun <T> PendingTask<T>.awaitResult(): T {
            // Blocking the main looper here would freeze the UI, so this check throws
            // IllegalStateException on that thread.
            check(Looper.myLooper() != Looper.getMainLooper()) { "await must not be called on the UI thread" }

            // An already finished task returns at once, without registering listeners.
            if (isComplete()) return uncompletedResult(this)
            val latchHolder = ValueHolder(28)
            // Only PendingTaskImpl is supported. Any other PendingTask implementation fails this
            // cast with ClassCastException.
            val taskImpl = this as PendingTaskImpl<T>
            val executors = ExecutorProvider.instance
            // Both listeners share latchHolder and are run on the callback executor. The await
            // below returns only after that latch is counted down.
            taskImpl.addListener(CompletionListener(executors.callbackExecutor, latchHolder, 1))
            taskImpl.addListener(CompletionListener(executors.callbackExecutor, latchHolder, 0))
            (latchHolder.value as CountDownLatch).await()
            return uncompletedResult(this)
        }

        /**
         * Call this only on a completed task. A success returns the result; a failure is rethrown
         * with the stored exception wrapped in ExecutionException.
         */
        private fun <T> uncompletedResult(task: PendingTask<T>): T =
            if (task.isSuccessful()) task.getResult() else throw ExecutionException(task.getException())

        /**
         * A rejected submission is recorded as the task's exception rather than thrown. Callers
         * therefore always get a task back.
         */
        fun submitCallable(task: Callable<*>): PendingTaskImpl<Any> {
            val executor: ThreadPoolExecutor = ExecutorProvider.instance.backgroundExecutor
            val source = TaskCompletion<Any>()
            try {
                executor.execute(CallableRunner(source, task))
            } catch (e: Exception) {
                source.setException(e)
            }
            return source.task
        }

        /**
         * Out-of-range values are pinned: 300 becomes 255 and -5 becomes 0.
         */
        fun clampColorComponent(component: Int): Int {
            return component.coerceIn(0, 255)
        }

        /**
         * Lookup order is the exact name, then the backtick-quoted name, then, on API 25 and below
         * only, a suffix match for qualified names. For example, "id" matches "t.id". Returns -1
         * when nothing matches.
         */
        fun DbStatement.findColumnIndex(name: String): Int {
            var index = indexOfColumn(name)
            if (index >= 0) return index
            index = indexOfColumn("`$name`")
            if (index >= 0) return index
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && name.isNotEmpty()) {
                val columnCount = getColumnCount()
                val suffixWithNoQuote = ".$name"
                val suffixWithQuote = com.google.protobuf.SharedHelpers.z(".", name, '`')
                columnCount.run {
                    for (idx in 0 until this) {
                        val columnName = getColumnName(idx)
                        // The length check requires at least one character plus the dot before the
                        // name. The quoted suffix is tried only when the column name itself starts
                        // with a backtick.
                        if (columnName.length >= name.length + 2 &&
                            (columnName.endsWith(suffixWithNoQuote) ||
                                    (columnName[0] == '`' && columnName.endsWith(suffixWithQuote)))
                        ) {
                            return idx
                        }
                    }
                }
            }
            return -1
        }

        /**
         * The comparison is exact and case-sensitive. The first matching column wins, and -1 means
         * the column is absent.
         */
        fun DbStatement.indexOfColumn(name: String): Int {
            val columnCount = getColumnCount()
            columnCount.run {
                for (i in 0 until this) {
                    if (name == getColumnName(i)) return i
                }
            }
            return -1
        }

        /**
         * The fast path returns the drawable's own bitmap, not a copy. It does so only when the
         * config already matches and either the OS scales the drawable or the computed scale is
         * exactly 1.0.
         */
        fun drawableToBitmap(
            drawable: Drawable,
            config: Bitmap.Config?,
            contentSize: TargetSize,
            density: ScaleMode,
            osCanScaleDrawable: Boolean
        ): Bitmap {
            if (drawable is BitmapDrawable) {
                val cachedBitmap = drawable.bitmap
                val safeConfig = if (config != null && !androidx.appcompat.app.b0_2.v(config)) {
                    config
                } else {
                    Bitmap.Config.ARGB_8888
                }
                if (cachedBitmap.config == safeConfig) {
                    if (osCanScaleDrawable) {
                        return cachedBitmap
                    }
                    val cachedBitmapScale = PictureFileUtils.computeScale(
                        cachedBitmap.width,
                        cachedBitmap.height,
                        if (contentSize == TargetSize.ORIGINAL) cachedBitmap.width
                        else ImageUtils.resolveDimension(contentSize.width, density),
                        if (contentSize == TargetSize.ORIGINAL) cachedBitmap.height
                        else ImageUtils.resolveDimension(contentSize.height, density),
                        density
                    )
                    if (cachedBitmapScale == 1.0) {
                        return cachedBitmap
                    }
                }
            }
            val baseDrawable = drawable.mutate()
            val baseBitmapConfig = ImageUtils.SUPPORTED_CONFIGS
            // A missing or non-positive size falls back to 512. ColorDrawable, for example,
            // reports -1 as its intrinsic size. A 512 x 512 base at scale 0.5 gives a 256 x 256
            // bitmap.
            val baseWidth = ((baseDrawable as? BitmapDrawable)?.bitmap?.width ?: baseDrawable.intrinsicWidth)
                .takeIf { it > 0 } ?: 512
            val baseHeight = ((baseDrawable as? BitmapDrawable)?.bitmap?.height ?: baseDrawable.intrinsicHeight)
                .takeIf { it > 0 } ?: 512
            val scale = PictureFileUtils.computeScale(
                baseWidth,
                baseHeight,
                if (contentSize == TargetSize.ORIGINAL) baseWidth
                else ImageUtils.resolveDimension(contentSize.width, density),
                if (contentSize == TargetSize.ORIGINAL) baseHeight
                else ImageUtils.resolveDimension(contentSize.height, density),
                density
            )
            val outWidth = (baseWidth * scale).roundToInt()
            val outHeight = (baseHeight * scale).roundToInt()
            // A null config, or one rejected by the check, falls back to ARGB_8888.
            val safeConfig = if (config != null && !androidx.appcompat.app.b0_2.v(config)) {
                config
            } else {
                Bitmap.Config.ARGB_8888
            }
            val outBitmap = Bitmap.createBitmap(outWidth, outHeight, safeConfig)
            // The bounds are saved before drawing and restored afterwards. Without this, rendering
            // at the output size would leave the drawable with changed bounds for later draws.
            val left = baseDrawable.bounds.left
            val top = baseDrawable.bounds.top
            val right = baseDrawable.bounds.right
            val bottom = baseDrawable.bounds.bottom
            baseDrawable.setBounds(0, 0, outWidth, outHeight)
            baseDrawable.draw(Canvas(outBitmap))
            baseDrawable.setBounds(left, top, right, bottom)
            return outBitmap
        }

        fun createImageLoader(context: Context): FontResolver {
            val fontLoader = FontLoader()
            context.applicationContext
            // The font weight adjustment is read only on API 31 and later; older versions use 0.
            val weightAdjustment = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                FontHelper.fontWeightAdjustment(context)
            } else {
                0
            }
            val fontConfig = FontConfig(weightAdjustment)
            return FontResolver(fontLoader, fontConfig)
        }

        /**
         * For example, page 2 with page size 100 and fraction 0.25 gives 200 + 25 = 225.
         */
        fun computeAllocatedBytes(state: PageScrollState): Long {
            val pageOffset = state.pageIndex().toLong() * state.pageSize()
            return (state.position.fraction() * state.pageSize()).roundToLong() + pageOffset
        }

        fun DbStatement.getColumnIndexOrThrow(name: String): Int {
            val index = findColumnIndex(name)
            if (index >= 0) return index
            val columnNames = getColumnCount().run {
                ArrayList<String>(this).apply {
                    for (i in 0 until this@run) {
                        add(getColumnName(i))
                    }
                }
            }
            // The error message lists every available column to help diagnose a missing name.
            throw IllegalArgumentException(
                "Column '$name' does not exist. Available columns: [${columnNames.joinToString()}]"
            )
        }

        fun applyConstraintAttribute(
            attribute: androidx.constraintlayout.widget.a_2,
            view: View,
            values: FloatArray
        ) {
            val aClass = view.javaClass
            val methodName = "set${attribute.b}"
            try {
                // The setter is found by reflection as "set" + attribute name. Colour cases need
                // at least four values. An unknown type index does nothing.
                when (AttributeTypes.typeIndex(attribute.c)) {
                    0 -> {
                        val method = aClass.getMethod(methodName, Int::class.javaPrimitiveType)
                        val argument = values[0].toInt()
                        method.invoke(view, argument)
                    }

                    1 -> {
                        val method = aClass.getMethod(methodName, Float::class.javaPrimitiveType)
                        val argument = values[0]
                        method.invoke(view, argument)
                    }

                    2 -> {
                        val method = aClass.getMethod(methodName, Int::class.javaPrimitiveType)
                        // Channels 0 to 2 are gamma-encoded with exponent 1/2.2, while alpha stays
                        // linear. For example, 0.5 becomes 0.5^(1/2.2) ≈ 0.73, which gives 186.
                        // The packed layout is ARGB.
                        val r = clampColorComponent((255f * values[0].toDouble().pow(1.0 / 2.2).toFloat()).toInt())
                        val g = clampColorComponent((255f * values[1].toDouble().pow(1.0 / 2.2).toFloat()).toInt())
                        val b = clampColorComponent((255f * values[2].toDouble().pow(1.0 / 2.2).toFloat()).toInt())
                        val a = clampColorComponent((255f * values[3]).toInt())
                        val color = r shl 16 or (a shl 24) or (g shl 8) or b
                        method.invoke(view, color)
                    }

                    3 -> {
                        val method = aClass.getMethod(methodName, Drawable::class.java)
                        val r = clampColorComponent((values[0].toDouble().pow(1.0 / 2.2).toFloat() * 255f).toInt())
                        val g = clampColorComponent((values[1].toDouble().pow(1.0 / 2.2).toFloat() * 255f).toInt())
                        val b = clampColorComponent((values[2].toDouble().pow(1.0 / 2.2).toFloat() * 255f).toInt())
                        val a = clampColorComponent((values[3] * 255f).toInt())
                        val color = r shl 16 or (a shl 24) or (g shl 8) or b
                        val argument = ColorDrawable()
                        argument.setColor(color)
                        method.invoke(view, argument)
                    }

                    // This RuntimeException is not caught below. Only the three reflection
                    // exceptions are logged; anything else propagates to the caller.
                    4 -> throw RuntimeException("unable to interpolate strings ${attribute.b}")

                    5 -> {
                        val method = aClass.getMethod(methodName, Boolean::class.javaPrimitiveType)
                        // Values above 0.5 map to true, so exactly 0.5 maps to false.
                        val argument = values[0] > 0.5f
                        method.invoke(view, argument)
                    }

                    6 -> {
                        val method = aClass.getMethod(methodName, Float::class.javaPrimitiveType)
                        val argument = values[0]
                        method.invoke(view, argument)
                    }
                }
            } catch (ex: NoSuchMethodException) {
                Log.e("CustomSupport", "No method $methodName on View \"${ViewNames.nameOf(view)}\"", ex)
            } catch (ex: IllegalAccessException) {
                Log.e("CustomSupport", "Cannot access method $methodName on View \"${ViewNames.nameOf(view)}\"", ex)
            } catch (ex: InvocationTargetException) {
                Log.e("CustomSupport", "Cannot invoke method $methodName on View \"${ViewNames.nameOf(view)}\"", ex)
            }
        }
}
