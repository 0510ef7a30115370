/*
 * Routes calls from many unrelated callback interfaces through one object whose single delegate
 * field holds whatever each path needs. Depending on the path, that is a file tracer for logging,
 * a view or fragment for UI callbacks, a Parcel for text-unit writing, an RTMP session for chunk
 * reading, a byte buffer for digest keys or an animation state for scroll deltas. Nearly every
 * override casts delegate to the type it expects, so an instance only serves the callbacks that
 * match what its constructor or initTracer stored. The companion keeps a lazily built logging
 * singleton: getInstance creates it and installs a file tracer, the level helpers funnel into
 * logInternal, and release flushes and closes that tracer before clearing the singleton.
 */
package app.host

import actions.ActionHandler
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.HandlerThread
import android.os.Parcel
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.PanelState
import androidx.appcompat.app.WindowPanels
import androidx.compose.foundation.lazy.layout.animateScrollDeltaToZero
import androidx.compose.foundation.lazy.layout.ScrollAnimationThreshold
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.compose.animation.core.AnimationState as AnimState
import androidx.compose.animation.core.DecayAnimationSpec as DecaySpec
import androidx.compose.animation.core.AnimationVector1D as FloatVector
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.copy
import carbon.widget.CheckableMenuStripItem
import checks.CheckState
import app.chat.RtmpSession
import com.luck.picture.lib.entity.LocalMedia
import compat.SdkVersion
import kotlinx.coroutines.CoroutineScope as TaskScope
import kotlinx.coroutines.launch as launchTask
import dates.DateUtils
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource
import files.MediaFiles
import gallery.GalleryFragment
import androidx.compose.foundation.gestures.ScrollScope as ScrollHandle
import icons.IconHolder
import icons.IconState
import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import keys.KeyUpdater
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import listeners.SelectionListener
import com.bumptech.glide.load.engine.Resource as LoadedResource
import menu.MenuCallback
import menu.PanelMenu
import naming.FileNameGenerator
import permissions.PermissionCallback
import permissions.PermissionGroups
import picker.PickerFragment
import popups.PopupController
import app.rtmp.WindowAckSizeMessage
import app.rtmp.AcknowledgementMessage
import app.rtmp.AudioMessage
import app.rtmp.ChunkType
import app.rtmp.CommandMessage
import app.rtmp.DataMessage
import app.rtmp.MessageType
import app.rtmp.ChunkStreamInfo
import app.rtmp.RtmpMessage
import app.rtmp.SetPeerBandwidthMessage
import app.rtmp.ReplyPacket
import app.rtmp.VideoMessage
import app.rtmp.WindowSizePacket
import sdk.SdkInfo
import snapping.AnimationOutcome
import snapping.ApproachAnimator
import snapping.animateDecay
import snapshots.SnapshotKit
import com.bumptech.glide.load.Options as TranscodeOptions
import transcoding.Transcoder
import units.DensityScale
import units.TextUnitTypes
import units.TextUnits
import util.ActivityChecks
import visuals.DrawableListener

/**
 * Which constructor is used decides which callbacks work: kind 7 prepares updateScrollDelta, any
 * other kind prepares updateDigest, and the delegate constructor serves the forwarding callbacks.
 */
