package android.support.v4.media;

import android.content.Context;
import android.graphics.Paint;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Handler;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.method.PasswordTransformationMethod;
import android.view.ActionMode;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.j_2;
import app.bindings.PostViewUtils;
import app.chat4.MultiHolder;
import app.identifier.AudioEncodingUtil;
import app.utils.CommonUtils;
import audio.AudioDeviceListener;
import audio.AudioSink;
import audio.AudioTrackConfig;
import com.google.common.collect.i0_2;
import com.google.common.collect.q0_2;
import com.google.common.collect.r_2;
import java.math.RoundingMode;
import mediautil.Assertions;
import mediautil.AudioFormats;
import precomputed.PrecomputedTextParams;
import sdk.SdkHelper;

/**
 * Decompiled copies of library internals that the shrinker had merged into PlatformCompat, moved out of it:
 * Media3's audio-track, audio-device and routing helpers and AppCompat's TextViewCompat text-metrics,
 * baseline and selection action-mode helpers. The libraries hold their own, and nothing in the app
 * calls these.
 */
final class b_2LibraryCopies {
    public static void E(Context context, AudioDeviceCallback listener) {
        SdkHelper.getAudioManager(context).unregisterAudioDeviceCallback(listener);
    }

    /**
     * Unwraps a callback wrapped by G. Below API 26 the callback is returned unchanged.
     */
    public static ActionMode.Callback F(ActionMode.Callback callback) {
        if (!(callback instanceof j_2) || Build.VERSION.SDK_INT < 26) {
            return callback;
        }
        return ((j_2) callback).a;
    }

    /**
     * Wraps only on API 26 and 27. Null and already-wrapped callbacks pass through unchanged, so
     * wrappers never nest.
     */
    public static ActionMode.Callback G(ActionMode.Callback callback, TextView textView) {
        if (Build.VERSION.SDK_INT < 26 || Build.VERSION.SDK_INT > 27 || (callback instanceof j_2) || callback == null) {
            return callback;
        }
        return new j_2(callback, textView);
    }

    /**
     * Returns the track buffer duration in microseconds. In mode 0, frames count as samples at the
     * output rate: 4800 frames at 48000 Hz give 100000 us.
     */
    public static long d(AudioTrack track, AudioTrackConfig audioTrackConfig) {
        if (audioTrackConfig.outputMode == 0) {
            long bufferFrames = track.getBufferSizeInFrames();
            return AudioFormats.sampleCountToDurationUs(audioTrackConfig.outputSampleRate, bufferFrames);
        }
        long bufferFrames = track.getBufferSizeInFrames();
        int byteRate = AudioEncodingUtil.getByteRate(audioTrackConfig.outputEncoding);
        // checkArgument throws if getByteRate returned -2147483647.
        Assertions.checkArgument(byteRate != -2147483647);
        // Computes frames * 1000000 / byteRate, rounded down. For example, 32000 at byte rate
        // 64000 gives 500000 us.
        return AudioFormats.scaleLargeValue(bufferFrames, 1000000L, byteRate, RoundingMode.DOWN);
    }

