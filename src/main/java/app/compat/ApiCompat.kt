@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package app.compat

import android.app.Activity
import android.content.Intent
import android.graphics.text.LineBreakConfig
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioProfile
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.BoringLayout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.EditorBoundsInfo
import android.view.inputmethod.InputMethodManager
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.annotation.RequiresApi
import androidx.compose.ui.window.PopupLayout
import app.chat4.MultiHolder
import audiodevice.AudioDeviceMapper
import com.google.common.collect.ImmutableSet
import androidx.media3.common.AudioAttributes as AudioRequest
import com.google.common.primitives.Ints as BundleCompat
import java.io.Serializable
import mediautil.AudioFormats
import com.welvidor.ivp.login.IvpProtocol
import androidx.compose.ui.geometry.Rect as BoundsRect
import androidx.compose.ui.graphics.toAndroidRectF
import audiocaps.AudioCapabilities
import audiocaps.AudioFormatEntry
import backhandler.BackCallbackUtils
import java.util.HashMap
import java.util.HashSet

/**
 * Most wrappers here call platform methods marked for API 33 (TIRAMISU), so callers must check the
 * SDK level first. The two audio methods carry no annotation but use the same AudioManager calls.
 */
object ApiCompat {
    @JvmStatic
    fun getDirectPlaybackFormats(manager: AudioManager, request: AudioRequest): AudioCapabilities {
        // Builds a map from encoding to channel masks for the direct-playback profiles that match
        // the request's platform attributes.
        val profiles : List<AudioProfile> = manager.getDirectProfilesForAttributes(request.audioAttributesV21.audioAttributes as AudioAttributes)
        val formatBuilder : ImmutableSet.Builder<AudioFormatEntry?> = ImmutableSet.builder()
        // Despite its name, this map is keyed by encoding, and each value is the set of channel
        // masks seen for that encoding.
        val channelMaskToSampler = HashMap<Int, MutableSet<Int>>()
        // 16-bit PCM with a stereo channel mask is always included.
        channelMaskToSampler.put(AudioFormat.ENCODING_PCM_16BIT, HashSet<Int>(BundleCompat.asList(AudioFormat.CHANNEL_OUT_STEREO)))
        var profileIndex = 0
        while (profileIndex < profiles.size) {
            val profile = profiles[profileIndex]
            // Profiles whose encapsulation type is 1 are skipped entirely.
            if (profile.encapsulationType != 1) {
                val encoding = profile.format
                // Encodings known to neither AudioFormats nor the format table are dropped.
                if (AudioFormats.isSupported(encoding) || AudioCapabilities.formatTable.containsKey(encoding)) {
                    // Several profiles can share an encoding. Their masks are merged, and the set
                    // removes duplicates.
                    if (channelMaskToSampler.containsKey(encoding)) {
                        val channelMasks = channelMaskToSampler.get(encoding)!!
                        val newChannelMasks = BundleCompat.asList(*profile.channelMasks)
                        channelMasks.addAll(newChannelMasks)
                    } else {
                        val newChannelMasks = BundleCompat.asList(*profile.channelMasks)
                        channelMaskToSampler.put(encoding, HashSet<Int>(newChannelMasks))
                    }
                }
            }
            profileIndex++
        }
        // The result has one entry per encoding. HashMap iteration order is unspecified, so the
        // order of entries means nothing.
        for (next in channelMaskToSampler.entries) {
            formatBuilder.add(AudioFormatEntry(next.key, next.value))
        }
        return AudioCapabilities(formatBuilder.build())
    }