class TraceLogger : Transcoder, MenuCallback, ApproachAnimator<Float, FloatVector>, SelectionListener,
    carbon.widget.CheckStateListener, com.google.android.material.internal.DrawableLoadListener,
    ActionHandler, KeyUpdater<Any?>, PermissionCallback, DrawableListener, OnResultCallbackListener<LocalMedia>,
    app.love.OnItemClickCallback {

    companion object {
        @Volatile @JvmField var instance: TraceLogger? = null
        /**
         * Set on each singleton creation; logInternal clears it only after the SDK header has
         * reached both tracers.
         */
        @JvmField var sdkLogPending = false

        @JvmStatic
        fun verbose(tag: String?, msg: String?) {
            // Levels are single bits (1, 2, 4, 8, 16, and 32 for the SDK header), which lets
            // logInternal filter the file tracer with a bit mask.
            getInstance().logInternal(1, tag, msg, null)
        }

        @JvmStatic
        fun debug(tag: String?, msg: String?) {
            getInstance().logInternal(2, tag, msg, null)
        }

        @JvmStatic
        fun info(tag: String?, msg: String?) {
            getInstance().logInternal(4, tag, msg, null)
        }

        @JvmStatic
        fun warn(tag: String?, msg: String?) {
            getInstance().logInternal(8, tag, msg, null)
        }

        @JvmStatic
        fun error(tag: String?, msg: String?) {
            getInstance().logInternal(16, tag, msg, null)
        }

        @JvmStatic
        fun errorWithThrowable(tag: String?, msg: String?, e: Throwable?) {
            // Uses the same level as error, and the throwable is handed on to both tracers.
            getInstance().logInternal(16, tag, msg, e)
        }

        @JvmStatic
        fun getInstance(): TraceLogger {
            // The unlocked check keeps ordinary log calls from synchronizing; the second check
            // inside the lock stops two racing threads from both creating an instance.
            if (instance == null) {
                synchronized(TraceLogger::class.java) {
                    if (instance == null) {
                        val created = TraceLogger()
                        // The tracer is installed before the instance is published, so no thread
                        // can see the singleton without its file tracer.
                        created.initTracer()
                        // Re-armed on every creation, so a singleton rebuilt after release writes
                        // the header again.
                        sdkLogPending = true
                        instance = created
                    }
                }
            }
            return instance!!
        }

        @JvmStatic
        fun requireLegacyApi() {
            // Q is API level 29, so the call throws on 29 and above and returns quietly below it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                throw UnsupportedClassVersionError("This function can only be used for API Level < 29.")
            }
        }

        @JvmStatic
        fun release() {
            synchronized(TraceLogger::class.java) {
                // If no singleton exists yet, this call builds one, with its tracer thread, which
                // the steps below then tear down.
                val instance: TraceLogger = getInstance()
                // The buffered entries are flushed before the writer closes so they reach the
                // file, and only then does the handler thread quit.
                if ((instance.delegate as FileTracer?) != null) {
                    (instance.delegate as FileTracer).flush()
                    (instance.delegate as FileTracer).closeFileWriter()
                    (instance.delegate as FileTracer).handlerThread.quit()
                    // With delegate null, logInternal on this object skips the file tracer and
                    // returns early while a header is pending.
                    instance.delegate = null
                }
                // Clearing the singleton makes the next getInstance build a fresh instance and
                // tracer.
                if (TraceLogger.instance != null) {
                    TraceLogger.instance = null
                }
            }
        }
    }

    /**
     * Its runtime type must match whichever callback is invoked; a mismatch fails with
     * ClassCastException at that callback's cast.
     */
    @JvmField var delegate: Any? = null

    constructor(layout: ConstraintLayout, group: ViewGroup) {
        this.delegate = group
    }

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    /**
     * Kind 7 builds a float animation state at value 0 with zero velocity that is not running, for
     * updateScrollDelta; any other kind builds a 4-byte buffer, exactly one Int wide, for
     * updateDigest.
     */
    constructor(kind: Int) {
        when (kind) {
            7 -> delegate = AnimState(Float.VectorConverter, 0.0f, FloatVector(0.0f), Long.MIN_VALUE, Long.MIN_VALUE, false)
            else -> delegate = ByteBuffer.allocate(4)
        }
    }

    /**
     * Leaves delegate null until initTracer or a caller assigns it.
     */
    constructor()

    /** A row tap of the love-rank list: the screen in [delegate] handles it. */
    override fun onItemClickCallback(view: android.view.View, item: Any?, position: Int) {
        (delegate as app.love.OnItemClickCallback).onItemClickCallback(view, item, position)
    }

    /**
     * A null drawable still produces an IconState, holding null, so the holder's icon is cleared
     * rather than left unchanged.
     */
    override fun onDrawableChanged(drawable: Drawable?) {
        val holder = delegate as IconHolder
        holder.setIcon(IconState(drawable?.let { holder.wrapDrawable(it) }))
    }

    /**
     * For a submenu, the lookup uses the root menu's panel. A match is reported as closed with the
     * root and then force-closed; a top-level menu closes with the caller's closeAll. If no panel
     * state matches, nothing happens.
     */
    override fun onMenuPanelChanged(panel: PanelMenu, closeAll: Boolean) {
        val root: PanelMenu = panel.rootMenu()
        val isSubMenu = root !== panel
        var target: PanelMenu = panel
        if (isSubMenu) { target = root }
        val panels: Array<PanelState?>? = (delegate as WindowPanels).panels
        // A null panels array counts as zero length, so the loop is skipped and state stays null.
        val length: Int = panels?.size ?: 0
        var state: PanelState? = null

        for (index in 0..<length) {
            val value: PanelState? = panels?.get(index)
            if (value != null && value.menu === target) {
                state = value
                break
            }
        }
        if (state !== null) {
            if (isSubMenu) {
                (delegate as WindowPanels).callOnPanelClosed(state.featureId, state, root)
                (delegate as WindowPanels).closePanel(state, true)
            } else {
                (delegate as WindowPanels).closePanel(state, closeAll)
            }
        }
    }

    /**
     * Both a null list and an empty list cancel the selection. Otherwise every Uri is turned into
     * a LocalMedia and added, and the result is dispatched once at the end.
     */
    override fun onPhotosSelected(result: Any?) {
        val list = result as List<*>?
        val fragment: PickerFragment = delegate as GalleryFragment
        if (list != null) {
            if (list.isEmpty()) {
                fragment.onSelectionCancelled()
                return
            }
            list.indices.forEach { i ->
                val string: String = (list[i] as Uri).toString()
                val media: LocalMedia = fragment.buildLocalMedia(string)
                // On Q and above the path is kept as built; below Q it is replaced by realPath.
                media.path = if (SdkVersion.isAtLeastQ()) media.path else media.realPath
                fragment.config.selectedResults.add(media)
            }
            fragment.dispatchResult()
            return
        }
        fragment.onSelectionCancelled()
    }

    /**
     * Writes the pending SDK header first, then sends the message to the default tracer at any
     * level and to the file tracer only for levels in the mask.
     */
    fun logInternal(level: Int, tag: String?, msg: String?, tr: Throwable?) {
        // SDK version header, written once to both tracers
        if (sdkLogPending) {
            val sdkHeader: String? = SdkInfo.describe()
            // An empty header leaves the flag set, so the header is tried again on the next call.
            if (!TextUtils.isEmpty(sdkHeader)) {
                val packageInfo: String = "3.5.18.lite"
                val sdkInfo = "$sdkHeader SDK_VERSION:$packageInfo"
                // With no file tracer, the whole call returns here, and the message itself is not
                // logged while the header is pending.
                if (delegate as FileTracer? == null) {
                    return
                }

                // The header goes out at level 32, which also passes the file mask below.
                DefaultTracer.instance.trace(32, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG", sdkInfo, null)
                (delegate as FileTracer).trace(
                    32, Thread.currentThread(), System.currentTimeMillis(),
                    "openSDK_LOG", sdkInfo, null)
                sdkLogPending = false
            }
        }

        // Default tracer receives every level
        DefaultTracer.instance.trace(level, Thread.currentThread(), System.currentTimeMillis(), tag, msg, tr)

        // File tracer only receives levels inside the 0x3c mask
        val remainder: Int = level and 0x3c
        if (level == remainder) {
            // A null delegate, as after release, drops the file write silently.
            val tracer: Tracer = delegate as FileTracer? ?: return
            tracer.trace(level, Thread.currentThread(), System.currentTimeMillis(), tag, msg, tr)
        }
    }

    /**
     * Sets up a double-buffered file tracer: entries go into bufferA as the write side while
     * bufferB is the read side, and the char scratch array matches the configured buffer size. A
     * dedicated handler thread does the work.
     */
    fun initTracer() {
        val config = TracerConfig()
        config.bufferSize = TraceDefaults.BUFFER_SIZE
        val tracer = FileTracer()
        tracer.isFlushing = false
        tracer.config = config
        tracer.bufferA = TraceBuffer()
        tracer.bufferB = TraceBuffer()
        tracer.writeBuffer = tracer.bufferA
        tracer.readBuffer = tracer.bufferB
        tracer.charBuffer = CharArray(config.bufferSize)
        val thread = HandlerThread("OpenSDK.Client.File.Tracer", 10)
        tracer.handlerThread = thread
        thread.start()
        // The handler is created only when the thread is alive with a looper; otherwise the
        // tracer's handler stays unset.
        if (thread.isAlive && thread.looper != null) {
            val looper = thread.looper
            tracer.handler = Handler(looper, tracer)
        }
        // Replaces any previous delegate, so an instance built with another delegate becomes a
        // logging instance.
        this.delegate = tracer
    }

    /**
     * Feeds the key bytes and then the Int value as four big-endian bytes, so the value 5 adds 00
     * 00 00 05. A null value returns before the digest is touched.
     */
    override fun updateDigest(keyBytes: ByteArray, value: Any?, digest: MessageDigest) {
        val number = value as Int? ?: return
        digest.update(keyBytes)
        // The lock guards the shared buffer because position and putInt mutate it. Resetting the
        // position first is needed: a second putInt at position 4 would overflow the 4-byte
        // buffer.
        synchronized(delegate as ByteBuffer) {
            (delegate as Buffer).position(0)
            digest.update((delegate as ByteBuffer).putInt(number).array())
        }
    }

    /**
     * The delegate must be a function; it receives the picked media list unchanged.
     */
    override fun onResult(result: ArrayList<LocalMedia>) {
        (delegate as (ArrayList<*>) -> Any?).invoke(result)
    }

    /** A cancelled picker hands nothing on. */
    override fun onCancel() {}

    /**
     * Returns null for a null resource; otherwise the bitmap resource is wrapped lazily, using the
     * Resources held in delegate.
     */
    override fun createWrapper(base: LoadedResource<*>?, options: TranscodeOptions?): LoadedResource<*>? {
        val resources = delegate as Resources
        if (base == null) {
            return null
        }
        return LazyBitmapDrawableResource.obtain(resources, base as LoadedResource<Bitmap>)
    }

    /**
     * Starts a decay animation from value 0 at the given velocity, using the decay spec held in
     * delegate, with offset and the step callback passed through.
     */
    override suspend fun animateValue(
        scope: ScrollHandle,
        offset: Float,
        velocity: Float,
        onAnimationStep: (Float) -> Unit
    ): AnimationOutcome<Float, FloatVector> {
        return animateDecay(scope, offset, AnimState(0.0f, velocity), delegate as DecaySpec<Float>, onAnimationStep)
    }

    /**
     * Launches the system camera with an output Uri prepared in advance and records the target in
     * config.cameraPath. It returns without launching if the activity is destroyed, no camera app
     * resolves the intent, or no output Uri could be made.
     */
    override fun openCamera() {
        val dh1: PickerFragment = delegate as PickerFragment
        if (ActivityChecks.isDestroyed(dh1.getActivity())) { return }
        dh1.prepareCamera()
        val captureIntent: Intent = Intent("android.media.action.IMAGE_CAPTURE")
        if (captureIntent.resolveActivity(dh1.requireActivity().packageManager) == null) { return }
        dh1.obtainContext()
        val context: Context = dh1.obtainContext()
        val dh2 = dh1.config
        // An empty configured name stays empty; otherwise a timestamp is prefixed, so "photo.jpg"
        // at time 123 becomes "123_photo.jpg".
        val name = if (TextUtils.isEmpty(dh2.cameraImageName)) "" else "" + System.currentTimeMillis() + "_" + dh2.cameraImageName
        val outputUri: Uri?
        if (SdkVersion.isAtLeastQ() && TextUtils.isEmpty(dh2.outputCameraDir)) {
            val format = dh2.cameraMimeType
            val app = context.applicationContext
            val status = Environment.getExternalStorageState()
            val date = DateUtils.formatTime(System.currentTimeMillis())
            val values = ContentValues(3)
            val insert: Uri?
            values.put(
                MediaStore.MediaColumns.DISPLAY_NAME,
                if (TextUtils.isEmpty(name)) FileNameGenerator.generate("IMG_")
                else if (name.lastIndexOf(".") == -1) FileNameGenerator.generate("IMG_")
                else name.replace(name.substring(name.lastIndexOf(".")).toRegex(), "")
            )
            // A missing or video MIME type falls back to image/jpeg, since the intent captures a
            // still image.
            values.put(MediaStore.MediaColumns.MIME_TYPE, if (TextUtils.isEmpty(format) || format.startsWith("video")) "image/jpeg" else format)
            if (SdkVersion.isAtLeastQ()) {
                values.put(MediaStore.MediaColumns.DATE_TAKEN, date)
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Camera")
            }
            // Mounted external storage receives the row; otherwise it goes to the internal volume.
            if (status.equals(Environment.MEDIA_MOUNTED)) {
                insert = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            } else {
                insert = app.contentResolver.insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, values)
            }
            // A failed insert stores an empty path, and the null Uri stops the launch below.
            dh2.cameraPath = if (insert != null) insert.toString() else ""
            outputUri = insert
        } else {
            val dest: File = MediaFiles.createCameraFile(context, name, dh2.cameraImageFormat, 1, dh2.outputCameraDir)
            dh2.cameraPath = dest.absolutePath
            outputUri = MediaFiles.toUri(context, dest)
        }
        if (outputUri == null) { return }
        // "output" is the extra the capture intent writes the image to.
        captureIntent.putExtra("output", outputUri)
        // The capture result comes back to the fragment's activity-result handling under this
        // request code.
        dh1.startActivityForResult(captureIntent, 909)
    }

    /**
     * Does nothing when the popup has no listener.
     */
    override fun cancelPending() {
        val listener = (delegate as PopupController).listener
        if (listener != null) {
            listener.onAction()
        }
    }

    /**
     * Reports the camera permission group as denied to the picker fragment.
     */
    override fun setCancelledState() {
        (delegate as PickerFragment).onPermissionDenied(PermissionGroups.CAMERA)
    }

    override fun onStateChanged(state: CheckState?) {
        // Only CHECKED maps to true; null and any other state uncheck the item.
        val checked = state === CheckState.CHECKED
        (delegate as CheckableMenuStripItem).checked = checked
    }

    override fun onPanelOpened(panel: PanelMenu): Boolean {
        // Only a root menu on a window with an action bar notifies the window callback, and only
        // while the window is not destroyed. The method returns true in every case.
        if (panel === panel.rootMenu() && (delegate as WindowPanels).hasActionBar) {
            val callback = (delegate as WindowPanels).window.callback
            if (callback != null && !(delegate as WindowPanels).isDestroyed) {
                callback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, panel)
            }
        }
        return true
    }

    fun writeByte2(value: Byte) {
        (delegate as Parcel).writeByte(value)
    }

    fun writeFloat2(value: Float) {
        (delegate as Parcel).writeFloat(value)
    }

    // Writes the unit type as a byte (0, 1 or 2) followed by the value when the type is set
    fun writeTypedValue(value: Long) {
        // The byte is 0, 1 or 2 according to which of the three unit-type constants matches; a
        // type matching none of them also maps to 0.
        val unpackType: Long = TextUnits.unitType(value)
        writeByte2((if (TextUnitTypes.isSame(unpackType, 0L)) {
            0
        } else if (TextUnitTypes.isSame(unpackType, 4294967296L)) {
            1
        } else if (TextUnitTypes.isSame(unpackType, 8589934592L)) {
            2
        } else {
            0
        }).toByte())
        val unpackType1: Long = TextUnits.unitType(value)
        // A zero type writes only the byte, so 1 byte in all; any other type adds a 4-byte float,
        // making 5 bytes.
        if (!TextUnitTypes.isSame(unpackType1, 0L)) {
            writeFloat2(TextUnits.unitValue(value))
        }
    }

    @Throws(IOException::class)
    fun readRtmpPacket(`in`: BufferedInputStream): RtmpMessage? {
        var input: InputStream = `in`
        val session = delegate as RtmpSession
        val header = ChunkStreamInfo()
        header.chunkSize = -1

        val read = `in`.read()
        if (read == -1) {
            throw EOFException("Unexpected EOF while reading RTMP packet basic header")
        }

        val headerByte = read.toByte()
        // The top two bits choose the chunk type and the low six bits give interlacePass, so 0x43
        // yields type 1 with interlacePass 3.
        val type = ((headerByte.toInt() and 0xFF) ushr 6).toByte()
        val lookup = ChunkType.byCode
        if (!lookup.containsKey(type)) {
            throw IllegalArgumentException("Unknown chunk header type byte: " + com.bumptech.glide.RtmpWireUtils.toHex(type))
        }
        // The when below switches on the ordinal, so it relies on the ChunkType declaration order
        // matching the labelled branches.
        val headerType = lookup[type] as ChunkType
        header.interlacePass = headerByte.toInt() and 0x3F
        // 16777215 (0xFFFFFF) marks that an extended timestamp follows
        when (headerType.ordinal) {
            // Full header
            0 -> {
                // Field order is a 3-byte bodyLength, a 3-byte rowStride, a 1-byte message type
                // and a 4-byte rowOffset, with chunkSize fixed at 0.
                header.bodyLength = com.bumptech.glide.RtmpWireUtils.readUnsignedInt24(`in`)
                header.chunkSize = 0
                header.rowStride = com.bumptech.glide.RtmpWireUtils.readUnsignedInt24(`in`)
                header.header = MessageType.fromValue(`in`.read().toByte())

                // Message stream id is little-endian
                val streamIdBytes = ByteArray(4)
                com.bumptech.glide.RtmpWireUtils.readFully(`in`, streamIdBytes)
                // Example: bytes 01 00 00 00 give rowOffset 1.
                header.rowOffset = streamIdBytes[3].toInt() and 255 shl 24 or (streamIdBytes[2].toInt() and 255 shl 16) or (streamIdBytes[1].toInt() and 255 shl 8) or (streamIdBytes[0].toInt() and 255)
                var extended = 0
                // Example: a field of 0xFFFFFF reads four more bytes; a non-zero value goes into
                // rowIndex and replaces bodyLength.
                if (header.bodyLength >= 16777215) {
                    extended = com.bumptech.glide.RtmpWireUtils.readInt(`in`)
                }
                header.rowIndex = extended

                if (extended != 0) {
                    header.bodyLength = extended
                }
            }

            // Same message stream id as the previous header
            1 -> {
                // The 3-byte field is stored in chunkSize and added to the previous bodyLength, so
                // 1000 plus 40 gives 1040.
                header.chunkSize = com.bumptech.glide.RtmpWireUtils.readUnsignedInt24(`in`)
                header.rowStride = com.bumptech.glide.RtmpWireUtils.readUnsignedInt24(`in`)
                header.header = MessageType.fromValue(`in`.read().toByte())

                header.rowIndex = if (header.chunkSize >= 16777215) com.bumptech.glide.RtmpWireUtils.readInt(`in`) else 0

                val previous = session.getChunkState(header.interlacePass).previousHeader
                if (previous != null) {
                    header.rowOffset = previous.rowOffset
                    // A non-zero extended value in rowIndex replaces the sum instead of being
                    // added.
                    header.bodyLength = if (header.rowIndex == 0) previous.bodyLength + header.chunkSize else header.rowIndex
                } else {
                    // Without a previous header on this interlacePass, rowOffset starts at 0 and
                    // bodyLength is the field itself.
                    header.rowOffset = 0
                    header.bodyLength = if (header.rowIndex == 0) header.chunkSize else header.rowIndex
                }
            }

            // Timestamp delta only
            2 -> {
                header.chunkSize = com.bumptech.glide.RtmpWireUtils.readUnsignedInt24(`in`)
                header.rowIndex = if (header.chunkSize >= 16777215) com.bumptech.glide.RtmpWireUtils.readInt(`in`) else 0
                // This type requires an earlier header on the same interlacePass; if none exists,
                // the !! throws.
                val previous = session.getChunkState(header.interlacePass).previousHeader!!
                header.rowStride = previous.rowStride
                header.header = previous.header
                header.rowOffset = previous.rowOffset
                header.bodyLength = if (header.rowIndex == 0) previous.bodyLength + header.chunkSize else header.rowIndex
            }

            // No header: values come from the previous header
            3 -> {
                val previous = session.getChunkState(header.interlacePass).previousHeader!!
                var extended = 0
                // The extended field is read only when the previous header carried the marker.
                if (previous.chunkSize >= 16777215) {
                    extended = com.bumptech.glide.RtmpWireUtils.readInt(`in`)
                }
                header.rowIndex = extended
                // Keeping the marker in chunkSize makes the next type-3 chunk read the extended
                // field as well.
                header.chunkSize = if (extended == 0) previous.chunkSize else 16777215
                header.rowStride = previous.rowStride
                header.header = previous.header
                header.rowOffset = previous.rowOffset
                header.bodyLength = if (extended == 0) previous.bodyLength + header.chunkSize else extended
            }

            else -> {
                Log.e(
                    "RtmpHeader",
                    "readHeaderImpl(): Invalid chunk type; basic header byte was: " + com.bumptech.glide.RtmpWireUtils.toHex(headerByte)
                )
                throw IOException("Invalid chunk type; basic header byte was: " + com.bumptech.glide.RtmpWireUtils.toHex(headerByte))
            }
        }

        // The new header is stored as previousHeader before the payload is read, so later chunks
        // of the same message find it.
        val chunkStream = session.getChunkState(header.interlacePass)
        val inputBuffer: ByteArrayOutputStream = chunkStream.payloadBuffer
        chunkStream.previousHeader = header

        // Payloads longer than the chunk size arrive in several chunks and are buffered
        val maxTotalPayloadSize = header.rowStride
        val chunkSize = session.chunkSize
        if (maxTotalPayloadSize > chunkSize) {
            // Example: with rowStride 300 and chunk size 128, the reads take 128, 128 and then 44
            // bytes, returning null until the buffer holds 300. A non-positive remainder clears
            // the buffer and throws.
            val remaining = maxTotalPayloadSize - inputBuffer.size()
            if (remaining <= 0) {
                inputBuffer.reset()
                throw IOException("Invalid RTMP payload length: $maxTotalPayloadSize")
            }
            val takenBuffer = ByteArray(Math.min(remaining, chunkSize))
            com.bumptech.glide.RtmpWireUtils.readFully(`in`, takenBuffer)
            inputBuffer.write(takenBuffer)

            // The packet is not complete yet
            if (inputBuffer.size() != header.rowStride) {
                return null
            }
            // The assembled payload is parsed from memory, and the buffer is reset for the next
            // message on this interlacePass.
            input = ByteArrayInputStream(inputBuffer.toByteArray())
            inputBuffer.reset()
        }

        val packet: RtmpMessage
        // Like the chunk-type switch, this relies on the MessageType declaration order.
        when ((header.header as MessageType).ordinal) {
            // The new size is stored on the shared session, so it governs the splitting of later
            // chunks on every interlacePass; non-positive sizes are rejected.
            0 -> {
                // Chunk size change is not returned as a packet
                val newChunkSize = com.bumptech.glide.RtmpWireUtils.readInt(input)
                if (newChunkSize <= 0) {
                    throw IOException("Invalid RTMP chunk size: $newChunkSize")
                }
                session.chunkSize = newChunkSize
                return null
            }
            1 -> packet = WindowAckSizeMessage(header)
            2 -> packet = AcknowledgementMessage(header)
            3 -> packet = ReplyPacket(header)
            4 -> packet = WindowSizePacket(header)
            5 -> packet = SetPeerBandwidthMessage(header)
            6 -> packet = AudioMessage(header)
            7 -> packet = VideoMessage(header)
            11 -> packet = DataMessage(header)
            12 -> packet = CommandMessage(header)
            else -> throw IOException("No packet body implementation for message type: " + (header.header as MessageType))
        }

        // The payload is read from the live stream or from the assembled buffer, whichever input
        // now points to.
        packet.readPayload(input)
        return packet
    }

    /**
     * Ignores deltas at or below the threshold converted to pixels. Otherwise it shifts the
     * animation value by minus delta and launches an animation from the current scope.
     */
    fun updateScrollDelta(delta: Float, density: DensityScale, scope: TaskScope) {
        if (delta <= density.toPixels(ScrollAnimationThreshold.deltaDp)) {
            return
        }
        // Read the current state without registering snapshot reads
        val snapshot = SnapshotKit.current()
        val readObserver = snapshot?.readObserver()
        val previous = SnapshotKit.makeCurrentNonObservable(snapshot)
        try {
            val floatValue = ((delegate as AnimState<Float, FloatVector>).value as Number).toFloat()
            val state = delegate as AnimState<Float, FloatVector>
            if (state.isRunning) {
                // A running animation keeps its state with the value moved: value 10 and delta 30
                // give -20.
                delegate = state.copy(value = floatValue - delta)
                scope.launchTask(block = animateScrollDeltaToZero(this, null, 0))
            } else {
                // An idle animation restarts from minus delta.
                delegate = AnimState(Float.VectorConverter, -delta)
                scope.launchTask(block = animateScrollDeltaToZero(this, null, 1))
            }
        } finally {
            // This runs even if a cast above throws, so the previous snapshot and its read
            // observer are always restored.
            SnapshotKit.restoreNonObservable(snapshot, previous, readObserver)
        }
    }
}
