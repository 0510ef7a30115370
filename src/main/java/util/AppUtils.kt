/*
 * Combines an abstract metadata decoder with a companion of static helpers that Java callers reach
 * through @JvmStatic and @JvmField. In the decoder, decode checks the input buffer and then passes
 * it to the subclass's decodeWith. The helpers check overlay permission per ROM, parse query
 * strings, and locate ZIP and MPEG-TS records in raw bytes. They also fill gift and badge icons
 * through suspending BadgeDao lookups on Dispatchers.IO, replace spans and build request maps.
 * Mutable state shared across calls sits in the companion: the last click time, reflection lookups
 * cached with "Fetched" flags, the suppressLayout flag and the network monitor instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package util

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.util.Log
import android.util.LongSparseArray
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView

import androidx.appcompat.widget.ResourceManagerInternal

import badge.BadgeInfo

import com.welvidor.ivp.core.data.dao.BadgeDao
import com.welvidor.natives.ivp.chatroom.entity.GiftItemInfo
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.util.BadgeUtil
import com.welvidor.natives.ivp.sdk.R

import app.image2.ImageLoader
import com.lzf.easyfloat.interfaces.OnPermissionResult
import com.lzf.easyfloat.permission.PermissionFragment
import com.lzf.easyfloat.utils.RomUtils
import app.ui2.LogHolder

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.io.UnsupportedEncodingException
import java.lang.reflect.Field
import java.net.MalformedURLException
import java.net.URL
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Collections
import java.util.Locale

import androidx.media3.common.Format
import androidx.media3.common.Metadata
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.extractor.metadata.MetadataInputBuffer

import kotlinx.coroutines.Dispatchers
import net.lingala.zip4j.exception.ZipException
import net.lingala.zip4j.util.Zip4jUtil
import kotlinx.coroutines.withContext

import androidx.datastore.core.DataMigration
import androidx.datastore.core.InitializerApi

import httpdns.log.HttpDnsLog
import netstate.NetworkStateMonitor

abstract class AppUtils {


  /**
   * Fails fast if the buffer has no data, does not start at position 0, has no backing array or
   * has a non-zero array offset. The data!! throws NullPointerException and checkArgument throws
   * IllegalArgumentException. Subclasses can then index buffer.array() directly, with array index
   * equal to buffer position.
   */
  open fun decode(
    inputBuffer: MetadataInputBuffer
  ): Metadata? {
    val byteBuffer: ByteBuffer = inputBuffer.data!!
    Assertions.checkArgument(byteBuffer.position() == 0 && byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0)
    return decodeWith(inputBuffer, byteBuffer)
  }

  /**
   * Called only after decode's checks pass, so implementations may read the whole backing array
   * from index 0.
   */
  abstract fun decodeWith(
    inputBuffer: MetadataInputBuffer,
    buffer: ByteBuffer
  ): Metadata?

  open fun accepts(format: Format): Boolean {
    // By default every format is accepted; subclasses narrow this.
    return true
  }

  abstract fun process(value: String)

  companion object {
    const val TYPE_DEFAULT = 0

    const val MODE_DEFAULT = 0

    const val STATE_DEFAULT = 0

    const val INDEX_DEFAULT = 0

    const val LEVEL_DEFAULT = 0

    const val OFFSET_DEFAULT = 0

    const val COUNT_DEFAULT = 0

    const val STATUS_DEFAULT = 0

    const val RESULT_DEFAULT = 0

    const val FLAG_DEFAULT = 0


    // Set once by initNetworkChangeManager under a class lock; @Volatile makes the unlocked first
    // check see a value written by another thread.
    @Volatile
    @JvmField
    var instance: NetworkStateMonitor? = null

    @JvmField
    var cacheField: Field? = null

    @JvmField
    var cacheFieldFetched: Boolean = false

    // Stays null if the class lookup failed. The paired Fetched flag stops
    // flushThemedResourcesCache from repeating the lookup on later calls.
    @JvmField
    var themedResourceCacheClass: Class<*>? = null

    @JvmField
    var themedResourceCacheClassFetched: Boolean = false

    // Made accessible once on lookup, so later reads need no further setAccessible call.
    @JvmField
    var unthemedEntriesField: Field? = null

    @JvmField
    var unthemedEntriesFieldFetched: Boolean = false

    @JvmField
    var holderField: Field? = null

    @JvmField
    var holderFieldFetched: Boolean = false

    // Cleared the first time the call below Android Q throws NoSuchMethodError, and from then on
    // suppressLayout skips the call on old devices.
    @JvmField
    var suppressLayoutAvailable: Boolean = true

    // Elapsed-realtime millis of the last click that isFastClick let through; rejected clicks do
    // not update it.
    @JvmField
    var lastClickTime: Long = 0L

    @JvmStatic
    fun isStringEmpty(s: String?): Boolean {
      // Only null and "" count as empty; " " is not empty here, unlike isNotBlank.
      return s == null || s.length == 0
    }

    @JvmStatic
    fun isFastClick(): Boolean {
      // Uses elapsedRealtime rather than wall-clock time, so changing the device clock cannot
      // shift the window.
      val elapsedRealtime = SystemClock.elapsedRealtime()
      // The window is measured from the last accepted click. With lastClickTime 1000, a click at
      // 1500 is fast and leaves 1000 stored; a click at 1600 is accepted and stores 1600.
      if (elapsedRealtime - lastClickTime < 600L) {
        return true
      }
      lastClickTime = elapsedRealtime
      return false
    }

    @JvmStatic
    fun isNotBlank(s: String?): Boolean {
      // Trimming drops every char up to ' ', so control characters also count as blank: " \t\n"
      // gives false, " a " gives true.
      return s != null && s.trim { it <= ' ' }.length > 0
    }

    @JvmStatic
    fun <T> createRequestHolder(block: suspend SequenceScope<T>.() -> Unit): Iterator<T> {
      // The block runs lazily: each hasNext/next resumes it until the next yield, and nothing runs
      // until the iterator is first used.
      return iterator(block)
    }

    @JvmStatic
    fun checkMeizuOp(context: Context): Boolean {
      // If the service is null, invoke on a null receiver throws, and the catch below turns that
      // into false.
      val appOpsManager = context.getSystemService("appops") as AppOpsManager?
      val intValue: Int
      try {
        val intClass = Int::class.javaPrimitiveType
        // Calls the non-public AppOpsManager.checkOp through reflection with op 24, the caller's
        // uid and this package.
        intValue = AppOpsManager::class.java
          .getDeclaredMethod("checkOp", intClass, intClass, String::class.java)
          .invoke(appOpsManager, 24, Binder.getCallingUid(), context.packageName) as Int
      } catch (e: Exception) {
        Log.e("MeizuUtils", Log.getStackTraceString(e))
        return false
      }
      // Only mode 0 (AppOpsManager.MODE_ALLOWED) counts as granted; any other mode, or a
      // reflection failure above, gives false.
      return intValue == 0
    }

    @JvmStatic
    @Throws(ZipException::class)
    fun checkPath(path: String?): Boolean {
      // Null, empty and whitespace-only paths all throw instead of returning false, so callers
      // must handle ZipException.
      if (!AppUtils.isNotBlank(path)) {
        throw ZipException("path is null")
      }
      var file = Zip4jUtil.checkFileExists(File(path))
      return file
    }

    @JvmStatic
    fun canDrawOverlays(context: Context): Boolean {
      val opCode: Int = 24
      // Below API 23 the answer comes from vendor app-ops checks; from 23 on, from
      // Settings.canDrawOverlays, except on Flyme builds.
      val sdkInt = Build.VERSION.SDK_INT
      var result = false
      // Starts as true, so on API 23+ a failing reflective call leaves the result at granted.
      var bool = true
      if (sdkInt < 23) {
        val manufacturer: String = Build.MANUFACTURER
        val intClass = Int::class.javaPrimitiveType
        // Vendors are tested in a fixed order: Huawei by manufacturer, then MIUI by system
        // property, then Oppo, Meizu and 360. The first match decides.
        if (manufacturer.contains("HUAWEI", false)) {
          val appOpsManager = context.getSystemService("appops") as AppOpsManager?
          try {
            if ((AppOpsManager::class.java
                .getDeclaredMethod("checkOp", intClass, intClass, String::class.java)
                .invoke(appOpsManager, opCode, Binder.getCallingUid(), context.packageName) as Int) != 0
            ) {
              // A non-zero op mode means not granted; result is still false here.
              return result
            }
          } catch (e: Exception) {
            Log.e(
              "HuaweiUtils",
              Log.getStackTraceString(
                e
              )
            )
            return result
          }
        } else if (!TextUtils.isEmpty(
            RomUtils.getSystemProperty(
              "ro.miui.ui.version.name"
            )
          )
        ) {
          val appOpsManager = context.getSystemService("appops") as AppOpsManager?
          try {
            if ((AppOpsManager::class.java
                .getDeclaredMethod("checkOp", intClass, intClass, String::class.java)
                .invoke(appOpsManager, opCode, Binder.getCallingUid(), context.packageName) as Int) != 0
            ) {
              return result
            }
          } catch (e: Exception) {
            Log.e(
              "MiuiUtils",
              Log.getStackTraceString(
                e
              )
            )
            return result
          }
        } else if (RomUtils.checkIsOppoRom()) {
          val appOpsManager = context.getSystemService("appops") as AppOpsManager?
          try {
            if ((AppOpsManager::class.java
                .getDeclaredMethod("checkOp", intClass, intClass, String::class.java)
                .invoke(appOpsManager, opCode, Binder.getCallingUid(), context.packageName) as Int) != 0
            ) {
              return result
            }
          } catch (e: Exception) {
            Log.e(
              "OppoUtils",
              Log.getStackTraceString(
                e
              )
            )
            return result
          }
        } else {
          if (RomUtils.checkIsMeizuRom()) {
            return checkMeizuOp(
              context
            )
          }
          // A pre-23 device on none of the listed ROMs is treated as granted without any check.
          if (!RomUtils.checkIs360Rom()) {
            return true
          }
          val appOpsManager = context.getSystemService("appops") as AppOpsManager?
          try {
            if ((AppOpsManager::class.java
                .getDeclaredMethod("checkOp", intClass, intClass, String::class.java)
                .invoke(appOpsManager, opCode, Binder.getCallingUid(), context.packageName) as Int) != 0
            ) {
              return result
            }
          } catch (e: Exception) {
            Log.e(
              "QikuUtils",
              Log.getStackTraceString(
                e
              )
            )
            return result
          }
        }
        // Reached only when a vendor check above returned mode 0.
        result = true
      } else {
        val str: String? = RomUtils.getSystemProperty(
          "ro.build.display.id"
        )
        if (!TextUtils.isEmpty(
            str
          )
        ) {
          // The first test is case-sensitive; the lowercase retry below also catches ids such as
          // "Flyme".
          if (str!!.contains(
              "flyme",
              false
            )
          ) {
            return checkMeizuOp(
              context
            )
          }
          if (str.lowercase(Locale.getDefault()).contains(
              "flyme",
              false
            )
          ) {
            return checkMeizuOp(
              context
            )
          }
        }
        if (sdkInt >= 23) {
          try {
            // Reflection means a missing or throwing method is caught and logged rather than
            // crashing. The boolean cast assumes the call returns a Boolean.
            bool = Settings::class.java.getDeclaredMethod(
              "canDrawOverlays",
              Context::class.java
            )
              .invoke(
                null,
                context
              ) as Boolean
          } catch (e: Exception) {
            Log.e(
              "PermissionUtils--->",
              Log.getStackTraceString(
                e
              )
            )
          }
        }
        result = bool
      }
      return result
    }

    @JvmStatic
    fun requestOverlayPermission(activity: Activity, callback: OnPermissionResult?) {
      // The callback sits in a static field of PermissionFragment, so a second request before the
      // first finishes replaces the earlier callback.
      PermissionFragment.onPermissionResult = callback
      // Tagged with the activity's local class name. commitAllowingStateLoss avoids the exception
      // a normal commit throws after the activity has saved its state.
      activity.fragmentManager.beginTransaction().add(PermissionFragment(), activity.localClassName)
        .commitAllowingStateLoss()
    }

    @JvmStatic
    fun openOverlaySettings(fragment: PermissionFragment) {
      try {
        // The intent action is read from the Settings constant by reflection, so a lookup failure
        // is caught instead of crashing.
        val declaredField = Settings::class.java.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION")
        val intent = Intent(declaredField.get(null).toString())
        // The package: URI points the settings screen at this app.
        intent.data = Uri.parse("package:" + fragment.activity.packageName)
        // The result comes back to the fragment's onActivityResult with request code 199. Any
        // failure above is swallowed, so no screen opens and no result arrives.
        fragment.startActivityForResult(intent, 199)
      } catch (e: Exception) {
      }
    }

    // Reads the 33-bit clock reference from the adaptation field of the packet at the given position.
    @JvmStatic
    fun readClockReference(packet: ParsableByteArray, position: Int, pid: Int): Long {
      // Returns Long.MIN_VALUE + 1 as the not-found value on every failure path, including packets
      // with fewer than 5 bytes left.
      packet.setPosition(position)
      if (packet.bytesLeft() < 5) {
        return -9223372036854775807L
      }
      val header = packet.readInt()
      // Mask 0x800000 is the transport error indicator bit of the 4-byte header; a flagged packet
      // is not used.
      if ((0x800000 and header) != 0) {
        return -9223372036854775807L
      }
      // The 13-bit PID sits in bits 8 to 20 of the header and must equal the requested pid.
      if (((0x1fff00 and header) shr 8) != pid) {
        return -9223372036854775807L
      }
      // Needs the adaptation-field bit (0x20), an adaptation length of at least 7, 7 more bytes,
      // and the PCR flag (0x10) in the flags byte. The reads run in this order, so each test
      // advances the position.
      if ((header and 0x20) != 0 && packet.readUnsignedByte() >= 7 && packet.bytesLeft() >= 7 && (packet.readUnsignedByte() and 0x10) == 16) {
        val clockBytes = ByteArray(6)
        packet.readBytes(clockBytes, 0, 6)
        // Only the 33-bit base is kept: 8 bits from each of bytes 0 to 3 plus the top bit of byte
        // 4. Byte 5 and the 9-bit extension are ignored. Example: bytes 00 00 00 01 80 gives (1
        // shl 1) or 1 = 3.
        return ((clockBytes[0].toLong() and 0xffL) shl 25) or
          ((clockBytes[1].toLong() and 0xffL) shl 17) or
          ((clockBytes[2].toLong() and 0xffL) shl 9) or
          ((clockBytes[3].toLong() and 0xffL) shl 1) or
          ((0xffL and clockBytes[4].toLong()) shr 7)
      }
      return -9223372036854775807L
    }

    @JvmStatic
    fun setReadOnly(file: File) {
      if (file.exists()) {
        // The boolean result of setReadOnly is ignored, so a failure goes unreported.
        file.setReadOnly()
      }
    }

    @JvmStatic
    fun parseQueryParameters(uri: Uri): Map<String, String> {
      // A URI with no query gives an empty immutable map.
      val encodedQuery = uri.encodedQuery ?: return Collections.emptyMap()
      val map = LinkedHashMap<String, String>()
      var start = 0
      // Splits on '&' and then on the first '='. For "a=1&b&=x&c=%20" this yields a→"1", b→"" and
      // c→" ", and skips the nameless "=x". A repeated name keeps its first position, but the
      // later value wins.
      do {
        var end = encodedQuery.indexOf('&', start)
        if (end == -1) {
          end = encodedQuery.length
        }
        var separator = encodedQuery.indexOf('=', start)
        // An '=' after the next '&' belongs to a later pair, so the whole segment is a name with
        // no value.
        if (separator > end || separator == -1) {
          separator = end
        }
        val name = encodedQuery.substring(start, separator)
        if (!TextUtils.isEmpty(name)) {
          val value: String
          if (separator == end) {
            value = ""
          } else {
            value = encodedQuery.substring(separator + 1, end)
          }
          map[Uri.decode(name)] = Uri.decode(value)
        }
        // Steps past the '&'. A trailing "&" ends the loop without adding an entry, and an empty
        // query adds none.
        start = end + 1
      } while (start < encodedQuery.length)
      // Returned read-only; insertion order is kept.
      return Collections.unmodifiableMap(map)
    }

    @JvmStatic
    suspend fun fillGiftIcons(list: ArrayList<GiftItemInfo>, dao: BadgeDao) {
      for (info in list) {
        // Only items with neither an icon URL nor a resource are filled; items already set, and
        // unlisted types, are left as they are. Items are changed in place.
        if (info.icon.length == 0 && info.resId == 0) {
          when (info.type) {
            1 -> info.resId = R.drawable.ivp_common_cyvenix_gold
            2, 6, 8 -> info.icon = android.support.v4.media.LiveRoomUtils.getGiftPngUrl(info.id)
            3 -> info.resId = R.drawable.ivp_common_cyvenix_sun
            4 -> info.icon = android.support.v4.media.LiveRoomUtils.getCarShowPngUrl(info.id)
            // Only type 5 hits the database, on the IO dispatcher; the caller's coroutine suspends
            // until it returns.
            5 -> info.icon = withContext(Dispatchers.IO) { dao.getBadgeIcon(info.id) }
            7 -> info.resId = R.drawable.ivp_common_cyvenix_exp
            11 -> info.resId = R.drawable.ivp_common_cyvenix_conch
            12 -> info.resId = R.drawable.ivp_common_cyvenix_love
            14 -> info.resId = R.drawable.ivp_common_cyvenix_first_recharge
            else -> {}
          }
        }
      }
    }

    @JvmStatic
    fun suppressLayout(group: ViewGroup, suppress: Boolean) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        group.suppressLayout(suppress)
        return
      }
      if (suppressLayoutAvailable) {
        try {
          // Below Q the call is attempted once per process at most until it fails; after
          // NoSuchMethodError the request is silently skipped.
          group.suppressLayout(suppress)
        } catch (e: NoSuchMethodError) {
          suppressLayoutAvailable = false
        }
      }
    }

    @JvmStatic
    suspend fun loadBadgeIconList(list: ArrayList<Int>, dao: BadgeDao): ArrayList<String> {
      val icons = ArrayList<String>()
      for (badgeId in list) {
        // Lookups run one after another, each with its own switch to IO. Order is kept, duplicates
        // stay and empty icons are dropped.
        val icon = withContext(Dispatchers.IO) { dao.getBadgeIcon(badgeId) }
        if (icon.length != 0) {
          icons.add(icon)
        }
      }
      return icons
    }

    @JvmStatic
    suspend fun <T> applyMigrations(migrations: List<*>, api: InitializerApi<T>) {
      val cleanUps = ArrayList<suspend () -> Unit>()
      api.updateData { startingData ->
        // Each migration that asks to runs on the data so far, and queues its clean-up.
        var data = startingData
        // Unchecked cast: list elements must be DataMigration<T>, or a ClassCastException is
        // thrown inside updateData.
        for (migration in migrations as List<DataMigration<T>>) {
          if (migration.shouldMigrate(data)) {
            cleanUps.add { migration.cleanUp() }
            data = migration.migrate(data)
          }
        }
        data
      }
      // Every clean-up runs; the first failure is thrown with the later ones suppressed.
      var cleanUpFailure: Throwable? = null
      // Clean-ups run only after updateData returns normally and in migration order. If updateData
      // throws, none runs.
      for (cleanUp in cleanUps) {
        try {
          cleanUp()
        } catch (e: Throwable) {
          if (cleanUpFailure == null) {
            cleanUpFailure = e
          } else {
            cleanUpFailure.addSuppressed(e)
          }
        }
      }
      if (cleanUpFailure != null) {
        throw cleanUpFailure
      }
    }

    @JvmStatic
    fun replaceSpan(builder: SpannableStringBuilder, span: Any, start: Int, end: Int) {
      // Removes only spans of the same class with exactly this range and SPAN_EXCLUSIVE_EXCLUSIVE
      // flags, so repeated calls do not stack copies. Overlapping spans, or spans with other
      // flags, are kept.
      for (existing in builder.getSpans(start, end, span.javaClass)) {
        if (builder.getSpanStart(existing) == start && builder.getSpanEnd(existing) == end &&
          builder.getSpanFlags(existing) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        ) {
          builder.removeSpan(existing)
        }
      }
      // The same flags as the test above.
      builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    @JvmStatic
    fun logError(tag: String, message: String) {
      // Adds a fixed prefix to every tag, so these logs can be filtered together; logInfo uses the
      // same prefix.
      Log.e("SecurityComp10200303: " + tag, message)
    }

    @JvmStatic
    suspend fun loadBadgeIcons(dao: BadgeDao, source: BadgeInfo): HashMap<Int, String> {
      val badgeFilter = source.badgeFilter
      val badgeIds = source.badgeIds
      val primary: Int
      val secondary: Int
      // With no filter both bounds default to 0 before being passed to BadgeUtil.filterBadgeIds.
      if (badgeFilter != null) {
        primary = badgeFilter.primary
        secondary = badgeFilter.secondary
      } else {
        secondary = 0
        primary = 0
      }
      LogHolder.d(*arrayOf<Any>())
      // Unchecked cast of badgeIds to List<Int>.
      val list = BadgeUtil.filterBadgeIds(badgeIds as List<Int>, primary, secondary)
      LogHolder.d()
      val icons = HashMap<Int, String>()
      for (badgeId in list) {
        // Badge id 12219 is always left out of the result.
        if (badgeId == 12219) {
          continue
        }
        val icon = withContext(Dispatchers.IO) { dao.getBadgeIcon(badgeId) }
        LogHolder.d(*arrayOf<Any>())
        if (icon.length != 0) {
          // Keyed by badge id, so a duplicate id stores its icon once; empty icons are left out.
          icons[badgeId] = icon
        }
      }
      return icons
    }

    @JvmStatic
    fun logInfo(tag: String, message: String) {
      Log.i("SecurityComp10200303: " + tag, message)
    }

    @JvmStatic
    fun decodeFileName(bytes: ByteArray, isUtf8: Boolean): String {
      // Picks UTF-8 when the caller says the name is UTF-8, otherwise code page 850. If the JVM
      // lacks that charset, it falls back to the platform default.
      if (isUtf8) {
        try {
          return java.lang.String(bytes, "UTF8").toString()
        } catch (e: UnsupportedEncodingException) {
          return String(bytes)
        }
      }
      try {
        return java.lang.String(bytes, "Cp850").toString()
      } catch (e: UnsupportedEncodingException) {
        return String(bytes)
      }
    }

    @JvmStatic
    fun loadIcon(resId: Int, view: ImageView, icon: String) {
      // Priority: a non-empty URL through ImageLoader, then a positive resource id, otherwise the
      // image is cleared so a reused view does not keep its old picture.
      if (icon.length > 0) {
        ImageLoader.loadImage(view.context, view, icon)
        return
      }
      if (resId > 0) {
        view.setImageResource(resId)
        return
      }
      view.setImageDrawable(null)
    }

    // Scans backwards from the end of the file for the ZIP end of central directory record.
    @JvmStatic
    @Throws(IOException::class)
    fun findEndOfCentralDirectory(file: RandomAccessFile, maxCommentSize: Int): Pair<ByteBuffer, Long>? {
      // A ZIP comment length fits in 16 bits, so the limit must lie between 0 and 65535.
      if (maxCommentSize < 0 || maxCommentSize > 65535) {
        throw IllegalArgumentException("maxCommentSize: " + maxCommentSize)
      }
      val length = file.length()
      // The record is 22 bytes without its comment, so shorter files give null.
      if (length >= 22L) {
        // Reads only the tail that can hold the record: for a 100-byte file and limit 65535, that
        // is min(65535, 78) + 22 = 100 bytes from offset 0.
        val buffer = ByteBuffer.allocate(Math.min(maxCommentSize.toLong(), length - 22L).toInt() + 22)
        val order = ByteOrder.LITTLE_ENDIAN
        buffer.order(order)
        val bufferOffset = length - buffer.capacity()
        file.seek(bufferOffset)
        file.readFully(buffer.array(), buffer.arrayOffset(), buffer.capacity())
        if (buffer.order() != order) {
          throw IllegalArgumentException("ByteBuffer byte order must be little endian")
        }
        val capacity = buffer.capacity()
        var recordOffset = -1
        if (capacity >= 22) {
          val maxCommentLength = capacity - 22
          val min = Math.min(maxCommentLength, 65535)
          // Tries comment lengths 0, 1, 2 and so on, so the scan walks back from the last possible
          // record start. A match needs the signature and a comment-length field, at offset 20,
          // that equals the bytes after the record. In the 100-byte example, a 5-byte comment is
          // found at offset 73.
          for (commentLength in 0..min) {
            val offset = maxCommentLength - commentLength
            if (buffer.getInt(offset) == 101010256 &&
              (buffer.getShort(offset + 20).toInt() and 0xffff) == commentLength
            ) {
              recordOffset = offset
              break
            }
          }
        }
        if (recordOffset != -1) {
          (buffer as Buffer).position(recordOffset)
          // slice() starts at the record but resets byte order to big-endian, so little-endian is
          // set again on the slice.
          val record = buffer.slice()
          record.order(ByteOrder.LITTLE_ENDIAN)
          // Turns the buffer index back into an absolute file offset for the caller.
          val recordPosition: Long = bufferOffset + recordOffset
          return Pair(record, recordPosition)
        }
      }
      return null
    }

    @JvmStatic
    fun flushThemedResourcesCache(cache: Any?) {
      // Each reflective lookup is tried at most once; a failure leaves the cached value null, and
      // later calls skip the step.
      if (!themedResourceCacheClassFetched) {
        try {
          themedResourceCacheClass = Class.forName("android.content.res.ThemedResourceCache")
        } catch (e: ClassNotFoundException) {
          Log.e("ResourcesFlusher", "Could not find ThemedResourceCache class", e)
        }
        themedResourceCacheClassFetched = true
      }
      val cacheClass = themedResourceCacheClass
      if (cacheClass != null) {
        if (!unthemedEntriesFieldFetched) {
          try {
            val field = cacheClass.getDeclaredField("mUnthemedEntries")
            unthemedEntriesField = field
            field.isAccessible = true
          } catch (e: NoSuchFieldException) {
            Log.e("ResourcesFlusher", "Could not retrieve ThemedResourceCache#mUnthemedEntries field", e)
          }
          unthemedEntriesFieldFetched = true
        }
        val field = unthemedEntriesField
        if (field != null) {
          var entries: LongSparseArray<*>?
          try {
            // Only the unthemed entries are cleared, and only if the field holds a
            // LongSparseArray; a null cache or null field value does nothing.
            entries = field.get(cache) as LongSparseArray<*>?
          } catch (e: IllegalAccessException) {
            Log.e("ResourcesFlusher", "Could not retrieve value from ThemedResourceCache#mUnthemedEntries", e)
            entries = null
          }
          if (entries != null) {
            entries.clear()
          }
        }
      }
    }

    @JvmStatic
    fun formatStackTrace(elements: Array<StackTraceElement>): String {
      // Each element becomes "    at <element>\n"; an empty array gives "".
      val builder = StringBuilder()
      for (element in elements) {
        builder.append("    at ")
        builder.append(element.toString())
        builder.append("\n")
      }
      return builder.toString()
    }

    @JvmStatic
    fun getDrawableById(resId: Int, context: Context): Drawable? {
      // Goes through appcompat's restricted ResourceManagerInternal, which the file-level
      // suppression makes callable.
      return ResourceManagerInternal.get()
        .getDrawable(context, resId)
    }

    @JvmStatic
    fun getHostFromUrl(url: String?): String? {
      // For null or empty input, logs and returns the input unchanged, so the caller gets null or
      // "" back.
      if (TextUtils.isEmpty(url)) {
        if (TextUtils.isEmpty("url is null")) {
          return url
        }
        logInfo("UriUtil", "url is null")
        return url
      }
      try {
        if (!URLUtil.isNetworkUrl(url)) {
          logError(
            "UriUtil",
            "url don't starts with http or https"
          )
          return ""
        }
        return URL(url!!.replace("[\\\\#]".toRegex(), "/")).host
      } catch (e: MalformedURLException) {
        logError(
          "UriUtil", "getHostByURI error  MalformedURLException : " + e.message
        )
        return ""
      }
    }

    @JvmStatic
    fun buildUserIdRequest(): ImiRequestMap {
      val params: ImiRequestMap = ImiRequestMap()
      // Each builder returns a new map; addUserId fills the user id itself, so no argument is
      // needed.
      params.addUserId()
      return params
    }

    @JvmStatic
    fun buildUserRequest(uid: Int): ImiRequestMap {
      val params: ImiRequestMap = ImiRequestMap()
      // The same uid is sent under both "uid" and "userId".
      params.put(
        "uid",
        uid
      )
      params.put(
        "userId",
        uid
      )
      return params
    }

    @JvmStatic
    fun buildEmceeRequest(
      userId: Int,
      emceeId: Int
    ): ImiRequestMap {
      val params: ImiRequestMap = ImiRequestMap()
      params.put(
        "userId",
        userId
      )
      params.put(
        "emceeId",
        emceeId
      )
      return params
    }

    @JvmStatic
    fun buildZUserRequest(
      uId: Int,
      zUserId: Int
    ): ImiRequestMap {
      val params: ImiRequestMap = ImiRequestMap()
      params.put(
        "uId",
        uId
      )
      params.put(
        "zUserId",
        zUserId
      )
      return params
    }

    @JvmStatic
    fun buildFamilyRequest(
      uid: Int,
      familyId: Int
    ): ImiRequestMap {
      val params: ImiRequestMap = ImiRequestMap()
      params.put(
        "uid",
        uid
      )
      params.put(
        "familyId",
        familyId
      )
      return params
    }

    @JvmStatic
    fun buildTimeRangeRequest(
      userId: Int,
      maxDays: Int,
      avatar: String,
      endTime: String
    ): ImiRequestMap {
      val params: ImiRequestMap = ImiRequestMap()
      params.put(
          "userId",
          userId)
      // The avatar argument is sent as "beginTime" and maxDays as "pageNum".
      params.put(
          "beginTime",
          avatar)
      params.put(
          "endTime",
          endTime)
      params.put("pageNum",
          maxDays
        )
      return params
    }

    @JvmStatic
    fun buildVipPackageRequest(
      userId: Int,
      pkgVipId: Int,
      deceased: Int
    ): ImiRequestMap {
      val params: ImiRequestMap = ImiRequestMap()
      params.put(
          "userId",
          userId
        )
      params.put(
            "pkgVipId",
            pkgVipId
          )
      // The deceased argument is sent as "pkgId".
      params.put(
            "pkgId",
            deceased
          )
      params.addFromType()
      return params
    }

    @JvmStatic
    fun buildVersionRequest(
        uid: Int, avatar: String,
        indicator: Boolean
    ): ImiRequestMap {
      val params: ImiRequestMap = ImiRequestMap()
      var userop = 0
      params.put(
          "uid",
          uid
        )
      params.put(
            "oldVersion",
              avatar)

      // userop is 1 when indicator is false and 0 when it is true.
      if (!indicator) userop = 1
      params.put(
          "userop", userop)

      // The add* calls append further entries after the explicit ones, in this order.
      params.addType()
      params.addVendorId()
      params.addImsi()
      params.addImei()
      params.addMobileSn()
      return params
    }


    @JvmStatic
    fun initNetworkChangeManager(context: Context?) {
      if (context == null) {
          HttpDnsLog.warn(
          "Install network change manager failed: context can not be null"
        )
      } else if (instance == null) {
        // Double-checked locking: the second check inside the lock stops two racing callers from
        // both registering. Once instance is set, later calls do nothing.
        synchronized(AppUtils::class.java) {
          if (instance == null) {
            NetworkStateMonitor.register(context)
            instance = NetworkStateMonitor
          }
        }
      }
    }

  }
}
