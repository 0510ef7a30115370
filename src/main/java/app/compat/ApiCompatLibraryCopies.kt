@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package app.compat

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioProfile
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.annotation.RequiresApi
import android.os.Build
import androidx.compose.ui.window.PopupLayout
import app.chat4.MultiHolder
import audiodevice.AudioDeviceMapper
import com.google.common.collect.ImmutableSet
import androidx.media3.common.AudioAttributes as AudioRequest
import com.google.common.primitives.Ints as BundleCompat
import mediautil.AudioFormats
import audiocaps.AudioCapabilities
import audiocaps.AudioFormatEntry
import backhandler.BackCallbackUtils
import java.util.HashMap
import java.util.HashSet

/**
 * Decompiled copies of library internals that the shrinker had merged into ApiCompat (Media3's
 * API 33 direct-playback formats and preferred audio device, Compose's popup back callbacks): the
 * served libraries hold their own, and nothing in the app calls these.
 */
object ApiCompatLibraryCopies {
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
}
