package android.support.v4.media;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.method.PasswordTransformationMethod;
import android.view.ActionMode;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TintableCompoundDrawablesView;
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
 * Static helpers that wrap platform calls, several of them branching on API level.
 */
public abstract class b_2 {
    public static void A(RippleDrawable rippleDrawable, int radius) {
        rippleDrawable.setRadius(radius);
    }

    /**
     * The Context-less setTextAppearance exists from API 23; older devices need the deprecated
     * overload.
     */
    public static void B(TextView textView, int resId) {
        if (Build.VERSION.SDK_INT >= 23) {
            textView.setTextAppearance(resId);
        } else {
            textView.setTextAppearance(textView.getContext(), resId);
        }
    }

    public static void C(PopupWindow popupWindow, int layoutType) {
        popupWindow.setWindowLayoutType(layoutType);
    }

    /**
     * Copies one layer's gravity, size and insets from source to target. The index must exist in
     * both drawables.
     */
    public static void D(LayerDrawable source, LayerDrawable target, int index) {
        target.setLayerGravity(index, source.getLayerGravity(index));
        target.setLayerWidth(index, source.getLayerWidth(index));
        target.setLayerHeight(index, source.getLayerHeight(index));
        target.setLayerInsetLeft(index, source.getLayerInsetLeft(index));
        target.setLayerInsetRight(index, source.getLayerInsetRight(index));
        target.setLayerInsetTop(index, source.getLayerInsetTop(index));
        target.setLayerInsetBottom(index, source.getLayerInsetBottom(index));
        target.setLayerInsetStart(index, source.getLayerInsetStart(index));
        target.setLayerInsetEnd(index, source.getLayerInsetEnd(index));
    }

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
     * Blurs the bitmap in place with radius 25, the largest value ScriptIntrinsicBlur accepts.
     */
    public static void a(Context context, Bitmap bitmap) {
        RenderScript rs = null;
        Allocation tmpIn = null;
        Allocation tmpOut = null;
        ScriptIntrinsicBlur blurScript = null;
        try {
            rs = RenderScript.create(context);
            rs.setMessageHandler(new RenderScript.RSMessageHandler());
            // Usage flag 1 is Allocation.USAGE_SCRIPT.
            tmpIn = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, 1);
            tmpOut = Allocation.createTyped(rs, tmpIn.getType());
            blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            blurScript.setInput(tmpIn);
            blurScript.setRadius(25.0f);
            blurScript.forEach(tmpOut);
            // The result is written back, so the caller's bitmap is overwritten.
            tmpOut.copyTo(bitmap);
        } finally {
            // release whatever was created, also when a step failed
            if (rs != null) {
                if (Build.VERSION.SDK_INT >= 23) {
                    // releaseAllContexts releases every RenderScript context in the process, not
                    // only rs.
                    RenderScript.releaseAllContexts();
                } else {
                    rs.destroy();
                }
            }
            if (tmpIn != null) {
                tmpIn.destroy();
            }
            if (tmpOut != null) {
                tmpOut.destroy();
            }
            if (blurScript != null) {
                blurScript.destroy();
            }
        }
    }

    public static void b(Canvas canvas, CharSequence text, int start, int end, int contextStart, int contextEnd, float x, float y, boolean isRtl, Paint paint) {
        canvas.drawTextRun(text, start, end, contextStart, contextEnd, x, y, isRtl, paint);
    }

    public static void c(Canvas canvas, char[] text, int start, int count, int contextStart, int contextCount, float x, float y, boolean isRtl, Paint paint) {
        canvas.drawTextRun(text, start, count, contextStart, contextCount, x, y, isRtl, paint);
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

    public static Drawable e(CompoundButton compoundButton) {
        return compoundButton.getButtonDrawable();
    }

    public static int f(int id, Context context) {
        return context.getColor(id);
    }

    public static int g(Drawable drawable) {
        return drawable.getLayoutDirection();
    }

    public static Uri h(Object mediaDescription) {
        return ((MediaDescription) mediaDescription).getMediaUri();
    }

    public static Object i(Context context, Class cls) {
        return context.getSystemService(cls);
    }

    public static String j(Context context, Class cls) {
        return context.getSystemServiceName(cls);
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

    public static boolean l(TextPaint paint, String text) {
        return paint.hasGlyph(text);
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

    public static void p(AppCompatTextView appCompatTextView, int breakStrategy) {
        appCompatTextView.setBreakStrategy(breakStrategy);
    }

    /**
     * Below API 24, only views implementing TintableCompoundDrawablesView are tinted; other views
     * are left unchanged.
     */
    public static void q(TextView textView, ColorStateList colorStateList) {
        if (Build.VERSION.SDK_INT >= 24) {
            textView.setCompoundDrawableTintList(colorStateList);
        } else if (textView instanceof TintableCompoundDrawablesView) {
            ((TintableCompoundDrawablesView) textView).setSupportCompoundDrawablesTintList(colorStateList);
        }
    }

    public static void r(TextView textView, PorterDuff.Mode tintMode) {
        textView.setCompoundDrawableTintMode(tintMode);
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

    public static void t(AppCompatTextView appCompatTextView, int hyphenationFrequency) {
        appCompatTextView.setHyphenationFrequency(hyphenationFrequency);
    }

    /**
     * Bottom padding becomes the request minus the bottom or descent metric: 20 px with descent 8
     * gives 12 px. Requests no larger than the metric change nothing.
     */
    public static void u(TextView textView, int bottomPaddingPixelCount) {
        PostViewUtils.checkNonNegative(bottomPaddingPixelCount);
        Paint.FontMetricsInt fontMetrics = textView.getPaint().getFontMetricsInt();
        int bottomGap = textView.getIncludeFontPadding() ? fontMetrics.bottom : fontMetrics.descent;
        if (bottomPaddingPixelCount > Math.abs(bottomGap)) {
            textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), textView.getPaddingRight(), bottomPaddingPixelCount - bottomGap);
        }
    }

    public static boolean v(Drawable drawable, int layoutDirection) {
        return drawable.setLayoutDirection(layoutDirection);
    }

    /**
     * The extra spacing is the request minus the font line height: 60 px over 50 adds 10, and 40
     * gives -10. An equal request leaves spacing unchanged.
     */
    public static void w(TextView textView, int lineHeightPixelCount) {
        PostViewUtils.checkNonNegative(lineHeightPixelCount);
        int fontLineHeight = textView.getPaint().getFontMetricsInt(null);
        if (lineHeightPixelCount != fontLineHeight) {
            textView.setLineSpacing(lineHeightPixelCount - fontLineHeight, 1.0f);
        }
    }

    public static void x(MediaDescription.Builder mediaDescription, Uri contentUri) {
        mediaDescription.setMediaUri(contentUri);
    }

    public static void y(PopupWindow popupWindow, boolean overlapAnchor) {
        popupWindow.setOverlapAnchor(overlapAnchor);
    }

    /**
     * A null device clears the preference and restores default routing.
     */
    public static void z(AudioTrack audioTrack, MultiHolder audioDeviceInfo) {
        audioTrack.setPreferredDevice(audioDeviceInfo == null ? null : (AudioDeviceInfo) audioDeviceInfo.delegate);
    }
}
