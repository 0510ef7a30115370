@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.chatroom2

import adapter.ItemAnimation
import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Region
import android.util.Log
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.app.b0_2
import androidx.appcompat.widget.ValueHolder
import androidx.media3.extractor.ts.TsPayloadReader.EsInfo
import androidx.profileinstaller.ProfileInstallReceiver
import animation.AnimationSpecs
import animation.DefaultFloatSpec
import animation.FloatSpec
import app.liveroom2.ImSessionHelper
import coil.memory.MemoryCache
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import connection.DatabaseConnection
import decoder.DecoderConfig
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.sqlite.SQLiteConnection as SqlConnection
import androidx.sqlite.SQLiteDriver as SqlDriver
import dagger.internal.InstanceFactory
import fling.FlingCalculator
import okhttp3.ResponseBody
import install.InstallCallback
import memory.CacheValue
import memory.StrongCache
import playback.EventDispatcher
import playback.SessionError
import renderer.AudioRenderer
import task.DispatchTask
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import scroll.FlingDefaults
import scroll.SplineDefaults
import androidx.sqlite.db.SupportSQLiteOpenHelper as OpenHelper
import task.TaskBundle
import task.TaskOption
import androidx.compose.ui.unit.Density
import androidx.compose.ui.geometry.Size
import androidx.media3.common.util.Log as MediaLog
import androidx.media3.common.util.ParsableByteArray as ParsableBytes
import androidx.compose.ui.platform.WeakCache
import work.WorkStore
import java.lang.reflect.Type
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashSet
import java.util.Optional
import java.util.UUID

/**
 * Decompiled copies of library internals that the shrinker had merged into DelegatingAdapter (Compose's
 * draw-scope scale, translate and inset and fling spline setup, Coil's strong memory cache, Retrofit's
 * call adapter and Optional converter, ProfileInstaller's result logging, Room's SQLite driver, Media3's
 * error DRM session, audio-sink error, caption descriptor parsing and float specs, a slide-in item
 * animation), moved out of it: the libraries hold their own, and nothing in the app constructs or calls these.
 */
class DelegatingAdapterLibraryCopies : StrongCache, InstanceFactory, CallAdapter<Any, Any>, Converter<ResponseBody, Any>, InstallCallback, ItemAnimation, AnimationSpecs, SqlDriver {

	var delegate: Any? = null


	constructor(i: Int) {
		// Any selector value without its own case yields a LinkedHashSet.
		delegate = when (i) {
			6 -> Region()
			10 -> DecelerateInterpolator(1.8f)
			26 -> ImSessionHelper(3)
			else -> LinkedHashSet<Any>()
		}
	}
	constructor(openHelper: OpenHelper) {
		delegate = openHelper
	}

	constructor(density: Density) {
		val animationScaleDp = 386.0878f
		val bx2dp = 0.84f
		val friction = FlingDefaults.friction
		val calculator = FlingCalculator()
		calculator.friction = friction
		val densityValue = density.density
		val splineValue = SplineDefaults.value
		// With density 2 this gives 2 × 386.0878 × 160 × 0.84 ≈ 103780.
		calculator.physicalCoefficient = densityValue * animationScaleDp * 160.0f * bx2dp
		delegate = calculator
	}

	// 以 pivot 为中心缩放画布
	fun scale(scaleX: Float, scaleY: Float, pivot: Long) {
		val canvas = (delegate as DrawContext).canvas
		// The pivot packs two float bit patterns, X in the high 32 bits and Y in the low 32.
		// Translating there, scaling and translating back keeps the pivot point fixed.
		val pivotXBits = (pivot shr 32).toInt()
		val pivotX = Float.fromBits(pivotXBits)
		val pivotYBits = (pivot and 0xffffffffL).toInt()
		canvas.translate(pivotX, Float.fromBits(pivotYBits))
		canvas.scale(scaleX, scaleY)
		canvas.translate(-Float.fromBits(pivotXBits), -Float.fromBits(pivotYBits))
	}

	fun translate(left: Float, top: Float) {
		(delegate as DrawContext).canvas.translate(left, top)
	}

	override fun trimMemory(level: Int) {
	}

	/**
	 * The call is enqueued before the wrapped value is returned.
	 */
	override fun adapt(call: Call<Any>): Any = retrofit2.CallCancelCompletableFuture(call).also { call.enqueue(retrofit2.ResponseCallback(it, 1)) }

	override fun get(key: MemoryCache.Key): CacheValue? {
		return null
	}

	override fun onInstallResult(code: Int, data: Any?): Unit {
		val resultMsg = when (code) {
			1 -> "RESULT_INSTALL_SUCCESS"
			2 -> "RESULT_ALREADY_INSTALLED"
			3 -> "RESULT_UNSUPPORTED_ART_VERSION"
			4 -> "RESULT_NOT_WRITABLE"
			5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
			6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
			7 -> "RESULT_IO_EXCEPTION"
			8 -> "RESULT_PARSE_EXCEPTION"
			10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
			11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
			else -> ""
		}
		// Only codes 6, 7 and 8 are logged as errors, and data must then be a Throwable or null.
		// Unknown codes log an empty message.
		if (code == 6 || code == 7 || code == 8) {
			Log.e(
				"ProfileInstaller",
				resultMsg,
				data as Throwable?
			)
		} else {
			Log.d("ProfileInstaller", resultMsg)
		}

		(delegate as ProfileInstallReceiver).resultCode = code
	}

