package app.media2

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.TransformationMethod
import android.util.Log
import android.util.TypedValue

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.room.util.getColumnIndex
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import roomschema.RoomSchemaReaders
import zipdir.CentralDirectory

import carbon.widget.TextView

import com.welvidor.ivp.core.api.model.PublishMediaType
import com.welvidor.natives.ivp.profile.media.MediaUiModel

import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.PrintWriter
import java.io.RandomAccessFile
import java.io.StringWriter
import java.io.Writer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Collections
import java.util.zip.ZipException

import app.callback.CallbackHub

import kotlinx.coroutines.flow.StateFlow

import app.ui2.DimensionUtil
import app.ui2.Logs
import app.ui2.ViewUtils

abstract class AppCommonUtils {

    companion object {
        /**
         * These fields hold the log file location and the text written before every entry.
         * writeLogLines writes nothing while logFileName or logHeader is empty, so logging stays
         * silent until configureLogFile or a direct assignment sets them.
         */
        @JvmField
        var logDirectory = ""

        @JvmField
        var logFileName = ""

        @JvmField
        var logHeader = ""

        /** A lazy value without locking, for values only touched from one thread (the main one). */
        @JvmStatic
        fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = app.ui2.CommonUtils.unsafeLazy(initializer)

        /**
         * Maps a single-bit flag from 1 to 512 to its bit position, so 1 gives 0, 8 gives 3 and
         * 512 gives 9. Zero, negative values, values above 512 and combined flags such as 3 or 6
         * all fall to the else branch and throw.
         */
        @JvmStatic
        fun typeToIndex(type: Int): Int {
            return when (type) {
                1 -> 0
                2 -> 1
                4 -> 2
                8 -> 3
                16 -> 4
                32 -> 5
                64 -> 6
                128 -> 7
                256 -> 8
                512 -> 9
                else -> throw IllegalArgumentException(
                    "type needs to be >= FIRST and <= LAST, type=" + type,
                )
            }
        }

        /**
         * Each of these three checks compares the media's type with one PublishMediaType constant,
         * so at most one of them is true for a given item.
         */
        @JvmStatic
        fun MediaUiModel.Media.isImage(): Boolean = type == PublishMediaType.IMAGE

        @JvmStatic
        fun MediaUiModel.Media.isVideo(): Boolean = type == PublishMediaType.VIDEO

        @JvmStatic
        fun MediaUiModel.Media.isAudio(): Boolean = type == PublishMediaType.AUDIO

        /**
         * Returns true only when all of these hold: the frame table reads without error, it lists
         * at least one frame, the texture named by a sibling .plist exists whenever that .plist
         * exists, and every frame resolves either to a file beside the table or to a key in the
         * .plist. Each failure logs and returns false rather than throwing.
         */
        @JvmStatic
        fun isValidSamFile(samPath: String): Boolean {
            val samFile = File(samPath)
            if (!samFile.isFile) return false

            // A path with no parent directory, such as a bare relative file name, cannot be
            // resolved against sibling files and is rejected.
            val parentDir = samFile.parentFile ?: return false
            // A truncated table makes the buffer reads inside readStringTable throw, which is
            // caught here and turns into false.
            val frames = try {
                readStringTable(samFile)
            } catch (exception: Exception) {
                Logs.logger.error()
                return false
            }
            if (frames.isEmpty()) {
                Logs.logger.warn()
                return false
            }

            val metaFile = File(parentDir, samFile.nameWithoutExtension + ".plist")
            // Every <key> text in the .plist is collected, not only frame names, so entries such
            // as textureFileName also land in this set. A missing or unreadable .plist leaves the
            // set empty, and every frame must then exist as a file.
            val atlasFrameNames = if (!metaFile.isFile) {
                emptySet()
            } else {
                try {
                    val matches = Regex("<key>([^<]+)</key>")
                        .findAll(metaFile.readText())
                    matches.mapTo(hashSetOf()) { it.groupValues[1] }
                } catch (exception: Exception) {
                    Logs.logger.error()
                    emptySet()
                }
            }

            if (metaFile.isFile) {
                val atlasPath = try {
                    Regex("<key>textureFileName</key>\\s*<string>([^<]+)</string>")
                        .find(metaFile.readText())
                        ?.groupValues
                        ?.get(1)
                } catch (_: Exception) {
                    null
                }
                // Without a textureFileName entry, the texture defaults to the table's own base
                // name with .png, so a table named hero.dat expects hero.png beside it.
                val atlasFileName = atlasPath ?: "${samFile.nameWithoutExtension}.png"
                if (!File(parentDir, atlasFileName).isFile) {
                    Logs.logger.warn()
                    return false
                }
            }

            for (frame in frames) {
                // Frame names without a dot get .png appended, so walk_01 is looked up as
                // walk_01.png, while walk_01.jpg is used unchanged.
                val frameFileName = if (frame.contains('.')) {
                    frame.toString()
                } else {
                    "$frame.png"
                }
                // A frame passes if its file exists, or if either the extended or the bare name
                // appears among the .plist keys. The first frame that fails all three tests ends
                // the check.
                if (
                    !File(parentDir, frameFileName).isFile &&
                    frameFileName !in atlasFrameNames &&
                    frame !in atlasFrameNames
                ) {
                    Logs.logger.warn()
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun RoundRect.hasSimpleCorners(): Boolean {
            val radius = topLeftCornerRadius
            return radius.x.toRawBits() == radius.y.toRawBits() &&
                radius == topRightCornerRadius &&
                radius == bottomRightCornerRadius &&
                radius == bottomLeftCornerRadius
        }

        @JvmStatic
        fun roundRectOf(left: Float, top: Float, right: Float, bottom: Float, cornerRadius: CornerRadius): RoundRect {
            // Copies the radius into a new CornerRadius and uses it for all four corners, so the
            // result always has identical corners.
            val radius = CornerRadius(cornerRadius.x, cornerRadius.y)
            return RoundRect(left, top, right, bottom, radius, radius, radius, radius)
        }

        @JvmStatic
        fun readTableSpec(tableName: String, connection: SQLiteConnection): TableInfo {
            val columns = buildMap {
                connection.prepare("PRAGMA table_info(`$tableName`)").use { stmt ->
                    if (!stmt.step()) return@use
                    val nameIdx = getColumnIndex(stmt, "name")
                    val typeIdx = getColumnIndex(stmt, "type")
                    val notNullIdx = getColumnIndex(stmt, "notnull")
                    val pkIdx = getColumnIndex(stmt, "pk")
                    val dfltIdx = getColumnIndex(stmt, "dflt_value")
                    do {
                        val name = stmt.getText(nameIdx)
                        val type = stmt.getText(typeIdx)
                        // In SQLite, notnull is 0 or 1, and pk is 0 for a column outside the
                        // primary key or the column's 1-based position within it.
                        val notNull = stmt.getLong(notNullIdx) != 0L
                        val primaryKeyPosition = stmt.getLong(pkIdx).toInt()
                        // A column without a declared default yields SQL NULL here, which is
                        // mapped to a Kotlin null.
                        val defaultValue = if (stmt.isNull(dfltIdx)) null else stmt.getText(dfltIdx)
                        put(
                            name,
                            TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, 2)
                        )
                    } while (stmt.step())
                }
            }

            // Each key's column lists come from readForeignKeyColumns. The loop below supplies
            // only the referenced table and the on_delete and on_update actions.
            val foreignKeys = mutableSetOf<TableInfo.ForeignKey>()
            connection.prepare("PRAGMA foreign_key_list(`$tableName`)").use { stmt ->
                val idColIdx = getColumnIndex(stmt, "id")
                val seqColIdx = getColumnIndex(stmt, "seq")
                val tableColIdx = getColumnIndex(stmt, "table")
                val onDeleteColIdx = getColumnIndex(stmt, "on_delete")
                val onUpdateColIdx = getColumnIndex(stmt, "on_update")

                val ordered = RoomSchemaReaders.readForeignKeyColumns(stmt)
                // The statement is reset after readForeignKeyColumns(stmt) so the loop below walks the rows
                // from the start again.
                stmt.reset()
                while (stmt.step()) {
                    // foreign_key_list gives one row per column of each key. Only seq 0 rows
                    // create a key, and that key's column lists are gathered from the ordered
                    // entries whose id matches.
                    if (stmt.getLong(seqColIdx) != 0L) {
                        continue
                    }
                    val id = stmt.getLong(idColIdx).toInt()
                    // For a two-column key with id 0, the rows (id 0, seq 0) and (id 0, seq 1)
                    // give one ForeignKey. Its columnNames and referenceColumnNames each hold two
                    // names, paired in the order of the ordered list.
                    val (columnNames, referenceColumnNames) = ordered
                        .filter { it.id == id }
                        .map { it.from to it.to }
                        .unzip()
                    val fk = TableInfo.ForeignKey(
                        stmt.getText(tableColIdx),
                        stmt.getText(onDeleteColIdx),
                        stmt.getText(onUpdateColIdx),
                        columnNames,
                        referenceColumnNames,
                    )
                    foreignKeys += fk
                }
            }

            // Only indices created by CREATE INDEX statements (origin "c") are read
            val indices = connection.prepare("PRAGMA index_list(`$tableName`)").use { stmt ->
                val colNameIdx = getColumnIndex(stmt, "name")
                val colOriginIdx = getColumnIndex(stmt, "origin")
                val colUniqueIdx = getColumnIndex(stmt, "unique")
                // If getColumnIndex gives -1 for any of these columns, indices is null rather than
                // empty.
                if (colNameIdx == -1 || colOriginIdx == -1 || colUniqueIdx == -1) {
                    null
                } else {
                    val indices = mutableSetOf<TableInfo.Index>()
                    while (stmt.step()) {
                        val origin = stmt.getText(colOriginIdx)
                        // Indices behind UNIQUE constraints (origin u) and behind the primary key
                        // (origin pk) are skipped here.
                        if ("c" != origin) continue
                        val name = stmt.getText(colNameIdx)
                        // unique must equal 1 exactly; any other value counts as non-unique.
                        val unique = stmt.getLong(colUniqueIdx) == 1L
                        // A null from readIndex ends the whole read early with indices null,
                        // dropping any indices already collected.
                        val index = RoomSchemaReaders.readIndex(connection, name, unique) ?: return TableInfo(tableName, columns, foreignKeys, null)
                        indices += index
                    }
                    indices
                }
            }

            return TableInfo(tableName, columns, foreignKeys, indices)
        }

        /**
         * Parses a little-endian table of names laid out as follows: an 8-byte header, 17 skipped
         * bytes, a 16-bit count, then for each entry a 16-bit length, that many UTF-8 bytes and 24
         * skipped bytes. With two entries named ab and xyz, the count sits at byte 25, the first
         * length at 27, its text at 29 to 30, and the second length at 55.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readStringTable(file: File): List<String> {
            val bytes = file.readBytes()
            val buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
            // "MAS." signature followed by format version 1
            if (buffer.int != 0x2E53414D || buffer.int != 1) return emptyList()

            buffer.position(buffer.position() + 17)
            // The count and the name lengths are read as signed 16-bit values. A file that ends
            // before the declared entries makes the buffer reads throw.
            val frameCount = buffer.short.toInt()
            return buildList(frameCount) {
                repeat(frameCount) {
                    val nameLength = buffer.short.toInt()
                    val nameBytes = ByteArray(nameLength)
                    buffer.get(nameBytes)
                    add(String(nameBytes, Charsets.UTF_8))
                    buffer.position(buffer.position() + 24)
                }
            }
        }

        /**
         * 解析主题属性
         *
         * @param attributeResId The attribute to resolve.
         * @param context        The [Context] theme to resolve it against.
         * @return The resolved [TypedValue], or null if it is not set.
         */
        @JvmStatic
        fun resolveThemeAttribute(attributeResId: Int, context: Context): TypedValue? {
            // resolveRefs is true, so attribute references are followed through to a final value
            // before the TypedValue is returned.
            val tv = TypedValue()
            val resolved = context.theme.resolveAttribute(attributeResId, tv, true)
            return if (resolved) tv else null
        }

        /**
         * 获取布尔类型的主题属性
         *
         * @param attributeResId The attribute to resolve.
         * @param fallback       The fallback value in case it cannot be resolved.
         * @param context        The [Context] theme to resolve it against.
         * @return The resolved [Boolean].
         */
        @JvmStatic
        fun getBooleanThemeAttribute(attributeResId: Int, fallback: Boolean, context: Context): Boolean {
            val tv = resolveThemeAttribute(attributeResId, context)
            // A value of another type, such as a dimension or a reference, is treated like a
            // missing one and yields fallback. A boolean is read as true for any non-zero data.
            return if (tv != null && tv.type == TypedValue.TYPE_INT_BOOLEAN) {
                tv.data != 0
            } else fallback
        }

        @JvmStatic
        fun requireThemeAttribute(attributeResId: Int, callingComponent: String, context: Context): TypedValue {
            // The error message names the calling component and the attribute's resource name.
            // getResourceName itself throws if the id is unknown.
            val tv = resolveThemeAttribute(attributeResId, context)
                ?: throw IllegalArgumentException(
                    String.format(
                        "%1\$s requires a value for the %2\$s attribute to be set in your app theme."
                                + " You can either set the attribute in your theme or update "
                                + "your theme to inherit from Theme.MaterialComponents (or a descendant).",
                        callingComponent,
                        context.resources.getResourceName(attributeResId),
                    )
                )
            return tv
        }

        @JvmStatic
        fun Modifier.addShadowModifier(radius: Dp, shape: Shape): Modifier {
            // Forwards to Compose's shadow with its default clipping and colors, using radius as
            // the elevation.
            return shadow(radius, shape)
        }

        /**
         * 统一处理 VIP 角标显示
         * - vipLevel 0  → "限定VIP1"，灰色背景 #727272
         * - vipLevel 1  → "限定VIP1"，粉色背景 #F73DA2
         * - vipLevel 2  → "限定VIP7"，紫色背景 #BF24D7
         * - 其他        → 不显示
         */
        @JvmStatic
        fun TextView.bindVipBadge(vipLevel: Int) {
            // Unlisted levels, including negative ones, produce empty text and a color of 0. That
            // hides the view and sets a transparent background.
            val (text, bgColor) = when (vipLevel) {
                0 -> Pair("限定VIP1", Color.parseColor("#727272"))
                1 -> Pair("限定VIP1", Color.parseColor("#F73DA2"))
                2 -> Pair("限定VIP7", Color.parseColor("#BF24D7"))
                else -> Pair("", 0)
            }
            ViewUtils.setVisible(this, text.isNotEmpty())
            this.text = text
            // The white text color, 9sp size, 3dp corner radius and 4dp/2dp padding are applied on
            // every call, including when the badge is hidden.
            this.setTextColor(Color.WHITE)
            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
            this.setBackgroundColor(bgColor)
            this.setCornerRadius(DimensionUtil.dpToPxFloat(3))
            this.setPadding(DimensionUtil.dpToPx(4), DimensionUtil.dpToPx(2), DimensionUtil.dpToPx(4), DimensionUtil.dpToPx(2))
        }

        @JvmStatic
        fun contentTypeOf(value: String): j1.e_2 {
            // Wraps the value in an immutable one-element set.
            return j1.e_2(Collections.singleton(value))
        }

        @JvmStatic
        fun j1.n_2.toAutofillTypeArray(): Array<String> = (this as j1.e_2).b.toTypedArray()

        @JvmStatic
        fun isFinishedOrDestroyed(activity: Activity?): Boolean {
            // A null activity counts as finished, so callers can pass a possibly missing activity
            // directly.
            return activity == null || activity.isFinishing || activity.isDestroyed
        }

        /**
         * Returns false when the context, or the Activity it directly wraps, is finishing
         * or destroyed; returns true when no Activity is found.
         */
        @JvmStatic
        fun isContextAlive(context: Context): Boolean {
            // The Activity case must come before ContextWrapper, because an Activity is itself a
            // ContextWrapper. A wrapper around another wrapper around an Activity counts as alive.
            return when (context) {
                is Activity -> !isFinishedOrDestroyed(context)
                is ContextWrapper -> {
                    val base = context.baseContext
                    if (base is Activity) !isFinishedOrDestroyed(base) else return true
                }
                else -> true
            }
        }

        /**
         * Whether a fragment with the given tag can be shown: the activity is alive
         * and no fragment with that tag is attached yet.
         */
        @JvmStatic
        fun FragmentActivity.canShowFragment(tag: String): Boolean {
            // Only this activity's supportFragmentManager is searched, so a fragment with this tag
            // in a child fragment manager is not seen.
            return !isFinishedOrDestroyed(this) && supportFragmentManager.findFragmentByTag(tag) == null
        }

        @Composable
        @JvmStatic
        fun <T> StateFlow<T>.collectAsStateWithLifecycle(): State<T> {
            // Collection runs only while the lifecycle is at least STARTED, and the State keeps
            // its last value otherwise. The named argument makes this call resolve to the library
            // function rather than to this extension.
            return collectAsStateWithLifecycle(minActiveState = Lifecycle.State.STARTED)
        }

        @Composable
        @JvmStatic
        fun AppDialog(
            onDismissRequest: () -> Unit,
            properties: DialogProperties = DialogProperties(),
            content: @Composable () -> Unit,
        ) {
            // Forwards unchanged to the Compose Dialog; when no properties are passed, a fresh
            // DialogProperties() is used.
            Dialog(onDismissRequest, properties, content)
        }

        @Composable
        @JvmStatic
        fun ContentLayout(modifier: Modifier, content: @Composable () -> Unit) {
            // Each child is measured with the given constraints and placed at the top-left; the
            // layout takes the widest and tallest child's size (0 without children).
            Layout(content = content, modifier = modifier, measurePolicy = { measurables, constraints ->
                val placeables = measurables.map { it.measure(constraints) }
                layout(placeables.maxOfOrNull { it.width } ?: 0, placeables.maxOfOrNull { it.height } ?: 0) {
                    placeables.forEach { it.place(0, 0) }
                }
            })
        }

        @Composable
        @JvmStatic
        fun DialogContentLayout(modifier: Modifier, content: @Composable () -> Unit) {
            // remember keeps one MeasurePolicy instance across recompositions, so Layout receives
            // the same policy object each time.
            val measurePolicy = remember {
                // As ContentLayout, but without children it takes the minimum size, and places
                // children mirrored in right-to-left layouts.
                MeasurePolicy { measurables, constraints ->
                    val placeables = measurables.map { it.measure(constraints) }
                    // With no children and a minWidth of 100, the width is 100. With children of
                    // width 40 and 80, it is 80, even when minWidth is larger.
                    val width = placeables.maxOfOrNull { it.width } ?: constraints.minWidth
                    val height = placeables.maxOfOrNull { it.height } ?: constraints.minHeight
                    layout(width, height) { placeables.forEach { it.placeRelative(0, 0) } }
                }
            }
            Layout(content = content, modifier = modifier, measurePolicy = measurePolicy)
        }

        @JvmStatic
        fun synchronizedLazy(initializer: () -> Any?): Lazy<Any?> {
            // lazy without a mode uses SYNCHRONIZED, so the initializer runs at most once even
            // when several threads read the value first at the same time.
            return lazy(initializer)
        }

        @JvmStatic
        fun lazyWithMode(
            mode: LazyThreadSafetyMode,
            initializer: () -> Any?
        ): Lazy<Any?> = lazy(mode, initializer)

        @Composable
        @ReadOnlyComposable
        @JvmStatic
        fun stringResource(resId: Int): String {
            // Reads resources from LocalContext on every call, with no caching of the looked-up
            // string.
            val resources = LocalContext.current.resources
            return resources.getString(resId)
        }

        @JvmStatic
        fun String?.withLogPrefix(): String = "SecurityComp10200303: " + this

        /**
         * Both log helpers prefix the tag the same way and pass msg unchanged to android.util.Log.
         */
        @JvmStatic
        fun logInfo(tag: String?, msg: String) {
            Log.i(tag.withLogPrefix(), msg)
        }

        @JvmStatic
        fun logError(tag: String?, msg: String) {
            Log.e(tag.withLogPrefix(), msg)
        }

        @JvmStatic
        @Synchronized
        fun appendLog(message: String) {
            // JVM locks are reentrant, so this @Synchronized method can call the @Synchronized
            // writeLogLines while already holding the lock. With header H and message m, the file
            // receives the line "H, m" followed by a newline.
            val lines = ArrayList<String>()
            lines.add(message)
            writeLogLines(lines)
        }

        @JvmStatic
        @Synchronized
        fun configureLogFile(directory: String, fileName: String, header: String) {
            // Sets all three fields under the lock that the write methods also take. The fields
            // remain publicly assignable as @JvmField.
            logDirectory = directory
            logFileName = fileName
            logHeader = header
        }

        @JvmStatic
        @Synchronized
        fun appendThrowable(throwable: Throwable?) {
            val lines = ArrayList<String>()
            // A null throwable still writes an entry: the header followed by a comma, a space and
            // an empty trace.
            val trace = if (throwable != null) {
                val writer = StringWriter()
                throwable.printStackTrace(PrintWriter(writer))
                writer.toString()
            } else {
                ""
            }
            lines.add(trace)
            writeLogLines(lines)
        }

        /** Appends one line to the log file; the file is rewritten once it would exceed 50 KB. */
        @JvmStatic
        @Synchronized
        fun writeLogLines(lines: ArrayList<String>) {
            // Nothing is written unless both logFileName and logHeader are set. Any I/O exception
            // is dropped.
            if (!TextUtils.isEmpty(logFileName) && !TextUtils.isEmpty(logHeader)) {
                // The buffer holds the header, then ", " before each line, then one newline, so
                // several lines share one physical line in the file.
                val buffer = StringBuffer()
                buffer.append(logHeader)
                for (line in lines) {
                    buffer.append(", " + line)
                }
                buffer.append("\n")
                try {
                    val directory = File(logDirectory)
                    if (!directory.exists()) {
                        directory.mkdirs()
                    }
                    val logFile = File(logDirectory, logFileName)
                    if (!logFile.exists()) {
                        logFile.createNewFile()
                    }
                    val length = logFile.length()
                    // Example: a 51,000-byte file and a 300-character entry total 51,300, which is
                    // above 51,200. The file is then reopened without append and afterwards holds
                    // only the new entry.
                    val writer: Writer = if (buffer.length + length <= 51200L) {
                        FileWriter(logFile, true)
                    } else {
                        FileWriter(logFile)
                    }
                    // use closes the writer even when write or flush throws; the exception then
                    // reaches the empty catch below.
                    writer.use {
                        it.write(buffer.toString())
                        it.flush()
                    }
                } catch (_: Exception) {
                }
            }
        }

        /**
         * Only builds the path inside a datastore folder under the application context's files
         * directory. Neither the folder nor the file is created here.
         */
        @JvmStatic
        fun getDataStoreFile(context: Context, fileName: String): File =
            File(context.applicationContext.filesDir, "datastore/$fileName")

        /**
         * Scans backwards for the zip End Of Central Directory record and returns the central
         * directory's size and start offset. 22 bytes is the record's minimum length, and 65558
         * adds the largest possible 65535-byte comment, so at most that many trailing bytes are
         * searched.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun findZipEndRecord(raf: RandomAccessFile): CentralDirectory {
            val rafLength = raf.length()
            var offset = rafLength - 22

            // For a 100-byte file the scan starts at 78 and may go down to 0. For a 100,000-byte
            // file it stops at 34,442.
            if (offset < 0) {
                throw ZipException("File too short to be a zip file: ${raf.length()}")
            }

            val stopOffset = (rafLength - 65558L).coerceAtLeast(0L)

            // Search backwards for the End Of Central Directory signature
            val sig = Integer.reverseBytes(0x06054b50)
            do {
                // Each step seeks one byte earlier, because readInt advances the file pointer by
                // four.
                raf.seek(offset)
                if (raf.readInt() == sig) {
                    raf.skipBytes(2) // diskNumber
                    raf.skipBytes(2) // diskWithCentralDir
                    raf.skipBytes(2) // numEntries
                    raf.skipBytes(2) // totalNumEntries
                    val record = CentralDirectory()
                    // The four skipped 2-byte counts are followed by the central directory size,
                    // stored in size, and then its start offset, stored in offset. Masking keeps both as
                    // unsigned 32-bit values, so 0xFFFFFFFF gives 4294967295 rather than -1.
                    record.size = Integer.reverseBytes(raf.readInt()).toLong() and 0xffffffffL
                    record.offset = Integer.reverseBytes(raf.readInt()).toLong() and 0xffffffffL
                    return record
                }
                offset--
            } while (offset >= stopOffset)
            throw ZipException("End Of Central Directory signature not found")
        }

        /**
         * Walks the ContextWrapper chain through baseContext until it finds an Application. A null
         * context, a context that is not a wrapper, or a chain that ends without an Application
         * throws IllegalStateException.
         */
        @JvmStatic
        fun findApplication(context: Context?): Application {
            if (context is Application) {
                return context
            }
            var current: Context? = context
            while (current is ContextWrapper) {
                current = current.baseContext
                if (current is Application) {
                    return current
                }
            }
            throw IllegalStateException(
                "Could not find an Application in the given context: $context"
            )
        }
    }

    /**
     * Subclasses supply these instance members; none of the companion helpers above refer to them.
     */
    abstract fun setAllCaps(allCaps: Boolean)
    abstract fun setEnabled(enabled: Boolean)
    abstract fun wrapTransformationMethod(method: TransformationMethod?): TransformationMethod?
    abstract fun getFilters(filters: Array<InputFilter?>?): Array<InputFilter?>?
    abstract fun isEnabled(): Boolean
}
