package com.welvidor.natives.ivp.common.util;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.welvidor.ivp.core.util.Utils;

/**
 * Builds styled text one piece at a time: append (or appendImage) starts a piece, the setters
 * that follow style that piece, and create() returns everything built so far.
 */
public final class SpanUtils {

    private static final int NONE = 0;
    private static final int TEXT = 1;
    private static final int IMAGE = 2;
    private static final String IMAGE_CHAR = "\uFFFC";

    private final Context context;
    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    private int type = NONE;
    private CharSequence text;
    private Drawable drawable;
    private int align;
    private int foregroundColor;
    private boolean hasForegroundColor;
    private int fontSize = -1;
    private boolean fontSizeIsDp;
    private boolean bold;
    private ClickableSpan clickSpan;

    public SpanUtils() {
        this(null);
    }

    public SpanUtils(Context context) {
        this.context = context;
    }

    public SpanUtils append(CharSequence text) {
        applySpan();
        type = TEXT;
        this.text = text;
        return this;
    }

    public SpanUtils appendLine() {
        return append("\n");
    }

    public SpanUtils appendImage(@DrawableRes int resId) {
        Context ctx = context != null ? context : Utils.getApplication();
        return appendImage(ContextCompat.getDrawable(ctx, resId));
    }

    public SpanUtils appendImage(Drawable drawable) {
        return appendImage(drawable, ImageSpan.ALIGN_BOTTOM);
    }

    /**
     * align is one of ImageSpan's ALIGN_BOTTOM (0), ALIGN_BASELINE (1) or ALIGN_CENTER (2). A
     * drawable without bounds gets its intrinsic size.
     */
    public SpanUtils appendImage(Drawable drawable, int align) {
        applySpan();
        type = IMAGE;
        this.drawable = drawable;
        this.align = align;
        if (drawable != null && drawable.getBounds().isEmpty()) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return this;
    }

    public SpanUtils appendImage(Drawable drawable, int width, int height) {
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
        }
        return appendImage(drawable, ImageSpan.ALIGN_BOTTOM);
    }

    /**
     * A size-by-size image followed by spacing pixels of blank space.
     */
    public SpanUtils appendDrawable(Drawable drawable, int size, int spacing) {
        if (drawable == null) {
            return appendImage((Drawable) null);
        }
        Drawable spaced = new InsetDrawable(drawable, 0, 0, spacing, 0);
        spaced.setBounds(0, 0, size + spacing, size);
        return appendImage(spaced, ImageSpan.ALIGN_BOTTOM);
    }

    public SpanUtils setForegroundColor(int color) {
        foregroundColor = color;
        hasForegroundColor = true;
        return this;
    }

    public SpanUtils setFontSize(int size) {
        return setFontSize(size, false);
    }

    public SpanUtils setFontSize(int size, boolean isDp) {
        fontSize = size;
        fontSizeIsDp = isDp;
        return this;
    }

    public SpanUtils setBold() {
        bold = true;
        return this;
    }

    public SpanUtils setClickSpan(ClickableSpan clickSpan) {
        this.clickSpan = clickSpan;
        return this;
    }

    /**
     * Writes the current piece with its styles into the text; the next setters have no piece
     * until the next append.
     */
    public SpanUtils applySpan() {
        if (type == TEXT && text != null) {
            int start = builder.length();
            builder.append(text);
            int end = builder.length();
            int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            if (hasForegroundColor) {
                builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, flag);
            }
            if (fontSize != -1) {
                builder.setSpan(new AbsoluteSizeSpan(fontSize, fontSizeIsDp), start, end, flag);
            }
            if (bold) {
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, flag);
            }
            if (clickSpan != null) {
                builder.setSpan(clickSpan, start, end, flag);
            }
        } else if (type == IMAGE && drawable != null) {
            int start = builder.length();
            builder.append(IMAGE_CHAR);
            builder.setSpan(new ImageSpan(drawable, align), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        type = NONE;
        text = null;
        drawable = null;
        hasForegroundColor = false;
        fontSize = -1;
        bold = false;
        clickSpan = null;
        return this;
    }

    public SpannableStringBuilder create() {
        applySpan();
        return builder;
    }

    /** Whether color parses as a colour string such as "#35c4ff". */
    public static boolean isValidColor(String color) {
        if (color == null || color.isEmpty()) {
            return false;
        }
        try {
            android.graphics.Color.parseColor(color);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** Appends text to builder in color ("#rrggbb"); an invalid colour appends it plain. */
    public static void appendColored(SpannableStringBuilder builder, String text, String color) {
        if (text == null || text.isEmpty()) {
            return;
        }
        int start = builder.length();
        builder.append(text);
        if (isValidColor(color)) {
            builder.setSpan(new ForegroundColorSpan(android.graphics.Color.parseColor(color)), start,
                    builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /** Appends the drawable resId to builder as an image of width x height pixels. */
    public static void appendImage(SpannableStringBuilder builder, @DrawableRes int resId, Context context,
            int width, int height) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable == null) {
            return;
        }
        drawable.setBounds(0, 0, width, height);
        int start = builder.length();
        builder.append(IMAGE_CHAR);
        builder.setSpan(new ImageSpan(drawable), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