    /**
     * API 28+ reads text metrics params from the view. Older versions rebuild them from the paint,
     * break strategy, hyphenation and text direction.
     */
    public static PrecomputedTextParams k(AppCompatTextView appCompatTextView) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 28) {
            return new PrecomputedTextParams(SdkHelper.getTextMetricsParams(appCompatTextView));
        }
        // The paint is copied, so later changes to the view's paint do not affect the params.
        TextPaint paint = new TextPaint(appCompatTextView.getPaint());
        boolean isRtl = false;
        int breakStrategy;
        int hyphenationFrequency;
        if (sdk >= 23) {
            breakStrategy = 1;
            hyphenationFrequency = 1;
        } else {
            breakStrategy = 0;
            hyphenationFrequency = 0;
        }
        TextDirectionHeuristic textDir = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        if (sdk >= 23) {
            breakStrategy = appCompatTextView.getBreakStrategy();
            hyphenationFrequency = appCompatTextView.getHyphenationFrequency();
        }
        // Password fields are always measured left to right.
        if (appCompatTextView.getTransformationMethod() instanceof PasswordTransformationMethod) {
            textDir = TextDirectionHeuristics.LTR;
        } else if (sdk >= 28 && (appCompatTextView.getInputType() & 15) == 3) {
            byte digitDir = Character.getDirectionality(SdkHelper.getDigitStrings(CommonUtils.getDecimalSymbols(appCompatTextView.getTextLocale()))[0].codePointAt(0));
            textDir = (digitDir != 1 && digitDir != 2) ? TextDirectionHeuristics.LTR : TextDirectionHeuristics.RTL;
        } else {
            if (appCompatTextView.getLayoutDirection() == 1) {
                isRtl = true;
            }
            // Values follow View TEXT_DIRECTION_: 2 any-RTL, 3 LTR, 4 RTL, 5 locale, 6 keeps
            // FIRSTSTRONG_LTR, 7 first-strong RTL. Other values follow the RTL layout direction.
            switch (appCompatTextView.getTextDirection()) {
                case 2:
                    textDir = TextDirectionHeuristics.ANYRTL_LTR;
                    break;
                case 3:
                    textDir = TextDirectionHeuristics.LTR;
                    break;
                case 4:
                    textDir = TextDirectionHeuristics.RTL;
                    break;
                case 5:
                    textDir = TextDirectionHeuristics.LOCALE;
                    break;
                case 6:
                    break;
                case 7:
                    textDir = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                    break;
                default:
                    if (isRtl) {
                        textDir = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                    }
                    break;
            }
        }
        return new PrecomputedTextParams(paint, textDir, breakStrategy, hyphenationFrequency);
    }

    /**
     * True if the given device, or any output device when null, has a listed type. Types 8 and 7
     * are Bluetooth A2DP and SCO, 26 and 27 are BLE headset and speaker (API 31+), and 30 is BLE
     * broadcast (API 33+).
     */
    public static boolean m(AudioManager audioManager, MultiHolder audioDeviceInfo) {
        AudioDeviceInfo[] audioDevices;
        if (audioDeviceInfo == null) {
            audioDevices = audioManager.getDevices(2);
        } else {
            audioDevices = new AudioDeviceInfo[]{(AudioDeviceInfo) audioDeviceInfo.delegate};
        }
        q0_2 supportedTypesBuilder = new q0_2(4);
        Integer[] baseTypes = {8, 7};
        r_2.a(2, baseTypes);
        supportedTypesBuilder.d(2);
        System.arraycopy(baseTypes, 0, supportedTypesBuilder.a, supportedTypesBuilder.b, 2);
        supportedTypesBuilder.b += 2;
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 31) {
            Integer[] extraTypes = {26, 27};
            r_2.a(2, extraTypes);
            supportedTypesBuilder.d(2);
            System.arraycopy(extraTypes, 0, supportedTypesBuilder.a, supportedTypesBuilder.b, 2);
            supportedTypesBuilder.b += 2;
        }
        if (sdk >= 33) {
            supportedTypesBuilder.a(30);
        }
        i0_2 supportedTypes = supportedTypesBuilder.f();
        for (AudioDeviceInfo device : audioDevices) {
            if (supportedTypes.contains(device.getType())) {
                return true;
            }
        }
        return false;
    }

    public static void n(Context context, AudioDeviceListener listener, Handler handler) {
        SdkHelper.getAudioManager(context).registerAudioDeviceCallback(listener, handler);
    }

    /**
     * Stores the preferred device, updates the capabilities receiver and reroutes a live track. A
     * null device clears the preference.
     */
    public static void o(AudioSink myAudioSink, Object deviceInfo) {
        AudioDeviceInfo audioDeviceInfo = (AudioDeviceInfo) deviceInfo;
        myAudioSink.preferredDevice = audioDeviceInfo == null ? null : new MultiHolder(11, audioDeviceInfo);
        if (myAudioSink.capabilitiesReceiver != null) {
            myAudioSink.capabilitiesReceiver.setRoutedDevice(audioDeviceInfo);
        }
        if (myAudioSink.audioTrack != null) {
            z(myAudioSink.audioTrack, myAudioSink.preferredDevice);
        }
    }

    /**
     * Below API 28, top padding becomes the request plus the negative top or ascent metric: 40 px
     * with ascent -30 gives 10 px. Requests no larger than the metric leave padding unchanged.
     */
    public static void s(TextView textView, int topPaddingPixelCount) {
        PostViewUtils.checkNonNegative(topPaddingPixelCount);
        if (Build.VERSION.SDK_INT >= 28) {
            SdkHelper.setFirstBaselineToTopHeight(textView, topPaddingPixelCount);
            return;
        }
        Paint.FontMetricsInt fontMetrics = textView.getPaint().getFontMetricsInt();
        int topGap = textView.getIncludeFontPadding() ? fontMetrics.top : fontMetrics.ascent;
        if (topPaddingPixelCount > Math.abs(topGap)) {
            textView.setPadding(textView.getPaddingLeft(), topPaddingPixelCount + topGap, textView.getPaddingRight(), textView.getPaddingBottom());
        }
    }
}