    @JvmStatic
    fun getPreferredAudioDevice(manager: AudioManager, request: AudioRequest): MultiHolder? {
        // Only the first device returned for the attributes is used. An empty list yields null
        // rather than a holder.
        val deviceList = manager.getAudioDevicesForAttributes(request.audioAttributesV21.audioAttributes as AudioAttributes)
        if (deviceList.isEmpty()) {
            return null
        }
        return MultiHolder(11, AudioDeviceMapper.convert(deviceList[0]))
    }

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun getBackInvokedDispatcher(activity: Activity): OnBackInvokedDispatcher {
        return activity.onBackInvokedDispatcher
    }

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun <T : Parcelable?> getParcelableValue(bundle: Bundle, key: String?, clazz: Class<T>?): T? {
        // The typed getParcelable overload exists only from API 33. It returns null when the key
        // is missing or the value is not of the given class.
        return bundle.getParcelable(key, clazz)
    }

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun <T : Parcelable?> getParcelableListValue(
        bundle: Bundle,
        key: String?,
        clazz: Class<T>?
    ): java.util.ArrayList<T>? {
        return bundle.getParcelableArrayList(key, clazz)
    }

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun <T : Parcelable?> getParcelableListExtra(
        intent: Intent,
        key: String?,
        intentType: Class<T>?
    ): java.util.ArrayList<T>? {
        return intent.getParcelableArrayListExtra(key, intentType)
    }

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun <T : Parcelable?> getParcelableIntentExtra(
        srcIntent: Intent,
        key: String?,
        intentType: Class<T>?
    ): T? {
        return srcIntent.getParcelableExtra(key, intentType)
    }

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun <T : Serializable?> getSerializableValue(
        bundle: Bundle,
        key: String?,
        clazz: Class<T>?
    ): T? {
        // Like the Parcelable readers, this returns null when the key is absent or holds another
        // type.
        return bundle.getSerializable(key, clazz)
    }

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun getProtocol(intent: Intent): Serializable? {
        // Reads the "protocol" extra, accepting only a IvpProtocol value.
        return intent.getSerializableExtra("protocol", IvpProtocol::class.java)
    }

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun getNodeUniqueId(info: AccessibilityNodeInfo): String? {
        return info.uniqueId
    }

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun getBoringMetrics(
        text: CharSequence?,
        textPaint: TextPaint?,
        textDir: android.text.TextDirectionHeuristic?
    ): BoringLayout.Metrics? {
        // Passes true for fallback line spacing and no metrics to reuse, so a new Metrics object
        // is allocated. The result is null when the text is not boring.
        return BoringLayout.isBoring(text, textPaint, textDir, true, null)
    }

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun isBoringFallbackLineSpacing(boringLayout: BoringLayout): Boolean {
        return boringLayout.isFallbackLineSpacingEnabled
    }

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun isStaticFallbackLineSpacing(staticLayout: StaticLayout): Boolean {
        return staticLayout.isFallbackLineSpacingEnabled
    }

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun isNodeTextSelectable(node: AccessibilityNodeInfo): Boolean {
        return node.isTextSelectable
    }

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun registerPopupBackCallback(popupLayout: PopupLayout, callback: OnBackInvokedCallback) {
        // Register and unregister apply the same check, so a callback that was never registered is
        // also never unregistered.
        if (BackCallbackUtils.supportsBackCallbacks(callback)) {
            val dispatcher: OnBackInvokedDispatcher? = popupLayout.findOnBackInvokedDispatcher()
            // A null dispatcher means none was found for the popup. In that case nothing is
            // registered and back events are not routed to this callback.
            if (dispatcher != null) {
                // Overlay priority
                dispatcher.registerOnBackInvokedCallback(1000000, callback)
            }
        }
    }

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun unregisterPopupBackCallback(popupLayout: PopupLayout, callback: OnBackInvokedCallback) {
        // The guard matches the one in registerPopupBackCallback, so unregistering only touches
        // callbacks that could have been registered.
        if (BackCallbackUtils.supportsBackCallbacks(callback)) {
            val dispatcher: OnBackInvokedDispatcher? = popupLayout.findOnBackInvokedDispatcher()
            if (dispatcher != null) {
                dispatcher.unregisterOnBackInvokedCallback(callback)
            }
        }
    }

    /**
     * Registers at priority 0, below the 1000000 used for popups, so a registered popup callback
     * receives back events first. Arguments of the wrong type throw ClassCastException.
     */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun registerBackInvokedCallback(dispatcher: Any, callback: Any) {
        (dispatcher as OnBackInvokedDispatcher).registerOnBackInvokedCallback(
            0, callback as OnBackInvokedCallback
        )
    }

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun applyEditorBoundsInfo(builder: CursorAnchorInfo.Builder, bounds: BoundsRect) {
        // The same rectangle serves as both the editor bounds and the handwriting bounds.
        builder.setEditorBoundsInfo(
            EditorBoundsInfo.Builder()
                .setEditorBounds(bounds.toAndroidRectF())
                .setHandwritingBounds(bounds.toAndroidRectF())
                .build()
        )
    }

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun applyEditorBoundsInfoCompat(builder: CursorAnchorInfo.Builder, bounds: BoundsRect) {
        applyEditorBoundsInfo(builder, bounds)
    }

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun applyLineBreakConfig(
        builder: StaticLayout.Builder,
        lineBreakStyle: Int,
        lineBreakWordStyle: Int
    ) {
        builder.setLineBreakConfig(
            LineBreakConfig.Builder()
                .setLineBreakStyle(lineBreakStyle)
                .setLineBreakWordStyle(lineBreakWordStyle)
                .build()
        )
    }

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun startStylusHandwriting(imm: InputMethodManager, view: View) {
        imm.startStylusHandwriting(view)
    }

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun unregisterBackInvokedCallback(dispatcher: Any, callback: Any) {
        (dispatcher as OnBackInvokedDispatcher).unregisterOnBackInvokedCallback(
            callback as OnBackInvokedCallback
        )
    }
}
