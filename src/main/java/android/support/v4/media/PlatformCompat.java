/*
 * Static helpers that forward Android framework calls for views, drawables, text, media and audio.
 * Most methods forward a single call. B and setCompoundDrawableTintList pick an overload or a
 * fallback by Build.VERSION.SDK_INT. a blurs a bitmap in place through RenderScript, and D copies
 * one layer's placement between two LayerDrawables. u and w derive padding and line spacing from
 * the text view's font metrics, and no state is kept between calls.
 */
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
import android.media.AudioDeviceInfo;
import android.media.AudioTrack;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextPaint;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TintableCompoundDrawablesView;

import app.bindings.PostViewUtils;
import app.chat4.MultiHolder;

public abstract class PlatformCompat {
    public static void A(RippleDrawable rippleDrawable, int radius) {
        rippleDrawable.setRadius(radius);
    }

    /**
     * On API 23 and above the one-argument setTextAppearance is used; older levels need the
     * Context overload, which the view's own context supplies.
     */
    public static void B(TextView textView, int resId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView.setTextAppearance(resId);
        } else {
            textView.setTextAppearance(textView.getContext(), resId);
        }
    }

    public static void C(PopupWindow popupWindow, int layoutType) {
        popupWindow.setWindowLayoutType(layoutType);
    }

    /**
     * Copies gravity, width, height and every inset of the layer at index from source to target,
     * so index must be a valid layer in both drawables. Both the absolute (left/right) and
     * relative (start/end) insets are copied, since a layer may carry either form.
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

    /**
     * Blurs the bitmap in place: its pixels go into a script allocation, are blurred into a second
     * allocation of the same type, then are written back over the source. The bitmap must be a
     * 4-channel 8-bit image to match the U8_4 element the blur script is created with.
     */
    public static void a(Context context, Bitmap bitmap) {
        RenderScript rs = null;
        Allocation tmpIn = null;
        Allocation tmpOut = null;
        ScriptIntrinsicBlur blurScript = null;
        try {
            rs = RenderScript.create(context);
            rs.setMessageHandler(new RenderScript.RSMessageHandler());
            tmpIn = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            // Reusing the input's type gives the output the same dimensions and element as the
            // bitmap, which the later copyTo needs.
            tmpOut = Allocation.createTyped(rs, tmpIn.getType());
            blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            blurScript.setInput(tmpIn);
            // 25 is the largest radius ScriptIntrinsicBlur accepts, so this is the strongest
            // single-pass blur it can give.
            blurScript.setRadius(25.0f);
            blurScript.forEach(tmpOut);
            // The result reaches the caller only through this overwrite of its bitmap; the method
            // returns nothing.
            tmpOut.copyTo(bitmap);
        } finally {
            // release whatever was created, also when a step failed
            if (rs != null) {
                // On API 23 and above releaseAllContexts tears down every RenderScript context in
                // the process, not only rs; older levels destroy just this context.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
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

    /**
     * Shapes the glyphs using the wider contextStart..contextEnd span but draws only start..end;
     * all four are end-exclusive indexes into text.
     */
    public static void b(Canvas canvas, CharSequence text, int start, int end, int contextStart, int contextEnd, float x, float y, boolean isRtl, Paint paint) {
        canvas.drawTextRun(text, start, end, contextStart, contextEnd, x, y, isRtl, paint);
    }

    /**
     * Char-array form, where start and contextStart are offsets and count and contextCount are
     * lengths instead of end indexes.
     */
    public static void c(Canvas canvas, char[] text, int start, int count, int contextStart, int contextCount, float x, float y, boolean isRtl, Paint paint) {
        canvas.drawTextRun(text, start, count, contextStart, contextCount, x, y, isRtl, paint);
    }

    public static Drawable e(CompoundButton compoundButton) {
        return compoundButton.getButtonDrawable();
    }

    /**
     * The id comes before the context here, unlike the other helpers; Context.getColor needs API
     * 23.
     */
    public static int f(int id, Context context) {
        return context.getColor(id);
    }

    public static int getLayoutDirection(Drawable drawable) {
        return drawable.getLayoutDirection();
    }

    /**
     * Typed as Object so callers need not reference MediaDescription; passing any other type
     * throws ClassCastException.
     */
    public static Uri h(Object mediaDescription) {
        return ((MediaDescription) mediaDescription).getMediaUri();
    }

    /**
     * Looks the service up by class and returns it as Object, so the caller casts it.
     */
    public static Object i(Context context, Class cls) {
        return context.getSystemService(cls);
    }

    public static String j(Context context, Class cls) {
        return context.getSystemServiceName(cls);
    }

    public static boolean hasGlyph(TextPaint paint, String text) {
        return paint.hasGlyph(text);
    }

    public static void p(AppCompatTextView appCompatTextView, int breakStrategy) {
        appCompatTextView.setBreakStrategy(breakStrategy);
    }

    /**
     * On API 24 and above the framework method tints the drawables. Earlier, only views
     * implementing TintableCompoundDrawablesView, such as AppCompat text views, are tinted, and
     * any other view is left as it is.
     */
    public static void setCompoundDrawableTintList(TextView textView, ColorStateList colorStateList) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setCompoundDrawableTintList(colorStateList);
        } else if (textView instanceof TintableCompoundDrawablesView) {
            ((TintableCompoundDrawablesView) textView).setSupportCompoundDrawablesTintList(colorStateList);
        }
    }

    public static void r(TextView textView, PorterDuff.Mode tintMode) {
        textView.setCompoundDrawableTintMode(tintMode);
    }

    public static void t(AppCompatTextView appCompatTextView, int hyphenationFrequency) {
        appCompatTextView.setHyphenationFrequency(hyphenationFrequency);
    }

    /**
     * Sets bottom padding so the space below the last line's baseline totals
     * bottomPaddingPixelCount. The padding is the target minus the font's bottom gap, which is the
     * bottom metric when font padding is included and the descent otherwise. Example: target 20
     * with descent 6 gives padding 14. A target no larger than the gap's magnitude leaves padding
     * untouched.
     */
    public static void u(TextView textView, int bottomPaddingPixelCount) {
        PostViewUtils.checkNonNegative(bottomPaddingPixelCount);
        Paint.FontMetricsInt fontMetrics = textView.getPaint().getFontMetricsInt();
        int bottomGap = textView.getIncludeFontPadding() ? fontMetrics.bottom : fontMetrics.descent;
        if (bottomPaddingPixelCount > Math.abs(bottomGap)) {
            textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), textView.getPaddingRight(), bottomPaddingPixelCount - bottomGap);
        }
    }

    /**
     * Returns the drawable's own result, which is true when the direction change means it must be
     * redrawn.
     */
    public static boolean setLayoutDirection(Drawable drawable, int layoutDirection) {
        return drawable.setLayoutDirection(layoutDirection);
    }

    /**
     * Makes each line span lineHeightPixelCount by adding the difference from the font's
     * recommended line height as extra spacing, with multiplier 1. Example: target 24 and font
     * height 19 add 5; target 16 adds -3, tightening lines. An equal target leaves spacing alone.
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
     * A null holder clears the preferred device. Otherwise the holder's delegate must be an
     * AudioDeviceInfo, or the cast throws.
     */
    public static void z(AudioTrack audioTrack, MultiHolder audioDeviceInfo) {
        audioTrack.setPreferredDevice(audioDeviceInfo == null ? null : (AudioDeviceInfo) audioDeviceInfo.getDelegate());
    }
}
