/*
 * Static helpers for the picker: nine-patch border checks and parsing, decoding of serialized
 * nine-patch chunks, camera output files, URI-to-path lookups, stream copying, NaN-checked
 * rounding, tracing, Compose LiveData observation and fragment or activity launching. In
 * nine-patch work, hasValidNinePatchBorders and parseNinePatchBitmap scan border rows and columns
 * through getHorizontalRegions and getVerticalRegions, which drive addStretchSegment.
 * parseNinePatchBitmap then turns the stretch runs into a grid with invertSegments and samples one
 * color per cell. The companion holds two mutable fields that isTraceTagEnabled fills on first use
 * and reuses afterwards. Subclasses supply four abstract reflection lookups.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.media3


import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Trace
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData


import com.luck.picture.lib.R
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.luck.picture.lib.utils.DateUtils
import com.luck.picture.lib.utils.FileDirMap
import com.luck.picture.lib.utils.SdkVersionUtils
import com.luck.picture.lib.utils.ValueOf
import com.welvidor.ivp.core.api.model.NetworkPostComment
import com.welvidor.natives.ivp.family.IvpFamilyHomeActivity
import com.welvidor.natives.ivp.gift.SocialGiftItem

import app.region.RegionSpan
import app.region.NinePatchChunk



import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.Closeable
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.Random


import app.postcomment.PostComment



abstract class PictureFileUtils {
    companion object {
        /**
         * Holds Trace.TRACE_TAG_APP once isTraceTagEnabled has read it by reflection; stays 0
         * until then, and on API 29 and later it is never read.
         */
        @JvmField
        var traceTagApp: Long = 0

        /**
         * Cached reflective handle to Trace.isTagEnabled(long); null means no lookup has succeeded
         * yet, so a failed lookup is retried on the next call.
         */
        @JvmField
        var isTagEnabledMethod: Method? = null

        @JvmStatic
        fun rememberStateOf(liveData: LiveData<*>, composer: Composer): State<Any?> {
            // Compose's own LiveData.observeAsState, run with the caller's composer.
            val observe: @Composable () -> State<Any?> = { (liveData as LiveData<Any?>).observeAsState() }
            // The @Composable lambda is invoked as a plain function of (Composer, Int), with the
            // caller's composer and 0 as the second argument, so code that holds only a Composer
            // can call it.
            return (observe as (Composer, Int) -> State<Any?>).invoke(composer, 0)
        }

        /**
         * Requires a bitmap of at least 3x3 with four transparent corners and every other border
         * pixel transparent or exactly opaque black. It also needs at least one black run on the
         * top row and left column, and at most one on the bottom row and right column. Example: a
         * 3x3 bitmap whose only black pixels are (1,0) and (0,1) passes, because the top row and
         * left column each give one run and the bottom row and right column give none.
         */
        @JvmStatic
        fun hasValidNinePatchBorders(bitmap: Bitmap?): Boolean {
            if (bitmap == null)
                return false
            // With fewer than 3 pixels in either direction, no interior lies between the border
            // pixels.
            if (bitmap!!.getWidth() < 3 || bitmap!!.getHeight() < 3) return false

            val lastX: Int = bitmap!!.getWidth() - 1
            val lastY: Int = bitmap!!.getHeight() - 1
            // Corners never belong to a marker, so any corner pixel with nonzero alpha rejects the
            // bitmap.
            if (!isTransparent(bitmap.getPixel(0, 0)) || !isTransparent(bitmap.getPixel(0, lastY)) ||
                !isTransparent(bitmap.getPixel(lastX, 0)) || !isTransparent(bitmap.getPixel(lastX, lastY))
            ) {
                return false
            }

            val width: Int = bitmap!!.getWidth()
            val height: Int = bitmap!!.getHeight()
            val rightX: Int = width - 1
            val bottomY: Int = height - 1
            var i: Int = 1
            // Scans the top and bottom rows, skipping both corners.
            while (i < rightX) {
                if (!isBlackOrTransparent(
                        bitmap!!.getPixel(
                            i,
                            0
                        )
                    ) || !isBlackOrTransparent(bitmap!!.getPixel(i, bottomY))
                ) {
                    return false
                }
                i += 1
            }

            i = 1
            // Scans the left and right columns, skipping both corners.
            while (i < bottomY) {
                if (!isBlackOrTransparent(
                        bitmap!!.getPixel(
                            0,
                            i
                        )
                    ) || !isBlackOrTransparent(bitmap!!.getPixel(rightX, i))
                ) {
                    return false
                }
                i += 1
            }

            // The far corner is already known to be transparent, so every black run closes there
            // at the latest and is counted.
            val xRegionCount: Int = getHorizontalRegions(0, bitmap!!).size
            val yRegionCount: Int = getHorizontalRegions(bottomY, bitmap!!).size
            val columnBorderCount: Int = getVerticalRegions(0, bitmap!!).size
            val rowBorderCount: Int = getVerticalRegions(rightX, bitmap!!).size
            // The top row and left column must each hold a stretch run. The bottom row and right
            // column give padding and may hold zero runs or one.
            return xRegionCount > 0 && yRegionCount <= 1 && columnBorderCount > 0 && rowBorderCount <= 1
        }

        @JvmStatic
        fun isRedirectStatus(code: Int): Boolean {
            // HTTP 300, 301, 302, 303, 307 and 308 count as redirects; 304 and 305 do not.
            return code == 301 || code == 302 || code == 303 || code == 300 || code == 307 || code == 308
        }

        @JvmStatic
        fun isTransparent(pixel: Int): Boolean {
            // Only alpha is tested, so a pixel such as 0x00FFFFFF counts as transparent whatever
            // its color channels.
            return Color.alpha(pixel) == 0
        }

        @JvmStatic
        fun rememberStateWithValue(
            liveData: LiveData<*>,
            value: Any?,
            composer: Composer,
            i: Int
        ): State<Any?> {
            // Compose's own LiveData.observeAsState(initial), run with the caller's composer.
            val observe: @Composable () -> State<Any?> = { (liveData as LiveData<Any?>).observeAsState(value) }
            // Works like rememberStateOf, except that value is the state before LiveData first
            // emits and i is passed through as the second argument.
            return (observe as (Composer, Int) -> State<Any?>).invoke(composer, i)
        }

        @JvmStatic
        fun walkToRootView(inputConnection: InputConnection?, editorInfo: EditorInfo?, input: TextView) {
            if (inputConnection != null && editorInfo!!.hintText == null) {
                // walk up the view hierarchy until we find a ViewRootImpl (the root view)
                var view: ViewParent? = input.parent
                while (view is View) {
                    view = view.parent
                }
            }
        }

        /**
         * Android 7.0版本共享文件需要通过FileProvider添加权限
         *
         * @param context 上下文
         * @param file    文件
         * @return uri
         */
        @JvmStatic
        fun getFileUri(context: Context, file: File): Uri {
            var imageUri: Uri? = null
            // The authority must match a FileProvider declared in the manifest as
            // "<package>.luckProvider"; otherwise FileProvider.getUriForFile throws
            // IllegalArgumentException.
            val authority: String = (context.getPackageName() + ".luckProvider")
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {//7.0+以上版本
                imageUri = FileProvider.getUriForFile(
                    context,
                    authority, file
                )
            } else { //7.0以下
                imageUri = Uri.fromFile(file)
            }
            return imageUri
        }

        /**
         * Create the nine-patch object
         *
         * @param chunk
         * @return NinePatchChunk
         */
        @JvmStatic
        @Throws(gw.ChunkNotSerializedException::class)
        fun parseNinePatchChunk(chunk: ByteArray): NinePatchChunk {
            // Reads in native byte order: a nonzero flag byte, the x-div count, the y-div count
            // and the color count, then two ints that are skipped, four padding ints and one more
            // skipped int. The div pairs and then the colors follow. Too short a chunk makes
            // ByteBuffer throw BufferUnderflowException.
            val buffer: ByteBuffer = ByteBuffer.wrap(chunk).order(ByteOrder.nativeOrder())
            val drawable: NinePatchChunk = NinePatchChunk()
            val wasDeserialized: Byte = buffer.get()
            // A zero first byte is rejected with gw.ChunkNotSerializedException before anything else is read.
            if (wasDeserialized.toInt() == 0) {
                throw gw.ChunkNotSerializedException(null, null)
            }
            val xDivCount: Byte = buffer.get()
            // checkDivCount rejects a zero or odd count before any div is read.
            checkDivCount(xDivCount)
            val yDivCount: Byte = buffer.get()
            checkDivCount(yDivCount)
            // The color count byte is signed, so a value above 127 becomes negative and IntArray
            // throws NegativeArraySizeException.
            drawable.colors = IntArray(buffer.get().toInt())
            buffer.getInt()
            buffer.getInt()

            // The padding order in the chunk is left, right, top, bottom, unlike the left, top,
            // right, bottom order of the Rect constructor.
            drawable.padding.left = buffer.getInt()
            drawable.padding.right = buffer.getInt()
            drawable.padding.top = buffer.getInt()
            drawable.padding.bottom = buffer.getInt()

            buffer.getInt()

            // Divs are stored as start/end pairs, so a count of 4 yields two RegionSpan segments and
            // consumes eight ints.
            val x_div: Int = xDivCount.toInt() shr 1
            val xDivs: ArrayList<RegionSpan> = ArrayList(x_div)
            drawable.xDivs = xDivs
            for (i in 0..<x_div) {
                val xDiv: RegionSpan = RegionSpan()
                xDiv.start = buffer.getInt()
                xDiv.end = buffer.getInt()
                xDivs.add(xDiv)
            }
            val y_div: Int = yDivCount.toInt() shr 1
            val yDivs: ArrayList<RegionSpan> = ArrayList(y_div)
            drawable.yDivs = yDivs
            for (i in 0..<y_div) {
                val yDiv: RegionSpan = RegionSpan()
                yDiv.start = buffer.getInt()
                yDiv.end = buffer.getInt()
                yDivs.add(yDiv)
            }

            // Colors fill the array in the order stored, one int per grid cell.
            for (i in drawable.colors.indices) {
                drawable.colors[i] = buffer.getInt()
            }
            return drawable
        }

        /**
         * A per-pixel state machine for one border scan. Black opens a segment at start if none is
         * open. Transparent closes an open segment, sets its exclusive end to start, appends it
         * and returns null. Any other color, or black while a segment is open, changes nothing.
         * The caller must pass the returned value back in on the next pixel.
         */
        @JvmStatic
        fun addStretchSegment(
            color: Int,
            currentSegment: RegionSpan?,
            start: Int,
            segments: ArrayList<RegionSpan>
        ): RegionSpan? {
            var currentSegment: RegionSpan? = currentSegment
            if (color == Color.BLACK && currentSegment == null) {
                currentSegment = RegionSpan()
                currentSegment.start = start
            }
            if (isTransparent(color) && currentSegment != null) {
                currentSegment.end = start
                segments.add(currentSegment)
                return null
            }
            return currentSegment
        }

        @JvmStatic
        fun roundToInt(d: Double): Int {
            require(!d.isNaN()) { "Cannot round NaN value." }
            // Clamps before rounding, because Math.round(double) returns a Long and toInt would
            // wrap. Example: 3e9 gives Int.MAX_VALUE, and 2.5 gives 3 while -2.5 gives -2, since
            // ties round up.
            if (d > Int.MAX_VALUE) return Int.MAX_VALUE
            if (d < Int.MIN_VALUE) return Int.MIN_VALUE
            return Math.round(d).toInt()
        }

        @JvmStatic
        fun roundFloatToInt(f: Float): Int {
            require(!f.isNaN()) { "Cannot round NaN value." }
            // Math.round(float) already saturates at the Int bounds, so no explicit clamp is
            // needed here.
            return Math.round(f)
        }

        @JvmStatic
        fun roundToLong(d: Double): Long {
            require(!java.lang.Double.isNaN(d)) { "Cannot round NaN value." }
            // Math.round(double) saturates at Long.MIN_VALUE and Long.MAX_VALUE.
            return Math.round(d)
        }

        /**
         * 打开指定家族的家族主页
         *
         * @param familyId 家族id
         * @param ctx      ctx
         */
        @JvmStatic
        fun startFamilyHomeActivity(familyId: Int, ctx: Context) {
            // No FLAG_ACTIVITY_NEW_TASK is added, so ctx is expected to be an Activity context.
            // The target reads the id from the "familyId" extra.
            val intent = Intent(ctx, IvpFamilyHomeActivity::class.java)
            intent.putExtra("familyId", familyId)
            ctx.startActivity(intent)
        }

        /**
         * 该包装方便将类型与实际对象进行搭配
         *
         * @param commentType 评论的类型
         * @param comment     评论
         * @return 包装对象
         */
        @JvmStatic
        fun wrapPostComment(commentType: Int, comment: NetworkPostComment): PostComment {
            return PostComment(commentType, comment)
        }

        @JvmStatic
        fun parseNinePatchBitmap(bitmap: Bitmap): NinePatchChunk {
            val drawable: NinePatchChunk = NinePatchChunk()
            drawable.xDivs = getHorizontalRegions(0, bitmap)

            if (drawable.xDivs.isEmpty()) {
                throw gw.DivLengthException("must be at least one horizontal stretchable region", null)
            }

            drawable.yDivs = getVerticalRegions(0, bitmap)
            if (drawable.yDivs.isEmpty()) {
                throw gw.DivLengthException("must be at least one vertical stretchable region", null)
            }

            // strip the one pixel border
            val borderlessWidth: Int = bitmap.getWidth() - 2
            val borderlessHeight: Int = bitmap.getHeight() - 2

            // Calculate padding
            val rawXPaddingRegions: ArrayList<RegionSpan> = getHorizontalRegions(bitmap.getHeight() - 1, bitmap)
            // The bottom row is only scanned for its run count, and any count above one throws.
            if (rawXPaddingRegions.size > 1) {
                throw gw.WrongPaddingException("Raw padding is wrong. Should be only one horizontal padding region", null)
            }

            val rawYPaddingRegions: ArrayList<RegionSpan> = getVerticalRegions(bitmap.getWidth() - 1, bitmap)
            if (rawYPaddingRegions.size > 1) {
                throw gw.WrongPaddingException("Column padding is wrong. Should be only one vertical padding region", null)
            }

            // With no padding marker on an axis, padding falls back to the first stretch region on
            // that axis.
            if (rawXPaddingRegions.isEmpty()) rawXPaddingRegions.add(drawable.xDivs.get(0))
            if (rawYPaddingRegions.isEmpty()) rawYPaddingRegions.add(drawable.yDivs.get(0))

            drawable.padding = Rect()
            drawable.padding.left = rawXPaddingRegions.get(0).start
            // Right and bottom are distances from the far edge. Example: a bitmap 10 wide has
            // content width 8, so a padding segment with start = 2 and end = 6 gives left 2 and right 2.
            drawable.padding.right = borderlessWidth - rawXPaddingRegions.get(0).end
            drawable.padding.top = rawYPaddingRegions.get(0).start
            drawable.padding.bottom = borderlessHeight - rawYPaddingRegions.get(0).end

            val width: Int = bitmap.getWidth() - 2
            val height: Int = bitmap.getHeight() - 2
            // -1 to cancel 1px offset that left border have (2px)
            // -1 for bottom index
            val horizontalStretchRegions = invertSegments(width, drawable.xDivs)
            val verticalStretchRegions = invertSegments(height, drawable.yDivs)

            // One entry per cell, so three columns by three rows gives 9 colors.
            drawable.colors = IntArray(horizontalStretchRegions.size * verticalStretchRegions.size)

            var colorIndex: Int = 0

            for (verticalRegion in verticalStretchRegions) {
                // Adding 1 turns content coordinates back into bitmap coordinates past the left
                // and top border; bottom and right stay inclusive.
                val top: Int = verticalRegion.start + 1
                val bottom: Int = verticalRegion.end + 1

                for (horizontalRegion in horizontalStretchRegions) {
                    val left: Int = horizontalRegion.start + 1
                    val right: Int = horizontalRegion.end + 1

                    val firstColor: Int = bitmap.getPixel(left, top)
                    var allEqual: Boolean = true
                    // The labelled break leaves both loops at the first pixel that differs from
                    // the cell's first pixel.
                    outer@ for (y in top..bottom) {
                        for (x in left..right) {
                            if (firstColor != bitmap.getPixel(x, y)) {
                                allEqual = false
                                break@outer
                            }
                        }
                    }

                    if (!allEqual) {
                        // multiple color
                        drawable.colors[colorIndex] = 1
                        // do not compute color when multiple
                    } else {
                        var pixel: Int = bitmap.getPixel(left, top)
                        // Every fully transparent pixel is stored as Color.TRANSPARENT (0), so
                        // invisible pixels with different color channels give the same value.
                        if (isTransparent(pixel)) {
                            pixel = Color.TRANSPARENT
                        }
                        drawable.colors[colorIndex] = pixel
                    }

                    // Cells are stored row by row: the index of a cell is row × columnCount +
                    // column.
                    colorIndex++
                }
            }
            return drawable
        }

        @JvmStatic
        @Throws(gw.DivLengthException::class)
        fun checkDivCount(value: Byte) {
            val divs: Int = value.toInt()
            // Example: 4 passes, while 0 and 3 throw. The infix and binds tighter than != in
            // Kotlin, so the test reads (divs and 1) != 0.
            if (divs == 0 || divs and 0x01 != 0) {
                throw gw.DivLengthException("Div count should be aliquot 2 and more then 0, but was: $divs", null)
            }
        }

        @JvmStatic
        fun isBlackOrTransparent(pixel: Int): Boolean {
            // Black means exactly opaque 0xFF000000; a near-black pixel such as 0xFF010101 fails.
            return isTransparent(pixel) || pixel == Color.BLACK
        }

        /**
         * Copy stream.
         *
         * @param input  the in
         * @param output the os
         * @return boolean boolean
         */
        @Suppress("LocalVariableName")
        @JvmStatic
        fun copyStream(input: InputStream, output: OutputStream): Boolean {
            // Copies in 1024-byte chunks until read returns -1, then flushes. Any exception prints
            // its stack trace and gives false. Both streams are closed in finally on every path,
            // so the caller must not reuse them afterwards.
            var input = input
            var bufferedOutput: OutputStream? = null
            try {
                input = BufferedInputStream(input)
                bufferedOutput = BufferedOutputStream(output)
                val BUFFER_SIZE: Int = 1024
                val buffer: ByteArray = ByteArray(BUFFER_SIZE)

                var len: Int
                // The also block stores each read count in len inside the loop condition.
                while ((input.read(buffer).also { len = it }) != -1) {
                    output.write(buffer, 0, len)
                }

                output.flush()
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            } finally {
                closeQuietly(input)
                closeQuietly(bufferedOutput)
            }
            return true
        }

        /**
         * Close quietly.
         *
         * @param closeable the closeable
         */
        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            // The is-check is false for null, so null is skipped; an exception from close is
            // swallowed.
            if (closeable is Closeable) {
                try {
                    closeable.close()
                } catch (ignored: Exception) {
                }
            }
        }

        /**
         * 开始一个Trace片段,名称过长时截断
         *
         * @param str 片段名称
         */
        @JvmStatic
        fun beginTraceSection(str: String) {
            var value: String = str
            // 最大127个字符
            val max: Int = 127
            // Trace.beginSection rejects names longer than 127 UTF-16 units, so a 200-character
            // name keeps only its first 127. Each call must be paired with Trace.endSection on the
            // same thread.
            if (value.length > max) {
                value = value.substring(0, max)
            }
            Trace.beginSection(value)
        }

        /**
         * 创建拍照/录像/录音输出文件
         */
        @JvmStatic
        fun createCameraFile(
            context: Context,
            fileName: String?,
            mimeType: String?,
            chooseMode: Int,
            outCameraDirectory: String?
        ): File {
            val applicationContext: Context = context.applicationContext
            val folderDir: File
            if (TextUtils.isEmpty(outCameraDirectory)) {
                val rootDir: File
                // "mounted" is the value of Environment.MEDIA_MOUNTED.
                if (TextUtils.equals("mounted", Environment.getExternalStorageState())) {
                    rootDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                    folderDir = File(rootDir.absolutePath + File.separator + "Camera" + File.separator)
                } else {
                    rootDir = File(FileDirMap.getFileDirPath(applicationContext, chooseMode))
                    folderDir = File(rootDir.absolutePath + File.separator)
                }
                // Only the root is created here; folderDir is created further down for both
                // branches.
                if (!rootDir.exists()) {
                    rootDir.mkdirs()
                }
            } else {
                folderDir = File(outCameraDirectory)
                val parentFile: File? = folderDir.parentFile
                // Throws NullPointerException when outCameraDirectory has no parent, for example a
                // bare relative name.
                Objects.requireNonNull(parentFile)
                if (!parentFile!!.exists()) {
                    folderDir.parentFile!!.mkdirs()
                }
            }
            if (!folderDir.exists()) {
                folderDir.mkdirs()
            }
            val isEmptyName: Boolean = TextUtils.isEmpty(fileName)
            // Mode 2 gets the VID_ prefix with .mp4 and mode 3 gets AUD_ with .amr. Every other
            // mode takes the image branch, where mimeType, when present, is appended to the name
            // as it stands. A non-empty fileName is always used as given.
            if (chooseMode != 2) {
                if (chooseMode != 3) {
                    val suffix: String? = if (TextUtils.isEmpty(mimeType)) ".jpg" else mimeType
                    val name: String? = if (isEmptyName) DateUtils.getCreateFileName("IMG_") + suffix else fileName
                    return File(folderDir, name)
                }
                val name: String? = if (isEmptyName) DateUtils.getCreateFileName("AUD_") + ".amr" else fileName
                return File(folderDir, name)
            }
            val name: String? = if (isEmptyName) DateUtils.getCreateFileName("VID_") + ".mp4" else fileName
            return File(folderDir, name)
        }

        @JvmStatic
        fun dip2px(context: Context, dpValue: Float): Int {
            // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10dp at
            // density 2.75 is 27.5 + 0.5, which gives 28.
            return (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
        }

        @JvmStatic
        fun getDataColumn(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String {
            val column = "_data"
            val projection: Array<String> = arrayOf(column)
            var cursor: Cursor? = null
            try {
                cursor = context.contentResolver.query(uri!!, projection, selection, selectionArgs, null)
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(cursor.getColumnIndexOrThrow(column))
                }
            } catch (e: IllegalArgumentException) {
                Log.i("PictureFileUtils", "getDataColumn: _data - [" + e.message + "]")
            } finally {
                // Runs after the return inside try as well, so the cursor is closed on every path.
                cursor?.close()
            }
            return ""
        }

        @JvmStatic
        fun getPath(context: Context, uri: Uri): String? {
            val applicationContext: Context = context.applicationContext
            val isDocumentUri: Boolean = DocumentsContract.isDocumentUri(applicationContext, uri)
            var contentUri: Uri? = null
            if (isDocumentUri) {
                if ("com.android.externalstorage.documents" == uri.authority) {
                    val split: Array<String> = DocumentsContract.getDocumentId(uri).split(":".toRegex())
                        .dropLastWhile { it.isEmpty() }.toTypedArray()
                    if ("primary".equals(split[0], ignoreCase = true)) {
                        if (SdkVersionUtils.isQ()) {
                            // From Android 10 on, the relative path is placed under the app's own
                            // Pictures directory instead of the storage root.
                            return "${applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)}/${split[1]}"
                        }
                        // Before Android 10 the relative part is joined to the storage root, so
                        // "primary:DCIM/a.jpg" gives "<external storage>/DCIM/a.jpg".
                        return "${Environment.getExternalStorageDirectory()}/${split[1]}"
                    }
                } else {
                    if ("com.android.providers.downloads.documents" == uri.authority) {
                        val documentId: String = DocumentsContract.getDocumentId(uri)
                        return getDataColumn(
                            applicationContext,
                            ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"),
                                ValueOf.toLong(documentId)
                            ), null, null
                        )
                    }
                    if ("com.android.providers.media.documents" == uri.authority) {
                        // Example: "image:42" selects the Images table and queries _id=42. Any
                        // type other than image, video or audio returns "".
                        val split: Array<String> = DocumentsContract.getDocumentId(uri).split(":".toRegex())
                            .dropLastWhile { it.isEmpty() }.toTypedArray()
                        val type: String = split[0]
                        if ("image" == type) {
                            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        } else if ("video" == type) {
                            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        } else if ("audio" == type) {
                            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        }
                        if (contentUri == null) return ""
                        return getDataColumn(applicationContext, contentUri, "_id=?", arrayOf(split[1]))
                    }
                }
            } else {
                if ("content".equals(uri.scheme, ignoreCase = true)) {
                    if ("com.google.android.apps.photos.content" == uri.authority) {
                        // For this authority the last path segment is returned as the result
                        // instead of a _data lookup.
                        return uri.lastPathSegment
                    }
                    return getDataColumn(applicationContext, uri, null, null)
                }
                if ("file".equals(uri.scheme, ignoreCase = true)) {
                    return uri.path
                }
            }
            return ""
        }

        /**
         * 求出与给定区段互补的区段列表
         */
        @JvmStatic
        fun invertSegments(size: Int, segments: ArrayList<RegionSpan>?): ArrayList<RegionSpan> {
            val result: ArrayList<RegionSpan> = ArrayList()
            if (segments != null && !segments.isEmpty()) {
                val count: Int = segments.size
                for (index in 0 until count) {
                    val segment: RegionSpan = segments[index]
                    if (index == 0) {
                        val start: Int = segment.start
                        // A segment starting at 0 leaves no leading gap to add.
                        if (start != 0) {
                            result.add(RegionSpan(0, start - 1))
                        }
                    }
                    if (index > 0) {
                        result.add(RegionSpan(segments[index - 1].end, segment.start - 1))
                    }
                    result.add(RegionSpan(segment.start, segment.end - 1))
                    if (index == segments.size - 1) {
                        val end: Int = segment.end
                        // A last segment that already ends at size leaves no trailing piece.
                        if (end < size) {
                            result.add(RegionSpan(end, size - 1))
                        }
                    }
                }
            }
            return result
        }

        /**
         * 时间戳加三位随机数字
         */
        @JvmStatic
        fun createTimeStampName(): String {
            // A 17-digit timestamp down to milliseconds plus three random digits from 0 to 9, 20
            // characters in all. Two calls in the same millisecond still match with a 1 in 1000
            // chance.
            val format: DateFormat = SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault())
            val builder = StringBuilder(format.format(Date()))
            val random = Random()
            for (i in 0 until 3) {
                builder.append(random.nextInt(10))
            }
            return builder.toString()
        }

        @JvmStatic
        fun getHorizontalRegions(y: Int, bitmap: Bitmap): ArrayList<RegionSpan> {
            val regions: ArrayList<RegionSpan> = ArrayList()
            val width: Int = bitmap.width
            var current: RegionSpan? = null
            for (x in 1 until width) {
                // The pixel at x is recorded as x - 1, so segment bounds are relative to the
                // content inside the one pixel border. Example: a row of transparent, black,
                // black, transparent gives start = 0 and end = 2, with end exclusive.
                current = addStretchSegment(bitmap.getPixel(x, y), current, x - 1, regions)
            }
            return regions
        }

        @JvmStatic
        fun getVerticalRegions(x: Int, bitmap: Bitmap): ArrayList<RegionSpan> {
            val regions: ArrayList<RegionSpan> = ArrayList()
            val height: Int = bitmap.height
            var current: RegionSpan? = null
            for (y in 1 until height) {
                current = addStretchSegment(bitmap.getPixel(x, y), current, y - 1, regions)
            }
            return regions
        }

        @JvmStatic
        fun addFragment(activity: FragmentActivity, tag: String, fragment: Fragment) {
            // The fragment goes into R.id.fragment_container, which must exist in the activity's
            // layout. It joins the back stack under its tag, so Back removes it.
            // commitAllowingStateLoss lets the transaction run after onSaveInstanceState, but the
            // transaction is lost if that state is later restored.
            if (ActivityCompatHelper.checkFragmentNonExits(activity, tag)) {
                val supportFragmentManager: FragmentManager = activity.supportFragmentManager
                supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment, tag)
                    .addToBackStack(tag).commitAllowingStateLoss()
            }
        }

        /**
         * 主线程Looper是否可用
         */
        @JvmStatic
        fun isMainLooperAvailable(): Boolean {
            // Looks up Looper.getMainLooper by reflection and returns true only when it gives a
            // non-null Looper. Any of the four caught reflection exceptions gives false.
            try {
                val looperClass: Class<*> = Class.forName("android.os.Looper")
                val method: Method = looperClass.getDeclaredMethod("getMainLooper")
                val mainLooper = method.invoke(null)
                if (mainLooper != null) {
                    return true
                }
            } catch (e: ClassNotFoundException) {
            } catch (e: NoSuchMethodException) {
            } catch (e: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
            }
            return false
        }

        /**
         * 是否支持Trace
         *
         * @return
         */
        @JvmStatic
        fun isTraceTagEnabled(): Boolean {
            // On API 29 and later the public Trace.isEnabled is used and no reflection is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return Trace.isEnabled()
            }
            try {
                // The field and the method are looked up once and cached in the companion, so
                // later calls only invoke.
                if (isTagEnabledMethod == null) {
                    val traceTagAppField: Field = Trace::class.java.getField("TRACE_TAG_APP")
                    traceTagApp = traceTagAppField.getLong(null)
                    isTagEnabledMethod = Trace::class.java.getMethod(
                        "isTagEnabled",
                        java.lang.Long.TYPE
                    )
                }
                // 反射调用
                return isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
            } catch (e: Exception) {
                // An exception thrown inside isTagEnabled is rethrown: a RuntimeException as it
                // is, anything else wrapped. Failures of the lookup itself are logged and give
                // false.
                if (e is InvocationTargetException) {
                    val length: Throwable? = e.cause
                    if (length is RuntimeException) {
                        throw length
                    } else {
                        throw RuntimeException(length)
                    }
                } else {
                    Log.v("Trace", "Unable to call isTagEnabled via reflection", e)
                }
            }
            return false
        }

        /**
         * 是否禁用了Fragment获取上下文的修复
         *
         * @param context 上下文
         */
        @JvmStatic
        fun isFragmentContextFixDisabled(context: Context): Boolean {
            // Hilt's own flag reader: with no binding the fix counts as disabled; otherwise the
            // single bound Boolean decides.
            return dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(context)
        }

        @JvmStatic
        fun isTypeFourGift(item: SocialGiftItem): Boolean {
            return item.giftType == 4
        }
    }

    /**
     * Four reflection lookups that each subclass must supply; the nullable return types let an
     * implementation report no accessor or constructor with null.
     */
    abstract fun findAccessorMethod(clazz: Class<*>, field: Field): Method?
    abstract fun isSupportedType(componentType: Class<*>): Boolean
    abstract fun findConstructor(componentType: Class<*>): Constructor<*>?

    abstract fun getFieldNames(clazz: Class<*>): Array<String?>
}