	override fun open(fileName: String): SqlConnection {
		// fileName is not used, and the writable database is always opened.
		return DatabaseConnection((delegate as OpenHelper).writableDatabase)
	}

	override fun create(): Any {
		val holder = delegate as ValueHolder
		// The arguments are positional, with b passed before a.
		return TaskBundle(
			holder.b as WorkStore,
			holder.a as WorkStore,
			holder.c as WorkStore,
			holder.d as WorkStore,
			holder.e as TaskOption,
			holder.f as TaskOption,
			holder.g as DrawContext
		)
	}

	override fun set(key: MemoryCache.Key, bitmap: Bitmap, map: Map<*, *>) =
		(delegate as WeakCache).put(
			key,
			bitmap,
			map,
			b0_2.j(bitmap)
		)

	override fun convert(value: ResponseBody): Any? =
		Optional.ofNullable((delegate as Converter<ResponseBody, *>).convert(value))

	override fun responseType(): Type = delegate as Type

	override fun animator(view: View): Animator =
		ObjectAnimator.ofFloat(
			view,
			"translationX",
			-view.rootView.width.toFloat(),
			0f
		).apply {
			duration = 400
			// Requires the delegate built by the Int constructor with 10. The view slides in from
			// one root-width to the left over 400 ms.
			interpolator = delegate as DecelerateInterpolator
		}

	fun getDecoderConfig(): DecoderConfig? {
		return null
	}

	fun getState(): Int {
		return 1
	}

	// 按四边内缩绘制区域，并将原点移到内缩后的左上角
	fun inset(left: Float, top: Float, right: Float, bottom: Float) {
		val context = delegate as DrawContext
		val canvas = context.canvas
		// For example, width 100 with left 10 and right 20 gives 70.
		val width = context.size.width - (right + left)
		val height = context.size.height - (bottom + top)
		// A negative result throws before the size is set and the canvas translated, so the
		// context is left unchanged.
		require(width >= 0.0f && height >= 0.0f) { "Width and height must be greater than or equal to zero" }
		context.size = Size(width, height)
		canvas.translate(left, top)
	}

	fun requiresSecureDecoder(mimeType: String?): Boolean = false

	override fun logCompressedProfile() {
		Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
	}

	fun getUuid(): UUID {
		return C.UUID_NIL
	}

	fun acquire(dispatcher: EventDispatcher?) {}

	fun release(dispatcher: EventDispatcher?) {}

	fun onAudioSinkError(error: Exception?) {
		MediaLog.e(
			"MediaCodecAudioRenderer",
			"Audio sink error",
			error
		)
		val eventDispatcher = (delegate as AudioRenderer).eventDispatcher
		val handler = eventDispatcher.handler
		// Without a handler, the error is only logged.
		if (handler != null) {
			handler.post(DispatchTask(eventDispatcher, error, 8))
		}
	}

	override fun get(index: Int): FloatSpec = delegate as DefaultFloatSpec

	fun getError(): SessionError = delegate as SessionError


	// 解析字幕服务描述符（tag 134），生成 CEA-608/708 字幕格式列表
	fun readCaptionFormats(descriptor: EsInfo): List<*> {
		// Starts from the delegate list, which is returned unchanged when no tag-134 descriptor
		// occurs. A later tag-134 descriptor replaces the formats of an earlier one.
		var formats = delegate as List<*>
		val bytes = ParsableBytes(descriptor.descriptorBytes)
		while (bytes.bytesLeft() > 0) {
			val tag = bytes.readUnsignedByte()
			val length = bytes.readUnsignedByte()
			// The end is computed before the body is read, so setPosition(end) always resumes at
			// the next descriptor, however much of the body was consumed. Each length fits in one
			// unsigned byte (0–255).
			val end = bytes.position + length
			if (tag == 134) {
				val captionFormats = ArrayList<Any>()
				// Only the low 5 bits hold the entry count, so there are 0–31 entries.
				val count = bytes.readUnsignedByte() and 0x1f
				for (index in 0 until count) {
					val language = bytes.readString(3, StandardCharsets.UTF_8)
					val flags = bytes.readUnsignedByte()
					val isCea708 = (flags and 0x80) != 0
					val channel: Int
					val mimeType: String
					if (isCea708) {
						// The high bit selects CEA-708, and the low 6 bits give its channel. For
						// example, flags 0x85 gives CEA-708 on channel 5.
						channel = flags and 0x3f
						mimeType = "application/cea-708"
					} else {
						mimeType = "application/cea-608"
						// CEA-608 entries always get channel 1 here.
						channel = 1
					}
					// Each entry takes 6 bytes: a 3-byte language, the flags byte, this byte and
					// one skipped byte.
					val flagsByte = bytes.readUnsignedByte().toByte()
					bytes.skipBytes(1)
					var initializationData: List<ByteArray>? = null
					if (isCea708) {
						// Bit 0x40 becomes a single initialization byte of 1 or 0.
						val easyReader = (flagsByte.toInt() and 0x40) != 0
						initializationData = Collections.singletonList(if (easyReader) byteArrayOf(1) else byteArrayOf(0))
					}
					val builder = Format.Builder()
					builder.setSampleMimeType(MimeTypes.normalizeMimeType(mimeType))
					builder.setLanguage(language)
					builder.setAccessibilityChannel(channel)
					builder.setInitializationData(initializationData)
					captionFormats.add(builder.build())
				}
				formats = captionFormats
			}
			bytes.setPosition(end)
		}
		return formats
	}
}
